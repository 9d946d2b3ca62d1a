/*
 * Checks how MaterialButtonHelper builds and updates the button background. setUp gives the
 * activity the app theme before it is set up, so the button is created under that theme. It then
 * sets insets 1, 2, 3, 4, a 2 px red stroke and a blue tint on the helper's fields; these take
 * effect only when updateBackground or an update method runs. The background is a ripple whose
 * first layer is an inset holding a stroke drawable under a background drawable, with the fill
 * drawable as its mask.
 */
package button.style;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import seltanex.gbversion.gbtool.R;
import shape.MaterialShapeDrawable;
import shape.ShapeAppearanceModel;

@RunWith(RobolectricTestRunner.class)
public class MaterialButtonHelperTest {
    private MaterialButton button;
    private MaterialButtonHelper helper;

    @Before
    public void setUp() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        button = new MaterialButton(controller.setup().get());
        helper = new MaterialButtonHelper(button, new ShapeAppearanceModel(8));
        helper.insetLeft = 1;
        helper.insetTop = 2;
        helper.insetRight = 3;
        helper.insetBottom = 4;
        helper.strokeWidth = 2;
        helper.strokeColor = ColorStateList.valueOf(Color.RED);
        helper.backgroundTintList = ColorStateList.valueOf(Color.BLUE);
    }

    private static Rect padding(Drawable drawable) {
        Rect padding = new Rect();
        drawable.getPadding(padding);
        return padding;
    }

    @Test
    public void updateBackgroundInstallsRippleOverInsetLayers() {
        // Nothing is built until updateBackground runs.
        assertNull(helper.getBackgroundDrawable());
        assertNull(helper.getStrokeDrawable());
        assertNull(helper.getOuterShapeDrawable());
        helper.updateBackground();
        RippleDrawable ripple = (RippleDrawable) button.getBackground();
        assertSame(helper.layerDrawable, ripple);
        assertEquals(2, ripple.getNumberOfLayers());
        assertSame(helper.fillDrawable, ripple.findDrawableByLayerId(android.R.id.mask));
        assertSame(helper.fillDrawable, helper.getOuterShapeDrawable());
        InsetDrawable inset = (InsetDrawable) ripple.getDrawable(0);
        // An InsetDrawable reports its insets as padding, so the padding equals the helper's left,
        // top, right and bottom insets.
        assertEquals(new Rect(1, 2, 3, 4), padding(inset));
        LayerDrawable layers = (LayerDrawable) inset.getDrawable();
        MaterialShapeDrawable stroke = helper.getStrokeDrawable();
        MaterialShapeDrawable background = helper.getBackgroundDrawable();
        // Layer 1 draws after layer 0, so the background, with its tint and stroke, paints over
        // the stroke drawable.
        assertEquals(Arrays.asList(stroke, background), Arrays.asList(layers.getDrawable(0), layers.getDrawable(1)));
        assertSame(helper.backgroundTintList, background.drawableState.tintList);
        assertSame(helper.strokeColor, background.drawableState.strokeColor);
        // The stroke drawable gets transparent colours unless useColorSurface is set, as the
        // in-place update test shows.
        assertEquals(0, stroke.drawableState.tintList.getDefaultColor());
        assertEquals(0, stroke.drawableState.strokeColor.getDefaultColor());
    }

    /** The button's style tint (colorPrimary) must not show over the helper's own colours. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void drawsItsOwnStrokeAndTint() {
        // NATIVE graphics mode renders real pixels into the bitmap, so the colours can be read
        // back.
        helper.strokeWidth = 4;
        helper.updateBackground();
        Bitmap bitmap = Bitmap.createBitmap(100, 40, Bitmap.Config.ARGB_8888);
        button.getBackground().setBounds(0, 0, 100, 40);
        button.getBackground().draw(new Canvas(bitmap));
        // The background spans x 1 to 97 inside the insets, and a 4 px stroke inset by 2 covers x
        // 1 to 5; x 2 at mid-height is clear of the 8 px corners, so it is pure red.
        assertEquals(Color.RED, bitmap.getPixel(2, 20));
        // The centre lies inside the stroke, so it shows the fill tint alone.
        assertEquals(Color.BLUE, bitmap.getPixel(50, 20));
    }

    @Test
    public void updateShapeAndColorsChangeTheDrawablesInPlace() {
        helper.updateBackground();
        MaterialShapeDrawable background = helper.getBackgroundDrawable();
        MaterialShapeDrawable stroke = helper.getStrokeDrawable();
        ShapeAppearanceModel model = new ShapeAppearanceModel(12);
        helper.updateShapeAppearance(model);
        helper.strokeWidth = 6;
        helper.strokeColor = ColorStateList.valueOf(Color.GREEN);
        helper.useColorSurface = true;
        helper.updateColors();
        // The update calls change the drawables built by updateBackground rather than replacing
        // them.
        assertSame(background, helper.getBackgroundDrawable());
        assertSame(stroke, helper.getStrokeDrawable());
        assertSame(model, stroke.drawableState.shapeAppearanceModel);
        assertSame(model, ((MaterialShapeDrawable) helper.getOuterShapeDrawable()).drawableState.shapeAppearanceModel);
        // The light theme's colorSurface is white.
        assertEquals(Color.WHITE, stroke.drawableState.strokeColor.getDefaultColor());
        // Bounds set on the ripple pass down through the inset to the background drawable, and its
        // draw uses them.
        button.getBackground().setBounds(0, 0, 100, 40);
        List<String> drawn = new ArrayList<>();
        // Overriding only drawRoundRect records each call's rect, x radius, paint style, colour
        // and stroke width instead of drawing.
        background.draw(new Canvas() {
            @Override
            public void drawRoundRect(RectF rect, float rx, float ry, Paint paint) {
                drawn.add(rect.toShortString() + rx + paint.getStyle() + paint.getColor() + paint.getStrokeWidth());
            }
        });
        // Fill: bounds [1,2]-[97,36] after the insets, radius 12, white paint (-1, because the
        // tint goes in the filter) with default width 0. Stroke: width 6 insets by 3 to
        // [4,5]-[94,33], radius 12 - 3 = 9, in green.
        assertEquals(Arrays.asList("[1.0,2.0][97.0,36.0]12.0FILL-10.0", "[4.0,5.0][94.0,33.0]9.0STROKE" + Color.GREEN + "6.0"), drawn);
    }

    @Test
    public void updatePaddingShiftsPaddingByTheInsetChange() {
        button.setPaddingRelative(5, 20, 7, 30);
        helper.updatePadding(10, 1);
        assertEquals(new Rect(1, 10, 3, 1), padding(helper.layerDrawable.getDrawable(0)));
        // The inset change is added to the button's padding: top 20 + (10 - 2) = 28, bottom 30 +
        // (1 - 4) = 27, with start and end kept.
        assertEquals(Arrays.asList(5, 28, 7, 27), Arrays.asList(button.getPaddingStart(), button.getPaddingTop(), button.getPaddingEnd(), button.getPaddingBottom()));
        Drawable built = button.getBackground();
        helper.isPaddingInitialized = true;
        // With isPaddingInitialized set, the call keeps the same background object but still
        // shifts the top padding: 28 + (0 - 10) = 18.
        helper.updatePadding(0, 1);
        assertSame(built, button.getBackground());
        assertEquals(18, button.getPaddingTop());
    }
}
