/*
 * Gives ThumbnailAdapter its tap action: on every tap it builds a new PositionClickAction from
 * this adapter and the tapped position.
 */
package adapters;

import android.content.Context;

import java.util.ArrayList;

import ui.listeners.PositionClickAction;

/**
 * Status videos: a tap opens WsDisplayVideoActivity on the file.
 */
public class VideoAdapter extends ThumbnailAdapter {
    public VideoAdapter(Context context, ArrayList<String> paths) {
        super(context, paths);
    }

    @Override
    public PositionClickAction action(int position) {
        return new PositionClickAction(this, position);
    }
}
