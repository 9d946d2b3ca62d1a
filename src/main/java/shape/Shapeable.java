/*
 * MaterialShapeDrawable implements it by storing the model and then redrawing.
 */
package shape;

/**
 * A drawable whose outline follows a ShapeAppearanceModel that can be swapped.
 */
public interface Shapeable {
    void setShapeAppearanceModel(ShapeAppearanceModel shapeAppearanceModel);
}
