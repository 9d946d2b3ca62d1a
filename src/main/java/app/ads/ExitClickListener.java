/*
 * One listener type serves several buttons of ExitActivity, with the constructor's kind choosing
 * the action on click: 0 runs ExitActions.run, 1 closes the whole task stack with finishAffinity,
 * and any other value behaves as a back press.
 */
package app.ads;

import android.view.View;

import seltanex.gbversion.gbtool.ads.ExitActivity;

import util.ExitActions;

// Click listener for the buttons of ExitActivity
public final class ExitClickListener implements View.OnClickListener {

    public final ExitActivity exitActivity;

    public final int kind;

    public ExitClickListener(ExitActivity exitActivity, int kind) {
        this.kind = kind;
        this.exitActivity = exitActivity;
    }

    @Override
    public final void onClick(View view) {
        // Kind 2 and any unknown kind share the same back-press behaviour.
        switch (this.kind) {
            case 0:
                ExitActions.run(this.exitActivity);
                return;
            case 1:
                exitActivity.finishAffinity();
                return;
            case 2:
                exitActivity.onBackPressed();
                return;
            default:
                exitActivity.onBackPressed();
                return;
        }
    }
}
