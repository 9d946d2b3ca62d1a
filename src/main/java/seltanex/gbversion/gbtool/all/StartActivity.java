/*
 * Sets up the start screen: an optional native ad, a request for storage, audio and camera
 * permissions, and icon buttons. It also adds an optional game button and title image, OneSignal
 * push setup, and an optional more-apps section read from the database. Feature flags come from
 * the AdsConfig parent or the "ads_shared_preferences" store, and "1" turns a feature on. Every
 * clickable view uses StartClickListener, told apart by an index from 0 to 5.
 */
package seltanex.gbversion.gbtool.all;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.facebook.ads.NativeAdLayout;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.SingleValueEventListener;
import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.ValueEventRegistration;
import com.google.firebase.database.core.utilities.Validation;
import com.onesignal.OneSignal;

import app.ads.AdsConfig;
import app.ads.MetaAdManager;
import app.actions.AppsDataListener;
import app.actions.StartClickListener;

import seltanex.gbversion.gbtool.R;
import seltanex.gbversion.gbtool.ads.ExitActivity;

import java.util.Objects;

import k3.l_2;

public class StartActivity extends AdsConfig {
    /**
     * The four permissions checked in onCreate and requested together under request code 10000.
     */
    public String[] permissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA};

    public ImageView rateIcon, privacyIcon, startIcon;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        NativeAdLayout fl_adPlace = findViewById(R.id.fl_adplaceholder);
        if(getAdsShowOrNot() != null) {
            // Meta Ads
            if (getAdsShowOrNot().equals("1") && getMetaNative() != null) {
                MetaAdManager.getInstance().loadNativeAd(this, fl_adPlace, getMetaNative());
            }
        }

        // Runtime permission checks exist only from API 23 (M). On older versions nothing is
        // requested here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Context context = getApplicationContext();
            boolean allGranted = true;
            if (context != null && permissions != null) {
                for (String permission : permissions) {
                    // Any other result counts as not granted, and the first such permission ends
                    // the loop.
                    if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                        allGranted = false;
                        break;
                    }
                }
            }
            // If even one permission is missing, the whole array is requested, including ones
            // already granted, under code 10000, which onRequestPermissionsResult checks.
            if (!allGranted) {
                requestPermissions(permissions, 10000);
            }
        }

        privacyIcon = findViewById(R.id.i_privcy);
        rateIcon = findViewById(R.id.i_rate);
        startIcon = findViewById(R.id.i_start);
        rateIcon.setOnClickListener(new StartClickListener(this, 0));
        privacyIcon.setOnClickListener(new StartClickListener(this, 1));
        startIcon.setOnClickListener(new StartClickListener(this, 2));

        ImageView shareIcon = findViewById(R.id.i_share);
        // Game Button Show/Hide
        if (getSharedPreferences("ads_shared_preferences", Context.MODE_PRIVATE).getString("game_btn_show", "0").equals("1")) {
            Glide.with(this).load(getSharedPreferences("ads_shared_preferences", Context.MODE_PRIVATE).getString("game_btn_image", "url")).placeholder(R.drawable.share).into(shareIcon);
            shareIcon.setOnClickListener(new StartClickListener(this, 3));
        }
        else {
            shareIcon.setOnClickListener(new StartClickListener(this, 4));
        }

        ImageView titleImage = findViewById(R.id.game_title_image);
        // Game Title
        if (getGameTitleShow().equals("1")) {
            Glide.with(this).asGif().load(getGameTitleImage()).into(titleImage);
            titleImage.setOnClickListener(new StartClickListener(this, 5));
        }
        else {
            titleImage.setVisibility(View.GONE);
        }

        // OneSignal
        if (getOneSignalAppId() != null) {
            Log.e("TAG", "onCreate: ");
            OneSignal.logCatLevel = 7;
            OneSignal.visualLogLevel = 1;
            OneSignal.setAppId(getOneSignalAppId());
            OneSignal.initWithContext(this);
            OneSignal.n = l_2.d;
            if(OneSignal.o) {
                OneSignal.i();
            }
            OneSignal.promptForPushNotifications(false, null);
        }

        LinearLayout lv_morApps = findViewById(R.id.more_view);
        // More Apps
        if (getAppsShow() != null && getAppsShow().equals("1")) {
            if (getMoreAppsId() != null) {
                FirebaseDatabase instance = FirebaseDatabase.getInstance();
                instance.ensureRepo();

                AppsDataListener clickListener = new AppsDataListener(StartActivity.this);
                // Register the listener on the more-apps node
                String moreAppsId = getMoreAppsId();
                Objects.requireNonNull(moreAppsId, "Can't pass null for argument 'pathString' in child()");
                // The path starts empty, so isEmpty() is true and the id is checked with the
                // root-path rules before being appended as a child path.
                Path rootPath = Path.getEmptyPath();
                if (rootPath.isEmpty()) {
                    Validation.validateRootPathString(moreAppsId);
                } else {
                    Validation.validatePathString(moreAppsId);
                }
                Path databaseReference = rootPath.child(new Path(moreAppsId));
                Query fileDatabase = new DatabaseReference(instance.repo, databaseReference);
                // AppsDataListener is wrapped in a SingleValueEventListener given the same query,
                // and the registration uses that query's path.
                fileDatabase.addEventRegistration(new ValueEventRegistration(instance.repo, new SingleValueEventListener(fileDatabase, clickListener), fileDatabase.getPath()));
            }
        }
        else {
            lv_morApps.setVisibility(View.GONE);
        }
    }

    /**
     * Back never finishes this screen. It only starts ExitActivity on top of it.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, ExitActivity.class));
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result is checked. If the first permission is granted and a later one is
        // denied, no message appears. An empty result array counts as denied.
        if(requestCode == 10000 && (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
            Log.d("TAG", "@@@ PERMISSIONS Denied");
            Toast.makeText(getApplicationContext(), "PERMISSIONS Denied", Toast.LENGTH_LONG).show();
        }
    }
}
