package seltanex.gbversion.gbtool.ads;

import android.annotation.SuppressLint;
import android.os.Bundle;

import c6.i_2;
import c6.m0_2;

import f6.j_2;

import app.ads.AdsConfig;
import app.ads.SplashConfigCallback;

import seltanex.gbversion.gbtool.R;

import x5.d_2;
import x5.g_2;
import x5.m_2;

@SuppressLint("CustomSplashScreen")
public class SplashActivity extends AdsConfig {
    public static final int defaultValue = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        g_2 instance = g_2.b();
        // This runs before instance.c is used below; keep the order.
        instance.a();

        SplashConfigCallback clickListener = new SplashConfigCallback(SplashActivity.this);
        // Register the listener on the "17_5_gbversionapk" node
        j_2.b("17_5_gbversionapk");
        // The node name must match the string passed to j_2.b just above.
        i_2 databaseReference = new i_2("17_5_gbversionapk");
        m_2 fileDatabase = new d_2(instance.c, databaseReference);
        fileDatabase.a(new m0_2(instance.c, clickListener, fileDatabase.b()));
    }

    /**
     * The empty body ignores the back button, so this screen cannot be left with it.
     */
    @Override
    public void onBackPressed() {
    }
}
