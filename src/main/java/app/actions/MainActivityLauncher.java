package app.actions;

import android.app.Activity;
import android.content.Intent;

import app.ads.MetaAdManager;

import seltanex.gbversion.gbtool.Captiontag.CaptionActivity;
import seltanex.gbversion.gbtool.DirectMsg.DirectMessageActivity;
import seltanex.gbversion.gbtool.EMsg.EmptyMessageActivity;
import seltanex.gbversion.gbtool.Emoji.EmojiActivity;
import seltanex.gbversion.gbtool.MMsg.MultiPleMessageActivty;
import seltanex.gbversion.gbtool.TRepet.TextRepeterActivity;
import seltanex.gbversion.gbtool.WUtil.WhatsUtilityActivity;
import seltanex.gbversion.gbtool.all.MainActivity;
import seltanex.gbversion.gbtool.dirctc.DirectChatActivity;

import java.util.Objects;

/**
 * This is the ad-close callback handed to MetaAdManager.showInterstitialAd. When the ad finishes,
 * it opens the screen chosen by target. Target 7, and any value outside 0–6, opens
 * EmptyMessageActivity.
 */
public final class MainActivityLauncher implements MetaAdManager.AdCloseCallback {
    public final MainActivity activity;
    public final int target;

    /**
     * The switch has only a default branch, so every target value stores the activity the same
     * way.
     */
    public MainActivityLauncher(MainActivity activity, int target) {
        this.target = target;
        switch (target) {
            default:
                this.activity = activity;
                break;
        }
    }

    @Override
    public final void onFinished() {
        // The targets come from MainClickListener's remapped actions, so changing a case number
        // here changes which button opens that screen.
        switch (this.target) {
            case 0:
                final Activity activity0 = this.activity;
                int defaultValue0 = MainActivity.defaultValue;
                // If the activity is null, this throws NullPointerException inside the ad callback
                // and no screen starts.
                Objects.requireNonNull(activity0);
                activity0.startActivity(new Intent(activity0, MultiPleMessageActivty.class));
                break;
            case 1:
                final Activity activity1 = this.activity;
                int defaultValue1 = MainActivity.defaultValue;
                Objects.requireNonNull(activity1);
                activity1.startActivity(new Intent(activity1, CaptionActivity.class));
                break;
            case 2:
                final Activity activity2 = this.activity;
                int defaultValue2 = MainActivity.defaultValue;
                Objects.requireNonNull(activity2);
                activity2.startActivity(new Intent(activity2, EmojiActivity.class));
                break;
            case 3:
                final Activity activity3 = this.activity;
                int defaultValue3 = MainActivity.defaultValue;
                Objects.requireNonNull(activity3);
                activity3.startActivity(new Intent(activity3, TextRepeterActivity.class));
                break;
            case 4:
                final Activity activity4 = this.activity;
                int defaultValue4 = MainActivity.defaultValue;
                Objects.requireNonNull(activity4);
                activity4.startActivity(new Intent(activity4, DirectChatActivity.class));
                break;
            case 5:
                final Activity activity5 = this.activity;
                int defaultValue5 = MainActivity.defaultValue;
                Objects.requireNonNull(activity5);
                activity5.startActivity(new Intent(activity5, DirectMessageActivity.class));
                break;
            case 6:
                final Activity activity6 = this.activity;
                int defaultValue6 = MainActivity.defaultValue;
                Objects.requireNonNull(activity6);
                activity6.startActivity(new Intent(activity6, WhatsUtilityActivity.class));
                break;
            default:
                final Activity activity = this.activity;
                int defaultValue = MainActivity.defaultValue;
                Objects.requireNonNull(activity);
                activity.startActivity(new Intent(activity, EmptyMessageActivity.class));
                break;
        }
    }
}
