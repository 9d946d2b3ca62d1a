// Stand-in: ContextCompat.checkSelfPermission under the shrunk name the code uses; it hands on to androidx core.
package c0;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class b_2 {
    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
