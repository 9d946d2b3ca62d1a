/*
 * Shows the splash layout and registers a value listener on the fixed "17_5_gbversionapk" database
 * node. Changes go to a SplashConfigCallback built on this activity. The reference and
 * registration are built directly from the database's repo, Path and registration classes.
 */
package seltanex.gbversion.gbtool.ads;

import android.annotation.SuppressLint;
import android.os.Bundle;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.ValueEventRegistration;
import com.google.firebase.database.core.utilities.Validation;

import app.ads.AdsConfig;
import app.ads.SplashConfigCallback;

import seltanex.gbversion.gbtool.R;

@SuppressLint("CustomSplashScreen")
public class SplashActivity extends AdsConfig {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        FirebaseDatabase instance = FirebaseDatabase.getInstance();
        // This runs before instance.repo is used below; keep the order.
        instance.ensureRepo();

        SplashConfigCallback clickListener = new SplashConfigCallback(SplashActivity.this);
        // Register the listener on the "17_5_gbversionapk" node
        Validation.validateRootPathString("17_5_gbversionapk");
        // The node name must match the string validated just above.
        Path databaseReference = new Path("17_5_gbversionapk");
        // The DatabaseReference shares the instance's repo and the validated path. The
        // registration uses the query's own path, so both point at the same node.
        Query fileDatabase = new DatabaseReference(instance.repo, databaseReference);
        fileDatabase.addEventRegistration(new ValueEventRegistration(instance.repo, clickListener, fileDatabase.getPath()));
    }

    /**
     * Left empty so the back key does nothing while the splash is shown.
     */
    @Override
    public void onBackPressed() {
    }
}
