package api.status;

import androidx.annotation.NonNull;

import common.Feature;

public final class MissingFeatureException extends UnsupportedOperationException {

    public final Feature feature;

    /**
     * Unchecked, so callers need not declare it; a null feature gives the message "Missing null".
     */
    public MissingFeatureException(Feature feature) {
        this.feature = feature;
    }

    /** Gets the message of the exception in the following format: "Missing " + feature */
    @NonNull
    @Override
    public String getMessage() {
        return "Missing " + feature;
    }

}
