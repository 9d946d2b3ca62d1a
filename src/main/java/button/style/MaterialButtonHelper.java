/*
 * Builds and maintains a MaterialButton's background as layered shape drawables. updateBackground
 * makes a stroke layer and a background layer from the current shape model and wraps them with the
 * stored insets. It places them under a RippleDrawable with a white mask, sets the result as the
 * button background and keeps it in layerDrawable. The getters find the stroke, background and
 * outer layers in that structure by index. This lets updateShapeAppearance and updateColors change
 * an existing background in place. Insets, stroke and tints must be set before updateBackground
 * reads them.
 */
package button.style;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import color.MaterialColors;

import com.google.android.material.button.MaterialButton;

import seltanex.gbversion.gbtool.R;

import ripple.RippleDrawableCompat;
import ripple.RippleUtils;

import shape.MaterialShapeDrawable;
import shape.ShapeAppearanceModel;
import shape.Shapeable;

public class MaterialButtonHelper {

    public static final boolean isPreLollipop;
    public static final boolean supportsRipple;
    public final MaterialButton button;

    @NonNull
    public ShapeAppearanceModel shapeAppearanceModel;

    public int insetLeft;
    public int insetRight;
    public int insetTop;
    public int insetBottom;

    public int strokeWidth;

    @Nullable
    public PorterDuff.Mode tintMode;

    @Nullable
    public ColorStateList backgroundTintList;

    @Nullable
    public ColorStateList strokeColor;

    @Nullable
    public ColorStateList rippleColor;

    @Nullable
    public Drawable fillDrawable;
    /**
     * When true, the stroke layer's stroke uses the theme's colorSurface; otherwise it uses 0, a
     * fully transparent color.
     */
    public boolean useColorSurface = false;
    public int unusedSize;
    public boolean unusedFlag;
    /**
     * While false, updatePadding rebuilds the background, and so does updateShapeAppearance on SDK
     * 22 and below.
     */
    public boolean isPaddingInitialized = false;
    public boolean hasPendingUpdate = false;
    public int elevation;
    /**
     * Holds the RippleDrawable itself, with the content at layer 0 and the mask at layer 1, or in
     * the other branch the three-layer stack. It is null until updateBackground runs, and until
     * then every getter returns null.
     */
    @Nullable
    @VisibleForTesting
    public LayerDrawable layerDrawable;

    static {
        supportsRipple = true;
        // SDK 22 and below takes the rebuild path in updateShapeAppearance.
        isPreLollipop = Build.VERSION.SDK_INT <= 22;
    }

    public MaterialButtonHelper(MaterialButton button, ShapeAppearanceModel shapeAppearanceModel) {
        this.button = button;
        this.shapeAppearanceModel = shapeAppearanceModel;
    }

    public void updateShapeAppearance(ShapeAppearanceModel model) {
        this.shapeAppearanceModel = model;
        if (isPreLollipop && !isPaddingInitialized) {
            // Rebuilding the background resets the padding, so it is restored afterwards
            int paddingStart = button.getPaddingStart();
            int paddingTop = button.getPaddingTop();
            int paddingEnd = button.getPaddingEnd();
            int paddingBottom = button.getPaddingBottom();
            this.updateBackground();
            button.setPaddingRelative(paddingStart, paddingTop, paddingEnd, paddingBottom);
        } else {
            // Otherwise the new model is pushed into each existing layer, and each layer is
            // invalidated so it redraws.
            if (this.getBackgroundDrawable() != null) {
                MaterialShapeDrawable backgroundDrawable = this.getBackgroundDrawable();
                backgroundDrawable.drawableState.shapeAppearanceModel = model;
                backgroundDrawable.invalidateSelf();
            }

            if (this.getStrokeDrawable() != null) {
                MaterialShapeDrawable strokeDrawable = this.getStrokeDrawable();
                strokeDrawable.drawableState.shapeAppearanceModel = model;
                strokeDrawable.invalidateSelf();
            }

            if (this.getOuterShapeDrawable() != null) {
                this.getOuterShapeDrawable().setShapeAppearanceModel(model);
            }

        }
    }

    /**
     * Padding moves by the change in each inset, so content keeps its place within the background.
     * With insetTop 4 and paddingTop 20, calling updatePadding(10, …) sets paddingTop to 20 + 10 -
     * 4 = 26.
     */
    public final void updatePadding(int top, int bottom) {
        int paddingStart = button.getPaddingStart();
        int paddingTop = button.getPaddingTop();
        int paddingEnd = button.getPaddingEnd();
        int paddingBottom = button.getPaddingBottom();

        int oldInsetTop = insetTop;
        int oldInsetBottom = insetBottom;
        insetBottom = bottom;
        insetTop = top;

        if (!isPaddingInitialized) {
            updateBackground();
        }

        button.setPaddingRelative(paddingStart, paddingTop + top - oldInsetTop, paddingEnd, paddingBottom + bottom - oldInsetBottom);
    }

    public final void updateBackground() {
        Drawable rippleDrawable;
        MaterialShapeDrawable backgroundDrawable;
        backgroundDrawable = new MaterialShapeDrawable(shapeAppearanceModel);
        backgroundDrawable.initializeElevationOverlay(button.getContext());
        backgroundDrawable.setTintList(backgroundTintList);
        if (tintMode != null) {
            backgroundDrawable.setTintMode(tintMode);
        }

        backgroundDrawable.setStroke(strokeWidth, strokeColor);
        MaterialShapeDrawable strokeDrawable = new MaterialShapeDrawable(shapeAppearanceModel);
        // The stroke layer draws only an outline over a transparent fill and sits under the tinted
        // background layer.
        strokeDrawable.setTint(Color.TRANSPARENT);
        strokeDrawable.setStroke(strokeWidth, useColorSurface ? MaterialColors.getColor(button, R.attr.colorSurface) : 0);
        if (supportsRipple) {
            fillDrawable = new MaterialShapeDrawable(shapeAppearanceModel);
            // As the ripple mask, only its alpha is used, so the ripple keeps the button shape.
            fillDrawable.setTint(Color.WHITE);
            // The insets apply only to the stroke and background layers; the mask keeps the full
            // bounds.
            rippleDrawable = new RippleDrawable(RippleUtils.sanitizeRippleDrawableColor(rippleColor), new InsetDrawable(new LayerDrawable(new Drawable[]{strokeDrawable, backgroundDrawable}), this.insetLeft, this.insetTop, this.insetRight, this.insetBottom), fillDrawable);
            layerDrawable = (LayerDrawable) rippleDrawable;
        } else {
            fillDrawable = new RippleDrawableCompat(shapeAppearanceModel);
            ((RippleDrawableCompat) fillDrawable).setTintList(RippleUtils.sanitizeRippleDrawableColor(rippleColor));
            layerDrawable = new LayerDrawable(new Drawable[]{strokeDrawable, backgroundDrawable, fillDrawable});
            rippleDrawable = new InsetDrawable(layerDrawable, insetLeft, insetTop, insetRight, insetBottom);
        }

        button.setBackground(rippleDrawable);
        // The layers carry their own tints, so the button's style tint must not filter them.
        button.setSupportBackgroundTintList(null);
        // Elevation is applied to the new background layer after it is attached, so a rebuild
        // keeps the stored elevation.
        MaterialShapeDrawable materialDrawable = this.getBackgroundDrawable();
        if (materialDrawable != null) {
            materialDrawable.setElevation(this.elevation);
        }

    }

    @Nullable
    public Shapeable getOuterShapeDrawable() {
        // With the RippleDrawable's two layers this returns layer 1, the white mask. With three
        // layers it returns layer 2, the compat ripple. Fewer than two layers gives null.
        return this.layerDrawable != null && this.layerDrawable.getNumberOfLayers() > 1 ? (Shapeable) (this.layerDrawable.getNumberOfLayers() > 2 ? this.layerDrawable.getDrawable(2) : this.layerDrawable.getDrawable(1)) : null;
    }

    @Nullable
    public MaterialShapeDrawable getBackgroundDrawable() {
        return this.getMaterialDrawable(false);
    }

    /**
     * With ripple support, layer 0 is the InsetDrawable. Its wrapped LayerDrawable holds the
     * stroke at index 0 and the background at index 1, and forceStroke picks index 0.
     */
    public final MaterialShapeDrawable getMaterialDrawable(boolean forceStroke) {
        if (this.layerDrawable != null && this.layerDrawable.getNumberOfLayers() > 0) {
            boolean rippleSupported = supportsRipple;
            LayerDrawable layerDrawable = this.layerDrawable;
            if (rippleSupported) {
                layerDrawable = (LayerDrawable) ((InsetDrawable) this.layerDrawable.getDrawable(0)).getDrawable();
            }

            return (MaterialShapeDrawable) layerDrawable.getDrawable(!forceStroke ? 1 : 0);
        } else {
            return null;
        }
    }

    @Nullable
    public final MaterialShapeDrawable getStrokeDrawable() {
        return this.getMaterialDrawable(true);
    }

    public final void updateColors() {
        // Only the stroke settings change here; fills and the ripple are untouched. Nothing
        // happens before a background exists.
        MaterialShapeDrawable materialDrawable = this.getBackgroundDrawable();
        MaterialShapeDrawable strokeDrawable = this.getStrokeDrawable();
        if (materialDrawable != null) {
            materialDrawable.setStroke(this.strokeWidth, this.strokeColor);
            if (strokeDrawable != null) {
                int colorSurface = this.useColorSurface ? MaterialColors.getColor(button, R.attr.colorSurface) : 0;
                strokeDrawable.setStroke(strokeWidth, colorSurface);
            }
        }

    }

}
