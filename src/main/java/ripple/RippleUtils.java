/*
 * Turns a possibly null ripple colour into a non-null ColorStateList, so drawables never receive
 * null. valueOf gives the same colour for every state.
 */
package ripple;

import android.content.res.ColorStateList;
import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RippleUtils {

    /**
     * The ripple colour to hand to a drawable: no colour means a transparent ripple.
     */
    @NonNull
    public static ColorStateList sanitizeRippleDrawableColor(@Nullable ColorStateList rippleColor) {
        return rippleColor != null ? rippleColor : ColorStateList.valueOf(Color.TRANSPARENT);
    }
}
