/*
 * Lists .mp3 and .m4a files from a Sent audio subfolder under external storage and shows them as a
 * single-column list with a file count and a total size. onCreateView builds the folder path and
 * filters its direct children by suffix. It records each kept path and adds its length to
 * totalSize. It then fills both labels and passes the path list to an AudioListAdapter.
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

import adapters.AudioListAdapter;
import seltanex.gbversion.gbtool.R;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class SentAudioFragment extends Fragment {
    public AudioListAdapter adapter;
    public TextView fileCountView;
    public RecyclerView recyclerView;
    public TextView sizeView;
    public long totalSize = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.fragment_send_audio, viewGroup, false);
        this.recyclerView = (RecyclerView) inflate.findViewById(R.id.recylerView);
        this.fileCountView = (TextView) inflate.findViewById(R.id.file);
        this.sizeView = (TextView) inflate.findViewById(R.id.size);
        // A GridLayoutManager with one span lays the rows out like a vertical list.
        this.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        // Each nested File joins one more segment onto the absolute path of the one before it,
        // ending at the Sent subfolder.
        File file = new File(new File(new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "/WhatsApp").getAbsolutePath(), "/Media/WhatsApp Audio").getAbsolutePath(), "/Sent");
        File[] listFiles = file.listFiles();
        ArrayList arrayList = new ArrayList();
        this.totalSize = 0;
        // listFiles gives null for a missing or unreadable folder. The list then stays empty and
        // the labels show "0 Files" and "Size: 0".
        if (!(listFiles == null)) {
            for (int i = 0; i < listFiles.length; i++) {
                // Suffix matching is case-sensitive, and only direct children are checked.
                if (listFiles[i].getPath().endsWith(".mp3") || listFiles[i].getPath().endsWith(".m4a")) {
                    arrayList.add(listFiles[i].getPath());
                    this.totalSize += listFiles[i].length();
                }
            }
        }
        this.fileCountView.setText(arrayList.size() + " Files");
        TextView textView = this.sizeView;
        StringBuilder builder = new StringBuilder("Size: ");
        // Example: 700 bytes gives a log base 1024 below 1, so the unit index is 0 and the label
        // reads "Size: 700 B". 2,048 bytes gives index 1 and "2 KB".
        long total = this.totalSize;
        // human-readable size using 1024-based units
        String str = total <= 0 ? "0" : new DecimalFormat("#,##0.#").format(((double) total) / Math.pow(1024.0d, (double) ((int) (Math.log10((double) total) / Math.log10(1024.0d))))) + " " + new String[]{"B", "KB", "MB", "GB", "TB"}[(int) (Math.log10((double) total) / Math.log10(1024.0d))];
        builder.append(str);
        textView.setText(builder.toString());
        this.adapter = new AudioListAdapter(getActivity(), arrayList, "101");
        this.recyclerView.setAdapter(this.adapter);
        // notify the adapter's observers that the data changed
        this.adapter.notifyDataSetChanged();
        return inflate;
    }
}
