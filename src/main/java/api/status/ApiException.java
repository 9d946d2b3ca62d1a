package api.status;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Status;

public class ApiException extends Exception {

    @Deprecated
    public final Status status;

    /**
     * The message is the status code, then ": ", then the status message, or an empty string when
     * there is none.
     */
    public ApiException(@NonNull Status status) {
        super(status.getStatusCode() + ": " + (status.getStatusMessage() != null ? status.getStatusMessage() : ""));
        this.status = status;
    }

}
