/*
 * Shows status videos from the WhatsApp .Statuses folder in a two-column grid, the .mp4
 * counterpart of the image list that scans the same folder. onCreateView inflates the layout,
 * keeps the recycler, the empty text and the folder in fields, and fills the grid once. onResume
 * scans statusDir again and either swaps in a new VideoAdapter or clears the recycler when nothing
 * matches.
 */
package beldazo;

import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;

import adapters.VideoAdapter;
import seltanex.gbversion.gbtool.R;

public class StatusVideosFragment extends Fragment {

    public RecyclerView recycler;
    public VideoAdapter adapter;
    public TextView emptyText;
    /**
     * Set in onCreateView and reused by onResume, so a null here means onCreateView has not run.
     */
    public File statusDir;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LayoutInflater li = LayoutInflater.from(getContext());
        View v = li.inflate(R.layout.fragment_video, container, false);
        recycler = (RecyclerView) v.findViewById(R.id.videoRecycler);
        recycler.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        emptyText = (TextView) v.findViewById(R.id.txtDisplay);
        statusDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/WhatsApp/Media/.Statuses");
        // listFiles gives null when the folder does not exist, which leaves videos empty and shows
        // the text.
        File[] f = statusDir.listFiles();
        ArrayList<String> videos = new ArrayList<String>();
        if (f != null) {
            for (int i = 0; i < f.length; i++) {
                // Only the .mp4 suffix counts, matched case-sensitively, so clip.MP4 or a .3gp
                // file stays hidden.
                if (f[i].getPath().endsWith(".mp4")) {
                    videos.add(f[i].getPath());
                }
            }
        }
        if (videos.size() == 0) {
            emptyText.setVisibility(View.VISIBLE);
        } else {
            emptyText.setVisibility(View.GONE);
            adapter = new VideoAdapter(getActivity(), videos);
            recycler.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // statusDir, recycler and emptyText all come from onCreateView, so it must run before
        // onResume.
        File[] stories = statusDir.listFiles();
        ArrayList<String> videos = new ArrayList<String>();
        if (stories != null) {
            for (int i = 0; i < stories.length; i++) {
                if (stories[i].getPath().endsWith(".mp4")) {

                    videos.add(stories[i].getPath());
                }
            }
        }
        // An empty result shows the text and takes the earlier list off the recycler.
        if (videos.size() == 0) {
            emptyText.setVisibility(View.VISIBLE);
            recycler.setAdapter(null);
        } else {
            emptyText.setVisibility(View.GONE);
            // A non-empty rescan always gets a new adapter with the full list rather than an
            // update to the old one.
            adapter = new VideoAdapter(getActivity(), videos);
            recycler.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }
}
