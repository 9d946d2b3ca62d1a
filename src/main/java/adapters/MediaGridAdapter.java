/*
 * A ThumbnailAdapter that also keeps a checkId and a title next to the paths. Each tap builds a
 * PositionClickAction from this adapter and the tapped position.
 */
package adapters;

import android.content.Context;

import java.util.ArrayList;

import ui.listeners.PositionClickAction;

/**
 * WhatsApp media files of one list, with the list's checkId and title. A tap opens
 * WhatsSaveActivity on the file.
 */
public class MediaGridAdapter extends ThumbnailAdapter {
    /**
     * Kept on the adapter so that the adapter object itself carries which list it shows.
     */
    public final String checkId;
    public final String title;

    public MediaGridAdapter(Context context, ArrayList<String> paths, String checkId, String title) {
        super(context, paths);
        this.checkId = checkId;
        this.title = title;
    }

    @Override
    public PositionClickAction action(int position) {
        return new PositionClickAction(this, position);
    }
}
