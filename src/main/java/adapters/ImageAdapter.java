/*
 * Gives ThumbnailAdapter its tap action: on every tap it builds a new PositionClickAction from
 * this adapter and the tapped position.
 */
package adapters;

import android.content.Context;

import java.util.ArrayList;

import ui.listeners.PositionClickAction;

/**
 * Status images: a tap opens ImageViewActivity on the file.
 */
public class ImageAdapter extends ThumbnailAdapter {
    public ImageAdapter(Context context, ArrayList<String> paths) {
        super(context, paths);
    }

    @Override
    public PositionClickAction action(int position) {
        return new PositionClickAction(this, position);
    }
}
