/*
 * Base class for the thumbnail grids. Paths are loaded into item_media rows with Glide. Each
 * subclass decides what a tap does by returning a PositionClickAction from action, and that action
 * is handed to the ad manager's interstitial call.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.MetaAdManager;

import com.bumptech.glide.Glide;

import seltanex.gbversion.gbtool.R;

import java.util.ArrayList;

import ui.listeners.PositionClickAction;

/**
 * A grid of file thumbnails. A tap shows the interstitial, then runs the subclass's action for
 * that position.
 */
public abstract class ThumbnailAdapter extends RecyclerView.Adapter<ThumbnailAdapter.Holder> {
    public final Context context;
    public final ArrayList<String> paths;

    public ThumbnailAdapter(Context context, ArrayList<String> paths) {
        this.context = context;
        this.paths = paths;
    }

    public abstract PositionClickAction action(int position);

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_media, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // Glide loads by path string and binds the request to the ImageView, so a recycled row
        // replaces the previous row's pending load.
        Glide.with(context).load(paths.get(position)).into(holder.thumbnail);
        // The position is read from the holder when the click happens, not captured at bind time.
        // A row that moved after binding therefore still acts on the file it shows now.
        holder.itemView.setOnClickListener(v ->
                MetaAdManager.getInstance().showInterstitialAd(action(holder.getAdapterPosition())));
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;

        public Holder(@NonNull View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.thumbnail);
        }
    }
}
