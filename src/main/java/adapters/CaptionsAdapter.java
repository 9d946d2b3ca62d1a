/*
 * Feeds a ListView from a list of caption strings, one item_caption row each. Each row has copy
 * and share buttons that pass that row's caption to TextActions. getView reuses convertView when
 * one is given, so it sets the text and both listeners again on every call and a recycled row
 * never keeps the previous caption.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import seltanex.gbversion.gbtool.R;

import java.util.ArrayList;

import util.TextActions;

/**
 * One row a caption, with buttons that copy it or share it as text.
 */
public class CaptionsAdapter extends BaseAdapter {
    public final Context context;
    public final ArrayList<String> captions;

    public CaptionsAdapter(Context context, ArrayList<String> captions) {
        this.context = context;
        this.captions = captions;
    }

    @Override
    public int getCount() {
        return captions.size();
    }

    @Override
    public Object getItem(int position) {
        return captions.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position also serves as the id, so ids stay the same only while the list is not
        // reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_caption, parent, false);
        String caption = captions.get(position);
        ((TextView) row.findViewById(R.id.caption)).setText(caption);
        row.findViewById(R.id.copy).setOnClickListener(v -> TextActions.copy(context, caption));
        row.findViewById(R.id.share).setOnClickListener(v -> TextActions.share(context, caption));
        return row;
    }
}
