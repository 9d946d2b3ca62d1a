/*
 * Shows status images found in the WhatsApp .Statuses folder on external storage as a two-column
 * grid. onCreateView inflates the view, stores the recycler, the empty-state text and the folder
 * in fields, and fills the grid once. onResume reads the folder again through the stored
 * statusDir. Only paths ending in .jpg, .png or .jpeg are listed, so videos in the same folder are
 * skipped here.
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

import adapters.ImageAdapter;
import seltanex.gbversion.gbtool.R;

/**
 * A two-column grid of status images. onCreateView builds the list first, and onResume rebuilds it
 * from the same folder.
 */
public class StatusImagesFragment extends Fragment {
    public RecyclerView recycler;
    public ImageAdapter adapter;
    public TextView emptyText;
    /**
     * Set once in onCreateView and read again in onResume, so the folder path lives in one place
     * for this fragment.
     */
    public File statusDir;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LayoutInflater li = LayoutInflater.from(getContext());
        View v = li.inflate(R.layout.fragment_image, container, false);
        recycler = (RecyclerView) v.findViewById(R.id.imgRecyclerView);
        recycler.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        emptyText = (TextView) v.findViewById(R.id.txtDisplay);
        statusDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/WhatsApp/Media/.Statuses");
        // A null result, from a missing or unreadable folder, is treated as no images.
        File[] f = statusDir.listFiles();
        ArrayList<String> images = new ArrayList<String>();
        if (f != null) {
            for (int i = 0; i < f.length; i++) {
                // Suffix checks are case-sensitive: IMG.JPG or a .webp file would not be listed.
                if (f[i].getPath().endsWith(".jpg") || f[i].getPath().endsWith(".png") || f[i].getPath().endsWith(".jpeg")) {
                    images.add(f[i].getPath());

                }
            }
        }
        // On first build an empty list only shows the text, and the recycler keeps no adapter.
        if (images.size() == 0) {
            emptyText.setVisibility(View.VISIBLE);
        } else {
            emptyText.setVisibility(View.GONE);
            adapter = new ImageAdapter(getActivity(), images);
            recycler.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // This reuses statusDir set in onCreateView, so onCreateView must run first. Each non-empty
        // result replaces the adapter with a new one.
        File[] stories = statusDir.listFiles();
        ArrayList<String> images = new ArrayList<String>();
        if (stories != null) {
            for (int i = 0; i < stories.length; i++) {
                // This is the same filter as in onCreateView, and the two must be changed
                // together.
                if (stories[i].getPath().endsWith(".jpg") || stories[i].getPath().endsWith(".png") || stories[i].getPath().endsWith(".jpeg")) {
                    images.add(stories[i].getPath());
                }
            }
        }
        // An empty result shows the text and takes the earlier list off the recycler.
        if (images.size() == 0) {
            emptyText.setVisibility(View.VISIBLE);
            recycler.setAdapter(null);
        } else {
            emptyText.setVisibility(View.GONE);
            adapter = new ImageAdapter(getActivity(), images);
            recycler.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }
}
