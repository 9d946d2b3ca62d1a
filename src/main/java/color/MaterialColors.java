/*
 * Resolves a theme attribute to a colour int for the view's context.
 */
package color;

import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;

public class MaterialColors {

    /**
     * The colour that the view's theme gives the attribute; a colour resource (or the default of a colour list) is
     * read through its id.
     */
    public static int getColor(View view, int attr) {
        TypedValue value = new TypedValue();
        // With resolveRefs set to true, references are followed. resourceId is non-zero when the
        // value came from a resource; otherwise data holds the colour inline.
        view.getContext().getTheme().resolveAttribute(attr, value, true);
        return value.resourceId != 0 ? ContextCompat.getColor(view.getContext(), value.resourceId) : value.data;
    }
}
