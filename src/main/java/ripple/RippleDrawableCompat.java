/*
 * Only passes the shape model on to MaterialShapeDrawable; all drawing comes from that class.
 */
package ripple;

import shape.MaterialShapeDrawable;
import shape.ShapeAppearanceModel;

/**
 * The ripple where RippleDrawable is not used: the button's shape filled with the ripple colour (the tint list) for
 * the button's state, e.g. shown while pressed.
 */
public class RippleDrawableCompat extends MaterialShapeDrawable {

    public RippleDrawableCompat(ShapeAppearanceModel shapeAppearanceModel) {
        super(shapeAppearanceModel);
    }
}
