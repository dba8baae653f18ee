/*
 * Draws into real bitmaps under Robolectric's native graphics so pixel values can be asserted. It
 * covers the DrawingScope rectangle and oval helpers, whose last argument is a mask of omitted
 * arguments, and per-component offset subtraction on packed sizes.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawingScopeTest {
    private static final long RED = ColorUtil.fromArgb(0xFFFF0000L);

    @Test
    public void drawRectDefaultsFillsFromOffsetToCanvasEdgeAndClearsWithGivenBlendMode() {
        Bitmap bitmap = Bitmap.createBitmap(100, 80, Bitmap.Config.ARGB_8888);
        // Density 1, so offsets and sizes are bitmap pixels.
        NodeDrawScope scope = new NodeDrawScope(new CanvasScope(new DrawCanvas(bitmap)), 1f, LayoutDir.Ltr);
        // size, alpha, colour filter and blend mode omitted
        DrawingScope.drawRectDefaults(scope, RED, SizeUtil.pack(10, 20), 0L, 0f, null, 4 | 8 | 32 | 64);
        // Offset (10, 20) with no size fills to the canvas edge, so both ends of that span, (10,
        // 20) and (99, 79), turn red while (9, 19), just outside, stays transparent 0.
        assertEquals(0xFFFF0000, bitmap.getPixel(10, 20));
        assertEquals(0xFFFF0000, bitmap.getPixel(99, 79));
        assertEquals(0, bitmap.getPixel(9, 19));
        // given blend mode 0 = CLEAR
        DrawingScope.drawRectDefaults(scope, RED, SizeUtil.pack(50, 40), SizeUtil.pack(10, 10), 1f, null, 0);
        // The 10x10 rectangle at (50, 40) clears its area to 0, while (61, 45), past its right
        // edge at 60, keeps the red from the first fill.
        assertEquals(0, bitmap.getPixel(55, 45));
        assertEquals(0xFFFF0000, bitmap.getPixel(61, 45));
    }

    @Test
    public void drawOvalDefaultsPaintsOverWithDefaultBlendMode() {
        Bitmap bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF0000FF);
        NodeDrawScope scope = new NodeDrawScope(new CanvasScope(new DrawCanvas(bitmap)), 1f, LayoutDir.Ltr);
        // The oval fills the 20x20 bounds, so the centre turns red while the corner (0, 0),
        // outside the ellipse, keeps the blue background.
        DrawingScope.drawOvalDefaults(scope, RED, 0L, SizeUtil.pack(20, 20), 1f, 0, 16);
        assertEquals(0xFFFF0000, bitmap.getPixel(10, 10));
        assertEquals(0xFF0000FF, bitmap.getPixel(0, 0));
    }

    @Test
    public void subtractOffsetsWorksPerComponentWithNegatives() {
        // (1, -2) minus (3, 5) gives (-2, -7), each component separately with its sign kept.
        long result = DrawingScope.subtractOffsets(SizeUtil.pack(1f, -2f), SizeUtil.pack(3f, 5f));
        assertEquals(-2f, Size.width(result), 0f);
        assertEquals(-7f, Size.height(result), 0f);
    }
}
