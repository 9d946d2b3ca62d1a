/*
 * Click handler that closes or backs out of one of eight activities. Each constructor records its
 * activity and a type number from 0 to 7 matching that activity's class. onClick casts the stored
 * target back by that number. Types 0, 1 and 3 to 7 call onBackPressed, while type 2 calls finish.
 */
package ui.listeners;

import android.view.View;

import seltanex.gbversion.gbtool.Captiontag.CaptionActivity;
import seltanex.gbversion.gbtool.Captiontag.CaptionsByFilesActivity;
import seltanex.gbversion.gbtool.Captiontag.CategoryCaptionsActivity;
import seltanex.gbversion.gbtool.StSaver.ImageSaveActivity;
import seltanex.gbversion.gbtool.StSaver.StorySaverActivity;
import seltanex.gbversion.gbtool.WUtil.ViewAllDataActivity;
import seltanex.gbversion.gbtool.WUtil.VoiceNoteActivity;
import seltanex.gbversion.gbtool.WUtil.WhatsSaveActivity;

public final class ActivityClickListener implements View.OnClickListener {

    public final Object target;
    /**
     * Set only by whichever constructor ran, so it always matches the parameter type stored in
     * target, and the cast in onClick agrees with it.
     */
    public final int listenerType;
    public ActivityClickListener(CaptionActivity target) {
        listenerType=0;
        this.target = target;
    }
    public ActivityClickListener(CaptionsByFilesActivity target) {
        listenerType=1;
        this.target = target;
    }
    public ActivityClickListener(CategoryCaptionsActivity target) {
        listenerType=2;
        this.target = target;
    }
    public ActivityClickListener(ImageSaveActivity target) {
        listenerType=3;
        this.target = target;
    }
    public ActivityClickListener(StorySaverActivity target) {
        listenerType=4;
        this.target = target;
    }
    public ActivityClickListener(ViewAllDataActivity target) {
        listenerType=5;
        this.target = target;
    }
    public ActivityClickListener(VoiceNoteActivity target) {
        listenerType=6;
        this.target = target;
    }
    public ActivityClickListener(WhatsSaveActivity target) {
        listenerType=7;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (listenerType){
            case 0:
                ((CaptionActivity)target).onBackPressed();
                break;
            case 1:
                ((CaptionsByFilesActivity)target).onBackPressed();
                break;
            // The category captions screen is closed with finish rather than onBackPressed, which
            // bypasses any back handling that activity overrides.
            case 2:
                ((CategoryCaptionsActivity)target).finish();
                break;
            case 3:
                ((ImageSaveActivity)target).onBackPressed();
                break;
            case 4:
                ((StorySaverActivity)target).onBackPressed();
                break;
            case 5:
                ((ViewAllDataActivity)target).onBackPressed();
                break;
            case 6:
                ((VoiceNoteActivity)target).onBackPressed();
                break;
            case 7:
                ((WhatsSaveActivity)target).onBackPressed();
                break;
        }
    }
}
