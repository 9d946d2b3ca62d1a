package app.actions;

import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.MoreAppsAdapter;

import seltanex.gbversion.gbtool.R;
import seltanex.gbversion.gbtool.ads.Model_MoreApps;
import seltanex.gbversion.gbtool.all.StartActivity;

import java.util.ArrayList;

import k6.i_2;
import k6.m_2;

import x5.a_2;
import x5.b_2;
import x5.o_2;

/**
 * a() replaces the apps row with a fresh adapter on every data callback. b() only logs the error
 * and leaves the current row unchanged.
 */
public class AppsDataListener implements o_2 {
    public final StartActivity activity;

    public AppsDataListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(a_2 dataSnapshot) {
        Log.e("StartActivity", "onDataChange: ");

        // If anything throws before setAdapter, the error is logged and no new list is shown.
        try {
            // Collects the other listed apps, skipping entries without a package and this app itself.
            ArrayList<Model_MoreApps> apps = new ArrayList<>();
            for (m_2 snapshots : dataSnapshot.a) {

                dataSnapshot.b.c(snapshots.a.c);
                i_2 children = i_2.j(snapshots.b);
                Model_MoreApps moreApp = g6.a_2.b(children.c.getValue(), Model_MoreApps.class);
                // Entries that cannot be converted to Model_MoreApps come back null and are
                // dropped.
                if (moreApp != null) {
                    if (moreApp.getApp_package() != null && !moreApp.getApp_package().isEmpty() && !moreApp.getApp_package().equals("seltanex.gbversion.gbtool")) {
                        apps.add(moreApp);
                    }
                }
            }

            Log.e("StartActivity", "getApps: " + apps.size());
            for (int i = 0; i < apps.size(); i++) {
                Log.e("StartActivity", "getApps: " + apps.get(i).getApp_package());
            }
            RecyclerView apps_recyclerview = activity.findViewById(R.id.apps_recyclerview);
            // This is a horizontal layout in normal order. A new layout manager and adapter are
            // set on each callback.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false);
            apps_recyclerview.setLayoutManager(linearLayoutManager);

            MoreAppsAdapter adapter = new MoreAppsAdapter(activity, apps);
            apps_recyclerview.setAdapter(adapter);
        } catch (Exception e) {
            Log.e("StartActivity", "onDataChange: " + e.getMessage());
        }
    }

    @Override
    public void b(b_2 databaseError) {
        Log.e("StartActivity", "onCancelled: " + databaseError.b);
    }
}
