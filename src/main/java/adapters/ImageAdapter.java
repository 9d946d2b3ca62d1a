package adapters;

import android.content.Context;

import java.util.ArrayList;

import ui.listeners.PositionClickAction;

/**
 * Status images: a tap opens ImageViewActivity on the file.
 */
public class ImageAdapter extends ThumbnailAdapter {
    public final ArrayList<String> d;

    public ImageAdapter(Context c, ArrayList<String> d) {
        super(c, d);
        this.d = d;
    }

    @Override
    public PositionClickAction action(int position) {
        return new PositionClickAction(this, position);
    }
}
