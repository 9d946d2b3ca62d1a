/*
 * Lists .mp4 files from the hidden status folder under external storage and shows them in a
 * two-column grid with a file count and a total size. onCreateView picks the folder path by API
 * level and keeps only direct children ending in ".mp4". It sums their lengths into totalSize. It
 * then passes the path list to a MediaGridAdapter with the same "3" and "Status" arguments that
 * StatusImagesFragment uses for its image list.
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

public class StatusVideosFragment extends Fragment {
    public MediaGridAdapter adapter;
    public TextView fileCountView;
    public File mediaDir;
    public RecyclerView recyclerView;
    public TextView sizeView;
    public long totalSize = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.fragment_status_video, viewGroup, false);
        this.recyclerView = (RecyclerView) inflate.findViewById(R.id.recyclerView_video);
        this.fileCountView = (TextView) inflate.findViewById(R.id.file);

        this.sizeView = (TextView) inflate.findViewById(R.id.size);
        this.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));


        // Both branches point at the same relative status folder. API 30 and later get a literal
        // absolute path instead of one built from Environment.getExternalStorageDirectory().
        if (Build.VERSION.SDK_INT >= 30) {
            this.mediaDir = new File("/storage/emulated/0/WhatsApp/Media/.Statuses");
        } else {
            this.mediaDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/WhatsApp/Media/.Statuses");
        }
        // A null result means the folder is missing or unreadable; the list then stays empty and
        // the labels show "0 Files" and "Size: 0".
        File[] listFiles = this.mediaDir.listFiles();
        ArrayList arrayList = new ArrayList();
        this.totalSize = 0;
        if (!(listFiles == null)) {
            for (int i = 0; i < listFiles.length; i++) {
                // Image files in the same folder fail this suffix test and are left to
                // StatusImagesFragment.
                if (listFiles[i].getPath().endsWith(".mp4")) {
                    arrayList.add(listFiles[i].getPath());
                    this.totalSize += listFiles[i].length();
                }
            }
        }
        this.fileCountView.setText(arrayList.size() + " Files");
        TextView textView = this.sizeView;
        StringBuilder builder = new StringBuilder("Size: ");
        // Example: 1,500,000,000 bytes gives a log base 1024 of about 3.05, so index 3. Then
        // 1,500,000,000 / 1,073,741,824 ≈ 1.397, formatted as "1.4 GB".
        long total = this.totalSize;
        // human-readable size using 1024-based units
        String str = total <= 0 ? "0" : new DecimalFormat("#,##0.#").format(((double) total) / Math.pow(1024.0d, (double) ((int) (Math.log10((double) total) / Math.log10(1024.0d))))) + " " + new String[]{"B", "KB", "MB", "GB", "TB"}[(int) (Math.log10((double) total) / Math.log10(1024.0d))];
        builder.append(str);
        textView.setText(builder.toString());
       // Each onCreateView builds a fresh adapter from the newly scanned list rather than reusing
       // the previous one.
       this.adapter = new MediaGridAdapter(getActivity(), arrayList, "3", "Status");
        this.recyclerView.setAdapter(this.adapter);
        // notify the adapter's observers that the data changed
        this.adapter.notifyDataSetChanged();
        return inflate;
    }
}
