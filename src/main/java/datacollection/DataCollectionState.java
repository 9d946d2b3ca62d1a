/*
 * Decides, when the object is built, whether data collection is enabled for one named instance. On
 * API 24 and above the constructor may swap the given context for a storage context. It then opens
 * a private preferences file whose name carries the instance name, calls checkManifest once and
 * keeps the answer in dataCollectionEnabled.
 */
package datacollection;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import common.FirebaseCommonUtils;

import logging.Logger;

public class DataCollectionState {

    public final Context context;
    public final SharedPreferences preferences;
    public final Logger logger;
    public boolean dataCollectionEnabled;

    public DataCollectionState(Context c, String instanceName, Logger logger) {
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 24) {
            // Reading the field loads the helper class before it is used
            Object lock = FirebaseCommonUtils.lock;
            if (sdk >= 24) {
                c = FirebaseCommonUtils.StorageContextHelper.createStorageContext(c);
            } else {
                c = null;
            }
        }
        this.context = c;
        // Example: the instance name "main" opens the file com.google.firebase.common.prefs:main,
        // so each instance keeps separate preferences.
        this.preferences = c.getSharedPreferences("com.google.firebase.common.prefs:" + instanceName, Context.MODE_PRIVATE);
        this.logger = logger;

        this.dataCollectionEnabled = this.checkManifest();
    }

    /**
     * Resolves the flag in order: a stored preference wins, then the app manifest meta-data entry
     * of the same key, and otherwise true, which is also the result when the package lookup fails.
     */
    private boolean checkManifest() {
        if (this.preferences.contains("firebase_data_collection_default_enabled")) {
            return this.preferences.getBoolean("firebase_data_collection_default_enabled", true);
        } else {
            try {
                PackageManager packageManager = this.context.getPackageManager();
                if (packageManager != null) {
                    ApplicationInfo applicationInfo = packageManager.getApplicationInfo(this.context.getPackageName(), PackageManager.GET_META_DATA);
                    if (applicationInfo != null) {
                        Bundle metaData = applicationInfo.metaData;
                        if (metaData != null && metaData.containsKey("firebase_data_collection_default_enabled")) {
                            return applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
                        }
                    }
                }
            } catch (PackageManager.NameNotFoundException ignored) {
            }

            return true;
        }
    }
}
