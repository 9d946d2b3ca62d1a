/*
 * Lists image files from a hidden status folder under external storage and shows them in a
 * two-column grid with a file count and a total size. onCreateView chooses the folder by API level
 * and keeps direct children ending in .jpg, .png or .jpeg. It sums their lengths into totalSize,
 * logs the kept paths, fills the labels and creates a MediaGridAdapter from the list.
 * StatusVideosFragment scans the same folder but keeps .mp4 files, so the two screens split one
 * directory by suffix.
 */
package app.whatsapp.media;

import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.MediaGridAdapter;
import seltanex.gbversion.gbtool.R;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class StatusImagesFragment extends Fragment {
    public RecyclerView recyclerView;
    public MediaGridAdapter adapter;
    public TextView fileCountView;
    public TextView sizeView;
    public long totalSize = 0;
    /**
     * The status folder, resolved in onCreateView; it stays null until the first view is created.
     */
    public File mediaDir;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.fragment_status_img, viewGroup, false);
        this.recyclerView = (RecyclerView) inflate.findViewById(R.id.recyclerView_Image);
        this.fileCountView = (TextView) inflate.findViewById(R.id.file);
        this.sizeView = (TextView) inflate.findViewById(R.id.size);
        this.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // Used only in the pre-API-30 branch below, as the parent of the status path.
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/WhatsApp");
        // API 30 and later use a literal absolute path; earlier versions build it from
        // Environment.getExternalStorageDirectory().
        if (Build.VERSION.SDK_INT >= 30) {
            mediaDir = new File("/storage/emulated/0/WhatsApp/Media/.Statuses");
        } else {
            mediaDir = new File(file.getAbsolutePath(), "/Media/.Statuses");
        }
        // Returns null when the folder is absent or unreadable, and the check below turns that
        // into an empty list.
        File[] listFiles = mediaDir.listFiles();
        ArrayList arrayList = new ArrayList();
        this.totalSize = 0;
        if (!(listFiles == null)) {
            for (int i = 0; i < listFiles.length; i++) {
                if (listFiles[i].getPath().endsWith(".jpg") || listFiles[i].getPath().endsWith(".png") || listFiles[i].getPath().endsWith(".jpeg")) {
                    arrayList.add(listFiles[i].getPath());
                    this.totalSize += listFiles[i].length();
                }
            }
        }
        // Debug log of every kept path under the tag "-----".
        Log.d("-----", String.valueOf(arrayList));
        this.fileCountView.setText(arrayList.size() + " Files");
        TextView textView = this.sizeView;
        StringBuilder builder = new StringBuilder("Size: ");
        // Example: two images of 300 KB each total 614,400 bytes. The log base 1024 is about 1.92,
        // giving index 1, and 614,400 / 1,024 = 600, so the label reads "Size: 600 KB".
        long total = this.totalSize;
        // human-readable size using 1024-based units
        String str = total <= 0 ? "0" : new DecimalFormat("#,##0.#").format(((double) total) / Math.pow(1024.0d, (double) ((int) (Math.log10((double) total) / Math.log10(1024.0d))))) + " " + new String[]{"B", "KB", "MB", "GB", "TB"}[(int) (Math.log10((double) total) / Math.log10(1024.0d))];
        builder.append(str);
        textView.setText(builder.toString());
        this.adapter = new MediaGridAdapter(getActivity(), arrayList, "3", "Status");
        this.recyclerView.setAdapter(this.adapter);
        // notify the adapter's observers that the data changed
        this.adapter.notifyDataSetChanged();
        return inflate;
    }
}
