/*
 * Turns a realtime-database snapshot of listed apps into a horizontal row on the start screen.
 * Each child node of the snapshot is mapped to a Model_MoreApps and filtered. The resulting list
 * goes to a new MoreAppsAdapter bound to the activity's apps_recyclerview. The listener keeps only
 * the activity it was built with and holds no list between callbacks.
 */
package app.actions;

import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.MoreAppsAdapter;

import seltanex.gbversion.gbtool.R;
import seltanex.gbversion.gbtool.ads.Model_MoreApps;
import seltanex.gbversion.gbtool.all.StartActivity;

import java.util.ArrayList;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;
import com.google.firebase.database.snapshot.IndexedNode;
import com.google.firebase.database.snapshot.NamedNode;

/**
 * onDataChange() replaces the apps row with a fresh adapter on every data callback. onCancelled() only logs the error
 * and leaves the current row unchanged.
 */
public class AppsDataListener implements ValueEventListener {
    /**
     * Used for the view lookup and as the adapter's context, so its content view must contain
     * apps_recyclerview.
     */
    public final StartActivity activity;

    public AppsDataListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        Log.e("StartActivity", "onDataChange: ");

        try {
            // Collects the other listed apps, skipping entries without a package and this app itself.
            ArrayList<Model_MoreApps> apps = new ArrayList<>();
            // Walks the snapshot's direct children in the node's order, and a child whose value
            // maps to null is dropped. For example, children with packages "a.b", "" and this
            // app's own package leave a list holding only "a.b".
            for (NamedNode snapshots : dataSnapshot.node) {

                dataSnapshot.query.child(snapshots.getName().asString());
                IndexedNode children = IndexedNode.from(snapshots.getNode());
                Model_MoreApps moreApp = CustomClassMapper.convertToCustomClass(children.getNode().getValue(), Model_MoreApps.class);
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
            // A fresh layout manager and adapter are set on each call, so the row shows only the
            // latest list. A missing view or a mapping failure throws into the catch below, which
            // leaves the previous row in place.
            RecyclerView apps_recyclerview = activity.findViewById(R.id.apps_recyclerview);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false);
            apps_recyclerview.setLayoutManager(linearLayoutManager);

            MoreAppsAdapter adapter = new MoreAppsAdapter(activity, apps);
            apps_recyclerview.setAdapter(adapter);
        } catch (Exception e) {
            Log.e("StartActivity", "onDataChange: " + e.getMessage());
        }
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
        Log.e("StartActivity", "onCancelled: " + databaseError.getMessage());
    }
}
