package adapters;

import android.content.Context;

import java.util.ArrayList;

import ui.listeners.PositionClickAction;

/**
 * WhatsApp media files of one list: d is the list's checkId, f its title, e the files. A tap
 * opens WhatsSaveActivity on the file.
 */
public class MediaGridAdapter extends ThumbnailAdapter {
    public final String d;
    public final ArrayList<String> e;
    public final String f;

    public MediaGridAdapter(Context c, ArrayList<String> e, String d, String f) {
        super(c, e);
        this.d = d;
        this.e = e;
        this.f = f;
    }

    @Override
    public PositionClickAction action(int position) {
        return new PositionClickAction(this, position);
    }
}
