/*
 * Deferred navigation that runs after an interstitial ad closes. A constructor stores the click
 * target, the clicked position and a type tag. onFinished switches on the tag to start the
 * matching screen, passing the entry at that position in the adapter's paths as an extra. For the
 * caption list it instead sets static fields on CaptionActivity before starting the next screen.
 */
package ui.listeners;

import android.app.Activity;
import android.content.Intent;

import app.ads.MetaAdManager;

import seltanex.gbversion.gbtool.Captiontag.CaptionActivity;
import seltanex.gbversion.gbtool.Captiontag.CaptionsByFilesActivity;
import seltanex.gbversion.gbtool.Captiontag.CategoryCaptionsActivity;
import seltanex.gbversion.gbtool.StSaver.ImageSaveActivity;
import seltanex.gbversion.gbtool.StSaver.ImageViewActivity;
import seltanex.gbversion.gbtool.StSaver.WsDisplayVideoActivity;
import seltanex.gbversion.gbtool.WUtil.WhatsSaveActivity;

import adapters.ImageAdapter;
import adapters.MediaGridAdapter;
import adapters.SavedMediaAdapter;
import adapters.VideoAdapter;

public final class PositionClickAction implements MetaAdManager.AdCloseCallback {

    /**
     * Held as Object and cast back in onFinished by actionType. Each constructor pairs the tag
     * with its own parameter type, so the cast matches.
     */
    public final Object target;
    /**
     * Used unchecked as an index, so it must be valid for the target's list or categories when
     * onFinished runs.
     */
    public final int position;
    public final int actionType; // 0=CaptionActivity, 1=ImageAdapter, 2=SavedMediaAdapter,
    // 3=VideoAdapter, 4=MediaGridAdapter

    public PositionClickAction(CaptionActivity target, int position) {
        actionType = 0;
        this.target = target;
        this.position = position;
    }

    public PositionClickAction(ImageAdapter target, int position) {
        actionType = 1;
        this.target = target;
        this.position = position;
    }

    public PositionClickAction(SavedMediaAdapter target, int position) {
        actionType = 2;
        this.target = target;
        this.position = position;
    }

    public PositionClickAction(VideoAdapter target, int position) {
        actionType = 3;
        this.target = target;
        this.position = position;
    }

    public PositionClickAction(MediaGridAdapter target, int position) {
        actionType = 4;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onFinished() {
        switch (actionType) {
            case 0: { // CaptionActivity
                CaptionActivity activity = (CaptionActivity) target;
                // Stored statically before branching, so the selection outlives this callback.
                CaptionActivity.selectedPosition = position;
                Intent intent;
                // Positions 0 to 5 store a fixed caption file name in the static CaptionActivity.captionFile
                // before CaptionsByFilesActivity starts.
                if (CaptionActivity.selectedPosition >= 0 && CaptionActivity.selectedPosition <= 5) {
                    String fileName;
                    if (CaptionActivity.selectedPosition == 0) {
                        fileName = "girls.txt";
                        CaptionActivity.captionFile = fileName;
                    } else if (CaptionActivity.selectedPosition == 1) {
                        fileName = "emotion.txt";
                        CaptionActivity.captionFile = fileName;
                    } else if (CaptionActivity.selectedPosition == 2) {
                        fileName = "friends.txt";
                        CaptionActivity.captionFile = fileName;
                    } else if (CaptionActivity.selectedPosition == 3) {
                        fileName = "hilarious.txt";
                        CaptionActivity.captionFile = fileName;
                    } else if (CaptionActivity.selectedPosition == 4) {
                        fileName = "insta.txt";
                        CaptionActivity.captionFile = fileName;
                    } else if (CaptionActivity.selectedPosition == 5) {
                        fileName = "motivational.txt";
                        CaptionActivity.captionFile = fileName;
                    }

                    intent = new Intent(activity.getApplicationContext(), CaptionsByFilesActivity.class);
                } else {
                    // Higher positions index categories by position minus 5, so position 6 reads
                    // categories[1].
                    CaptionActivity.categoryCaptions = activity.categories[CaptionActivity.selectedPosition - 5];
                    // The Intent is built on the application context but launched through the
                    // activity itself.
                    intent = new Intent(activity.getApplicationContext(), CategoryCaptionsActivity.class);
                }
                activity.startActivity(intent);
                break;
            }
            case 1: { // ImageAdapter
                ImageAdapter adapter = (ImageAdapter) target;
                Intent intent = new Intent(adapter.context, ImageViewActivity.class);
                // Each adapter case reads the path at position from adapter.paths and sends it
                // under a key chosen for its screen: "image" here, "status" and "video" below.
                intent.putExtra("image", adapter.paths.get(position));
                adapter.context.startActivity(intent);
                break;
            }
            case 2: { // SavedMediaAdapter
                SavedMediaAdapter adapter = (SavedMediaAdapter) target;
                Intent intent = new Intent(adapter.context, ImageSaveActivity.class);
                intent.putExtra("status", adapter.paths.get(position));
                // Unlike the image and video cases, this case and the MediaGridAdapter case also
                // finish the host after starting the new screen. This requires adapter.context to
                // be an Activity, or the cast throws.
                adapter.context.startActivity(intent);
                ((Activity) adapter.context).finish();
                break;
            }
            case 3: { // VideoAdapter
                VideoAdapter adapter = (VideoAdapter) target;
                Intent intent = new Intent(adapter.context, WsDisplayVideoActivity.class);
                intent.putExtra("video", adapter.paths.get(position));
                adapter.context.startActivity(intent);
                break;
            }
            case 4: { // MediaGridAdapter
                MediaGridAdapter adapter = (MediaGridAdapter) target;
                Intent intent = new Intent(adapter.context, WhatsSaveActivity.class);
                // WhatsSaveActivity gets the path under "status", the same key the
                // SavedMediaAdapter case uses for ImageSaveActivity.
                intent.putExtra("status", adapter.paths.get(position));
                // The "checkId" and "txtTitle" extras carry the adapter's checkId and title alongside
                // the clicked entry.
                intent.putExtra("checkId", adapter.checkId);
                intent.putExtra("txtTitle", adapter.title);
                adapter.context.startActivity(intent);
                ((Activity) adapter.context).finish();
                break;
            }
        }
    }
}
