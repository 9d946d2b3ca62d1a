/*
 * Builds a CaptionsAdapter from an array by copying it into a new ArrayList, so the rows don't
 * share the caller's array.
 */
package adapters;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The captions of a category, in the rows of CaptionsAdapter.
 */
public class CategoryAdapter extends CaptionsAdapter {
    public CategoryAdapter(Context context, String[] captions) {
        super(context, new ArrayList<>(Arrays.asList(captions)));
    }
}
