/*
 * Ad-close callback that opens one feature screen of the main activity once an interstitial is
 * done. MainClickListener builds it with a numeric target, and onFinished maps that number to an
 * activity class and starts it from the stored MainActivity. Targets 0 to 6 each have their own
 * screen, and every other value, including 7, opens EmptyMessageActivity.
 */
package app.actions;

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

public final class MainActivityLauncher implements MetaAdManager.AdCloseCallback {
    public final MainActivity activity;
    /**
     * Screen selector read only in onFinished. It is not range-checked, so an unknown value
     * reaches the default screen instead of failing.
     */
    public final int target;

    public MainActivityLauncher(MainActivity activity, int target) {
        this.target = target;
        switch (target) {
            default:
                this.activity = activity;
                break;
        }
    }

    /**
     * Called as the close callback, where requireNonNull throws a NullPointerException before
     * startActivity if the launcher was built with a null activity. For example, target 4 starts
     * DirectChatActivity, and target 9 starts EmptyMessageActivity.
     */
    @Override
    public final void onFinished() {
        switch (this.target) {
            case 0:
                Objects.requireNonNull(activity);
                activity.startActivity(new Intent(activity, MultiPleMessageActivty.class));
                break;
            case 1:
                Objects.requireNonNull(activity);
                activity.startActivity(new Intent(activity, CaptionActivity.class));
                break;
            case 2:
                Objects.requireNonNull(activity);
                activity.startActivity(new Intent(activity, EmojiActivity.class));
                break;
            case 3:
                Objects.requireNonNull(activity);
                activity.startActivity(new Intent(activity, TextRepeterActivity.class));
                break;
            case 4:
                Objects.requireNonNull(activity);
                activity.startActivity(new Intent(activity, DirectChatActivity.class));
                break;
            case 5:
                Objects.requireNonNull(activity);
                activity.startActivity(new Intent(activity, DirectMessageActivity.class));
                break;
            case 6:
                Objects.requireNonNull(activity);
                activity.startActivity(new Intent(activity, WhatsUtilityActivity.class));
                break;
            default:
                Objects.requireNonNull(activity);
                activity.startActivity(new Intent(activity, EmptyMessageActivity.class));
                break;
        }
    }
}
