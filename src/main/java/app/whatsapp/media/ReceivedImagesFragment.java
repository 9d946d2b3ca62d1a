/*
 * Lists image files from a fixed folder under external storage and shows them in a two-column
 * grid, above a file-count label and a total-size label. All the work happens once in
 * onCreateView. The folder listing is filtered by extension, and each kept path goes into a list
 * while its byte length is added to totalSize. That list then feeds both labels and a
 * MediaGridAdapter.
 */
package app.whatsapp.media;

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

public class ReceivedImagesFragment extends Fragment {
    public RecyclerView recyclerView;
    public MediaGridAdapter adapter;
    public TextView fileCountView;
    public TextView sizeView;
    /**
     * Byte sum of the kept files. It is reset to zero on each onCreateView, so a recreated view
     * does not add to the previous total.
     */
    public long totalSize = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.fragment_receive, viewGroup, false);
        this.recyclerView = (RecyclerView) inflate.findViewById(R.id.recyclerView_Image);
        this.fileCountView = (TextView) inflate.findViewById(R.id.file);
        this.sizeView = (TextView) inflate.findViewById(R.id.size);
        this.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // listFiles returns null when the folder is missing or cannot be read. It lists only
        // direct children, so images in subfolders are not picked up.
        File[] listFiles = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/WhatsApp/Media/WhatsApp Images").listFiles();
        ArrayList arrayList = new ArrayList();
        this.totalSize = 0;
        if (listFiles != null) {
            for (int i = 0; i < listFiles.length; i++) {
                // The suffix test is case-sensitive, so a name ending in ".JPG" is skipped.
                if (listFiles[i].getPath().endsWith(".jpg") || listFiles[i].getPath().endsWith(".png") || listFiles[i].getPath().endsWith(".jpeg")) {
                    arrayList.add(listFiles[i].getPath());
                    this.totalSize += listFiles[i].length();
                }
            }
        }
        this.fileCountView.setText(arrayList.size() + " Files");
        TextView textView = this.sizeView;
        StringBuilder builder = new StringBuilder("Size: ");
        // Example: a total of 1,572,864 gives a log base 1024 of about 2.06, truncated to 2, so
        // 1,572,864 / 1024^2 = 1.5 and the label reads "Size: 1.5 MB". Zero bytes gives "Size: 0"
        // with no unit.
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
