/*
 * Lists saved images and videos in a two-column grid, read from one fixed folder on external
 * storage. onCreateView inflates the layout, keeps the recycler and the empty-state text in
 * fields, then scans the folder. onResume scans it again, so files added or removed while the
 * fragment was hidden show up. Each scan keeps only paths ending in .jpg, .png, .jpeg or .mp4 and
 * hands them to a new SavedMediaAdapter, or shows the empty text when none match.
 */
package beldazo;

import android.annotation.SuppressLint;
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

import adapters.SavedMediaAdapter;
import seltanex.gbversion.gbtool.R;

public class SavedMediaFragment extends Fragment {
    public RecyclerView recycler;
    public SavedMediaAdapter adapter;
    public TextView emptyText;

    @SuppressLint("WrongConstant")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LayoutInflater li = LayoutInflater.from(getContext());
        View v = li.inflate(R.layout.fragment_saved, container, false);
        recycler = (RecyclerView) v.findViewById(R.id.savedRecycler);
        recycler.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        emptyText = (TextView) v.findViewById(R.id.txtDisplay);
        // The folder path is built here and again in onResume rather than stored, so the two must be
        // changed together.
        File sDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Yo whatzup");
        // listFiles returns null when the folder is missing or unreadable, and the null check
        // turns that into an empty list rather than a crash.
        File[] f = sDir.listFiles();
        ArrayList<String> savedMedia = new ArrayList<String>();
        if (f != null) {
            for (int i = 0; i < f.length; i++) {
                // The match is case-sensitive, so a file named photo.JPG is left out.
                if (f[i].getPath().endsWith(".jpg") || f[i].getPath().endsWith(".png") || f[i].getPath().endsWith(".jpeg") || f[i].getPath().endsWith(".mp4")) {
                    savedMedia.add(f[i].getPath());

                }
            }
        }
        // On this first build an empty list leaves the recycler with no adapter at all, since none
        // was ever set on the fresh view.
        if (savedMedia.size() == 0) {
            emptyText.setVisibility(View.VISIBLE);
        } else {
            emptyText.setVisibility(View.GONE);
            adapter = new SavedMediaAdapter(getActivity(), savedMedia);
            recycler.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }

        return v;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onResume() {
        super.onResume();
        // The folder is rebuilt here, but emptyText and recycler still come from onCreateView, so
        // onCreateView must run first.
        File sDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Yo whatzup");
        File[] stories = sDir.listFiles();
        ArrayList<String> savedMedia = new ArrayList<String>();
        if (stories != null) {
            for (int i = 0; i < stories.length; i++) {
                if (stories[i].getPath().endsWith(".jpg") || stories[i].getPath().endsWith(".png") || stories[i].getPath().endsWith(".jpeg") || stories[i].getPath().endsWith(".mp4")) {
                    savedMedia.add(stories[i].getPath());
                }
            }
        }
        // An empty result shows the text and takes the earlier list off the recycler.
        if (savedMedia.size() == 0) {
            emptyText.setVisibility(View.VISIBLE);
            recycler.setAdapter(null);
        } else {
            emptyText.setVisibility(View.GONE);
            // Every non-empty scan replaces the adapter with a new one holding the full list
            // instead of updating the old one.
            adapter = new SavedMediaAdapter(getActivity(), savedMedia);
            recycler.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }
}
