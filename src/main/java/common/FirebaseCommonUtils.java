/*
 * Groups a shared lock object with a helper that returns the device-protected storage context.
 */
package common;

import android.content.Context;

import androidx.annotation.RequiresApi;

public final class FirebaseCommonUtils {

    /** Read by DataCollectionState before it uses StorageContextHelper. */
    public static final Object lock = new Object();

    /**
     * createDeviceProtectedStorageContext exists only from API 24, hence the annotation on the
     * whole helper.
     */
    @RequiresApi(24)
    public static final class StorageContextHelper {

        /** The device-protected storage context of the given context. */
        public static Context createStorageContext(Context context) {
            return context.createDeviceProtectedStorageContext();
        }
    }
}
