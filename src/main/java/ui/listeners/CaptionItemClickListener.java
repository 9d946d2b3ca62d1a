/*
 * Item-click listener for the caption list. It captures the clicked position in a
 * PositionClickAction, and that action's onFinished does the navigation once the ad manager calls
 * it back.
 */
package ui.listeners;

import android.view.View;
import android.widget.AdapterView;

import app.ads.MetaAdManager;

import seltanex.gbversion.gbtool.Captiontag.CaptionActivity;

// Shows an ad first, then opens the clicked caption category.
    public final class CaptionItemClickListener implements AdapterView.OnItemClickListener {
    public final CaptionActivity activity;

    public CaptionItemClickListener(CaptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        var callback = new PositionClickAction(activity, position);
        MetaAdManager.getInstance().showInterstitialAd(callback);
    }


}
