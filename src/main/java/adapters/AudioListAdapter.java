/*
 * Shows a list of file paths in a RecyclerView, one item_audio row per file with only its name. A
 * tap sends the file to any app that can play audio. Rows are recycled through Holder, so
 * onBindViewHolder sets both the text and the click listener each time a row is reused. The
 * constructor keeps the caller's list as it is, so changes to that list show only after the
 * adapter is notified.
 */
package adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import seltanex.gbversion.gbtool.R;

import java.io.File;
import java.util.ArrayList;

/**
 * Voice notes by file name; a tap opens the note in an audio player. checkId names the list.
 */
public class AudioListAdapter extends RecyclerView.Adapter<AudioListAdapter.Holder> {
    public final Context context;
    /**
     * Both binding and getItemCount read this list by position, so its size is the row count.
     */
    public final ArrayList<String> paths;
    public final String checkId;

    public AudioListAdapter(Context context, ArrayList<String> paths, String checkId) {
        this.context = context;
        this.paths = paths;
        this.checkId = checkId;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_audio, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        File file = new File(paths.get(position));
        holder.name.setText(file.getName());
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The file is sent as a content URI from the app's FileProvider, whose authority is
            // the package name plus ".provider". The read-grant flag lets the receiving app open
            // that URI.
            intent.setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file), "audio/*");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView name;

        public Holder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.audio_name);
        }
    }
}
