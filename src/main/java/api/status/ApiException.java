package api.status;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Status;

public class ApiException extends Exception {

    @Deprecated
    public final Status status;

    /**
     * The message is status.d, then ": ", then status.e, or an empty string when e is null.
     */
    public ApiException(@NonNull Status status) {
        super(status.d + ": " + (status.e != null ? status.e : ""));
        this.status = status;
    }

}
