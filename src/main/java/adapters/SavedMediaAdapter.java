package adapters;

import android.content.Context;

import java.util.ArrayList;

import ui.listeners.PositionClickAction;

/**
 * Saved files: a tap opens ImageSaveActivity on the file.
 */
public class SavedMediaAdapter extends ThumbnailAdapter {
    public final ArrayList<String> d;

    public SavedMediaAdapter(Context c, ArrayList<String> d) {
        super(c, d);
        this.d = d;
    }

    @Override
    public PositionClickAction action(int position) {
        return new PositionClickAction(this, position);
    }
}
