/*
 * Lists other apps in a RecyclerView from a list of Model_MoreApps. Each row shows an icon that
 * Glide loads from the model's icon value, plus the app name. Tapping a row opens the model's URL
 * through an ACTION_VIEW intent and finishes the host activity. The adapter keeps the list
 * reference it was given, so later changes to that list only show after a RecyclerView notify
 * call.
 */
package app.ads;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import seltanex.gbversion.gbtool.R;
import seltanex.gbversion.gbtool.ads.Model_MoreApps;

import java.util.ArrayList;

public class MoreAppsAdapter extends RecyclerView.Adapter {

    public Activity activity;
    public ArrayList<Model_MoreApps> apps;
    public LayoutInflater inflater;

    public MoreAppsAdapter(Activity context, ArrayList<Model_MoreApps> apps) {
        this.activity = context;
        this.apps = apps;
        // The inflater is created once from the activity and reused for every row.
        inflater = LayoutInflater.from(activity);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.view_more_apps, parent, false);
        return new AppViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AppViewHolder appHolder = (AppViewHolder) holder;

        // The item is looked up by the holder's getAdapterPosition rather than the position
        // argument.
        Glide.with(activity)
                .load(apps.get(appHolder.getAdapterPosition()).getApp_icon())
                .into(appHolder.appIcon);

        appHolder.appName.setText(apps.get(appHolder.getAdapterPosition()).getApp_name());
        // Marking the name as selected is what lets a TextView set up for marquee scrolling start
        // moving.
        appHolder.appName.setSelected(true);

        // getAdapterPosition is evaluated at click time, so the opened URL matches the row's
        // current position even if items moved after binding.
        appHolder.container.setOnClickListener(v ->
        {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(
                    apps.get(appHolder.getAdapterPosition()).getApp_url()));
            activity.startActivity(intent);

            // The activity finishes right after the viewer starts, so pressing back does not
            // return to this list.
            activity.finish();
        });

    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    /**
     * Holds the three views looked up once per inflated row, so binding does no further
     * findViewById calls.
     */
    public static class AppViewHolder extends RecyclerView.ViewHolder {

        public final ImageView appIcon;
        public final TextView appName;
        public final LinearLayout container;

        public AppViewHolder(@NonNull View itemView) {
            super(itemView);
            appIcon = itemView.findViewById(R.id.app_icon);
            appName = itemView.findViewById(R.id.app_name);
            container = itemView.findViewById(R.id.main_container);
        }
    }
}
