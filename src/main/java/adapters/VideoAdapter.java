package adapters;

import android.content.Context;

import java.util.ArrayList;

import ui.listeners.PositionClickAction;

/**
 * Status videos: a tap opens WsDisplayVideoActivity on the file.
 */
public class VideoAdapter extends ThumbnailAdapter {
    public final ArrayList<String> d;

    public VideoAdapter(Context c, ArrayList<String> d) {
        super(c, d);
        this.d = d;
    }

    @Override
    public PositionClickAction action(int position) {
        return new PositionClickAction(this, position);
    }
}
