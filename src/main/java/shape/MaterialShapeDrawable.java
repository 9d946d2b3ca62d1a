/*
 * Paints a rounded rect over its bounds and then, when a stroke width and colour are both set, an
 * outline inset by half the stroke width so it lies inside the fill. Setters write into the public
 * drawableState and call invalidateSelf. Each draw reads that state again and picks the tint and
 * stroke colours for the current state, so isStateful and onStateChange only report whether any
 * colour list varies. The tint is applied as a colour filter over a white paint. When
 * initializeElevationOverlay has run and the tint equals colorSurface, the tint is first lightened
 * by the theme's elevation overlay.
 */
package shape;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.ColorUtils;

import seltanex.gbversion.gbtool.R;

/**
 * Draws its bounds as a rect rounded by its ShapeAppearanceModel: filled in the tint, then stroked in the stroke
 * colour, each taken for the drawable's state.
 */
public class MaterialShapeDrawable extends Drawable implements Shapeable {

    /**
     * What the drawable draws. A model set here directly shows after invalidateSelf.
     */
    public static class MaterialShapeDrawableState {
        @NonNull
        public ShapeAppearanceModel shapeAppearanceModel;
        @Nullable
        public ColorStateList tintList;
        /**
         * SRC_IN keeps the source colour wherever the white fill has alpha, so the fill shows the
         * tint colour itself.
         */
        @NonNull
        public PorterDuff.Mode tintMode = PorterDuff.Mode.SRC_IN;
        /**
         * In pixels; 0 or less draws no stroke, and so does a null strokeColor.
         */
        public int strokeWidth;
        @Nullable
        public ColorStateList strokeColor;
        /**
         * In pixels; overlay divides it by the density to get dp, and a value of 0 or less leaves
         * the tint unchanged.
         */
        public float elevation;

        MaterialShapeDrawableState(@NonNull ShapeAppearanceModel shapeAppearanceModel) {
            this.shapeAppearanceModel = shapeAppearanceModel;
        }
    }

    public final MaterialShapeDrawableState drawableState;
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused by every draw; it is set from the bounds again before the stroke inset, so the insets
     * never add up across draws.
     */
    private final RectF rect = new RectF();
    /**
     * Ranges 0 to 255; it is set on the fill paint and scaled into the stroke colour's own alpha.
     */
    private int alpha = 255;
    @Nullable
    private ColorFilter colorFilter;
    // From initializeElevationOverlay: the overlay colour (0 when the theme has no overlay), the surface colour it
    // lightens and the density that turns the elevation into dp.
    private int overlayColor;
    private int surfaceColor;
    private float density = 1;

    public MaterialShapeDrawable(@NonNull ShapeAppearanceModel shapeAppearanceModel) {
        drawableState = new MaterialShapeDrawableState(shapeAppearanceModel);
        // The fill is white under the tint filter, so the tint mode decides what shows.
        fillPaint.setColor(0xFFFFFFFF);
        strokePaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Reads the theme's elevation overlay: with elevationOverlayEnabled (dark themes), a fill of colorSurface is
     * lightened by elevationOverlayColor, the more the higher the elevation.
     */
    public void initializeElevationOverlay(Context context) {
        TypedArray a = context.obtainStyledAttributes(new int[]{R.attr.colorSurface, R.attr.elevationOverlayColor, R.attr.elevationOverlayEnabled});
        surfaceColor = a.getColor(0, 0);
        // Index 2 is the enable flag; the colour is read only when it is true, otherwise 0 is
        // left, which is the value overlay treats as no overlay.
        overlayColor = a.getBoolean(2, false) ? a.getColor(1, 0) : 0;
        // The array goes back to a shared pool, so recycle comes after the last read.
        a.recycle();
        density = context.getResources().getDisplayMetrics().density;
    }

    @Override
    public void setTintList(@Nullable ColorStateList tint) {
        drawableState.tintList = tint;
        invalidateSelf();
    }

    @Override
    public void setTintMode(@NonNull PorterDuff.Mode tintMode) {
        drawableState.tintMode = tintMode;
        invalidateSelf();
    }

    public void setStroke(int strokeWidth, @Nullable ColorStateList strokeColor) {
        drawableState.strokeWidth = strokeWidth;
        drawableState.strokeColor = strokeColor;
        invalidateSelf();
    }

    public void setStroke(int strokeWidth, int strokeColor) {
        // A single colour becomes a list with that colour for every state, so it never makes the
        // drawable stateful.
        setStroke(strokeWidth, ColorStateList.valueOf(strokeColor));
    }

    public void setElevation(float elevation) {
        drawableState.elevation = elevation;
        invalidateSelf();
    }

    @Override
    public void setShapeAppearanceModel(ShapeAppearanceModel shapeAppearanceModel) {
        drawableState.shapeAppearanceModel = shapeAppearanceModel;
        invalidateSelf();
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        int[] state = getState();
        float radius = drawableState.shapeAppearanceModel.cornerRadius;
        ColorStateList tint = drawableState.tintList;
        fillPaint.setAlpha(alpha);
        // An explicit colour filter takes priority over the tint, and with neither the paint has
        // no filter and the fill is plain white; otherwise a new filter is built on each draw from
        // the tint's colour for the current state.
        fillPaint.setColorFilter(colorFilter != null || tint == null ? colorFilter
                : new PorterDuffColorFilter(overlay(tint.getColorForState(state, tint.getDefaultColor())), drawableState.tintMode));
        rect.set(getBounds());
        canvas.drawRoundRect(rect, radius, radius, fillPaint);
        ColorStateList stroke = drawableState.strokeColor;
        if (drawableState.strokeWidth > 0 && stroke != null) {
            int color = stroke.getColorForState(state, stroke.getDefaultColor());
            // setColor also overwrites the paint's alpha, so the combined alpha has to be written
            // after it.
            strokePaint.setColor(color);
            // Example: a stroke colour with alpha 128 under drawable alpha 128 paints with 128 *
            // 128 / 255 = 64.
            strokePaint.setAlpha(Color.alpha(color) * alpha / 255);
            strokePaint.setColorFilter(colorFilter);
            strokePaint.setStrokeWidth(drawableState.strokeWidth);
            // A stroke is centred on its path: inset by half its width, it stays inside the bounds and the fill.
            float half = drawableState.strokeWidth / 2f;
            rect.inset(half, half);
            // Example: bounds 100 x 40, radius 8, width 4: the fill covers [0,0]-[100,40] with
            // radius 8 and the stroke path runs [2,2]-[98,38] with radius 6; a radius below half
            // the width clamps to 0.
            canvas.drawRoundRect(rect, Math.max(0, radius - half), Math.max(0, radius - half), strokePaint);
        }
    }

    private int overlay(int color) {
        // The tint has to equal colorSurface exactly, alpha included; any other tint, a zero
        // elevation or a missing overlay colour returns the colour unchanged.
        if (overlayColor == 0 || drawableState.elevation <= 0 || color != surfaceColor) {
            return color;
        }
        // About 5% at 1dp up to 16% at 24dp, after the dark theme's table of overlays by elevation.
        float fraction = 0.02f + 0.045f * (float) Math.log(drawableState.elevation / density + 1);
        return ColorUtils.compositeColors(ColorUtils.setAlphaComponent(overlayColor, Math.round(fraction * 255)), color);
    }

    @Override
    public boolean isStateful() {
        ColorStateList tint = drawableState.tintList;
        ColorStateList stroke = drawableState.strokeColor;
        // A stateful stroke list counts even when strokeWidth is 0; the only cost is an extra
        // redraw.
        return (tint != null && tint.isStateful()) || (stroke != null && stroke.isStateful());
    }

    @Override
    protected boolean onStateChange(@NonNull int[] state) {
        // Colours are read for the state in draw: a stateful one needs a redraw.
        return isStateful();
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        this.colorFilter = colorFilter;
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Rounded corners and translucent colours can leave pixels uncovered, so the drawable
        // never reports itself opaque.
        return PixelFormat.TRANSLUCENT;
    }
}
