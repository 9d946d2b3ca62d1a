/*
 * Declares one accessor through which an object exposes its Status.
 */
package api.status;

import com.google.android.gms.common.api.Status;

public interface HasStatus {

    public Status getStatus();

}
