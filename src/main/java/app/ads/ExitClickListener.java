package app.ads;

import android.app.Activity;
import android.view.View;

import androidx.activity.ComponentActivity;

import seltanex.gbversion.gbtool.ads.ExitActivity;

import util.ExitActions;

// Click listener for the buttons of ExitActivity
public final class ExitClickListener implements View.OnClickListener {

    public final ExitActivity exitActivity;

    public final int kind;

    /**
     * kind selects the action: 0 runs ExitActions, 1 closes the whole affinity, and any other
     * value acts as Back.
     */
    public ExitClickListener(ExitActivity exitActivity, int i) {
        this.kind = i;
        this.exitActivity = exitActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                int i = ExitActivity.defaultValue;
                ExitActions.run(this.exitActivity);
                return;
            case 1:
                Activity activity = this.exitActivity;
                int i2 = ExitActivity.defaultValue;
                // Finishes this activity and every activity below it in the task that shares its
                // affinity.
                activity.finishAffinity();
                return;
            case 2:
                ComponentActivity componentActivity = this.exitActivity;
                int i3 = ExitActivity.defaultValue;
                componentActivity.onBackPressed();
                return;
            // Same as case 2, so an unexpected kind falls back to Back.
            default:
                ComponentActivity componentActivity2 = this.exitActivity;
                int i4 = ExitActivity.defaultValue;
                componentActivity2.onBackPressed();
                return;
        }
    }
}
