/*
 * Lists .mp4 files from a fixed video folder under external storage and shows them in a two-column
 * grid with a file count and a total size. onCreateView picks the folder path by API level and
 * filters the listing by suffix. It collects the kept paths while summing their lengths into
 * totalSize. It then formats the labels and hands the path list to a MediaGridAdapter.
 */
package app.whatsapp.media;

import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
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

public class ReceivedVideosFragment extends Fragment {
    public RecyclerView recyclerView;
    public MediaGridAdapter adapter;
    public TextView fileCountView;
    public TextView sizeView;
    public long totalSize = 0;
    /**
     * The folder that is scanned; it is set on every onCreateView before listing.
     */
    public File mediaDir;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.fragment_rec_video, viewGroup, false);
        this.recyclerView = (RecyclerView) inflate.findViewById(R.id.recyclerView_Image);
        this.fileCountView = (TextView) inflate.findViewById(R.id.file);
        this.sizeView = (TextView) inflate.findViewById(R.id.size);
        this.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // On API 30 and above the path is a literal absolute string; below that, it is built from
        // Environment.getExternalStorageDirectory(). The relative part is the same in both
        // branches.
        if (Build.VERSION.SDK_INT >= 30) {
            this.mediaDir = new File("/storage/emulated/0/WhatsApp/Media/WhatsApp Video");
        } else {
            this.mediaDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "WhatsApp/Media/WhatsApp Video");
        }
        // A null result, as for a missing or unreadable folder, leaves the list empty, so the
        // labels read "0 Files" and "Size: 0".
        File[] listFiles = this.mediaDir.listFiles();
        ArrayList arrayList = new ArrayList();
        this.totalSize = 0;
        if (listFiles != null) {
            for (File file : listFiles) {
                // Only the exact lowercase ".mp4" suffix is kept, so other video containers and
                // upper-case names are skipped. Subfolders are not searched.
                if (file.getPath().endsWith(".mp4")) {
                    arrayList.add(file.getPath());
                    this.totalSize += file.length();
                }
            }
        }
        this.fileCountView.setText(arrayList.size() + " Files");
        TextView textView = this.sizeView;
        StringBuilder builder = new StringBuilder("Size: ");
        // Example: three files of 10 MB each sum to 31,457,280 bytes. The log base 1024 is about
        // 2.49, truncated to 2, and 31,457,280 / 1,048,576 = 30, formatted as "30 MB".
        long total = this.totalSize;
        // human-readable size using 1024-based units
        String str = total <= 0 ? "0" : new DecimalFormat("#,##0.#").format(((double) total) / Math.pow(1024.0d, (double) ((int) (Math.log10((double) total) / Math.log10(1024.0d))))) + " " + new String[]{"B", "KB", "MB", "GB", "TB"}[(int) (Math.log10((double) total) / Math.log10(1024.0d))];
        builder.append(str);
        textView.setText(builder.toString());
        this.adapter = new MediaGridAdapter(getActivity(), arrayList, "2", "Videos");
        this.recyclerView.setAdapter(this.adapter);
        // notify the adapter's observers that the data changed
        this.adapter.notifyDataSetChanged();
        return inflate;
    }
}
