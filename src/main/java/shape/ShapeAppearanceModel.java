/*
 * The radius is final, so changing the corners means passing a new model to
 * setShapeAppearanceModel.
 */
package shape;

/**
 * The outline of a shape: a rect whose corners are rounded by one radius, in pixels.
 */
public class ShapeAppearanceModel {
    public final float cornerRadius;

    public ShapeAppearanceModel(float cornerRadius) {
        this.cornerRadius = cornerRadius;
    }
}
