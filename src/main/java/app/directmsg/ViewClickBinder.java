package app.directmsg;

import android.view.View;

import seltanex.gbversion.gbtool.DirectMsg.DirectMessageActivity;

public final class ViewClickBinder {
    // Sets a click listener on the given view and returns the activity's view with the given id
    public static View attachClickListener(DirectMessageActivity directMessageActivity, int i, View view, int i2) {
        // The listener goes on the passed view, not the returned one, which is null when i2 isn't
        // found.
        view.setOnClickListener(new ActivityClickListener(directMessageActivity, i));
        return directMessageActivity.findViewById(i2);
    }
}
