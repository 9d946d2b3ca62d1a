/*
 * Lists image files from the Sent subfolder of a fixed images folder under external storage and
 * shows them in a two-column grid with a file count and a total size. onCreateView keeps the
 * folder's direct children that end in .jpg, .png or .jpeg. It collects the kept paths while
 * summing their lengths into totalSize and logs the path list. It then fills the labels and gives
 * the list to a MediaGridAdapter.
 */
package app.whatsapp.media;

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

public class SentImagesFragment extends Fragment {
    public RecyclerView recyclerView;
    public MediaGridAdapter adapter;
    public TextView fileCountView;
    public TextView sizeView;
    /**
     * Bytes of the kept images. It is zeroed at the start of each scan so totals from an earlier
     * view do not carry over.
     */
    public long totalSize = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.fragment_sent, viewGroup, false);
        this.recyclerView = (RecyclerView) inflate.findViewById(R.id.recyclerView_Image);
        this.fileCountView = (TextView) inflate.findViewById(R.id.file);
        this.sizeView = (TextView) inflate.findViewById(R.id.size);
        this.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        File file2 = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/WhatsApp/Media/WhatsApp Images");
        // The leading slash in "/Sent" is taken as a child name here, so the result still resolves
        // under the parent path.
        File file = new File(file2.getAbsolutePath(), "/Sent");
        File[] listFiles = file.listFiles();
        ArrayList arrayList = new ArrayList();
        this.totalSize = 0;
        if (!(listFiles == null)) {
            for (int i = 0; i < listFiles.length; i++) {
                // Matching is by exact lowercase suffix, so ".JPG" or ".webp" files are left out.
                if (listFiles[i].getPath().endsWith(".jpg") || listFiles[i].getPath().endsWith(".png") || listFiles[i].getPath().endsWith(".jpeg")) {
                    arrayList.add(listFiles[i].getPath());
                    this.totalSize += listFiles[i].length();
                }
            }
        }
        // Writes the whole path list to the debug log under the tag "-----" each time the view is
        // created.
        Log.d("-----", String.valueOf(arrayList));
        this.fileCountView.setText(arrayList.size() + " Files");
        TextView textView = this.sizeView;
        StringBuilder builder = new StringBuilder("Size: ");
        // Example: 5,000,000 bytes gives a log base 1024 of about 2.21, so index 2. Then 5,000,000
        // / 1,048,576 ≈ 4.77, which the "#,##0.#" pattern rounds to one decimal: "4.8 MB".
        long total = this.totalSize;
        // human-readable size using 1024-based units
        String str = total <= 0 ? "0" : new DecimalFormat("#,##0.#").format(((double) total) / Math.pow(1024.0d, (double) ((int) (Math.log10((double) total) / Math.log10(1024.0d))))) + " " + new String[]{"B", "KB", "MB", "GB", "TB"}[(int) (Math.log10((double) total) / Math.log10(1024.0d))];
        builder.append(str);
        textView.setText(builder.toString());
        this.adapter = new MediaGridAdapter(getActivity(), arrayList, "1", "Images");
        this.recyclerView.setAdapter(this.adapter);
        // notify the adapter's observers that the data changed
        this.adapter.notifyDataSetChanged();
        return inflate;
    }
}
