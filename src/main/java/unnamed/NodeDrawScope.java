/*
 * Implements drawing calls by turning packed offsets and sizes into RectF bounds, asking
 * canvasScope to configure a Paint from a brush or colour, style, alpha, colour filter and blend
 * mode, and drawing on the canvas held in canvasScope.params. Calls without a blend-mode parameter
 * pass 3. Every call except the bitmap one passes 1 as the last configurePaint argument, and the
 * bitmap call passes its filter quality there. The draw context asks canvasScope for its size at
 * each call.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.RectF;

/**
 * The project's DrawingScope: draws on its canvasScope's canvas. Offsets, sizes and corner radii
 * are packed floats (x high, y low); colours are the packed 64-bit form; blend modes are
 * android.graphics.BlendMode indices.
 */
public final class NodeDrawScope implements DrawingScope {
    public final CanvasScope canvasScope;
    private final float density;
    private final LayoutDir layoutDirection;

    public NodeDrawScope(CanvasScope canvasScope, float density, LayoutDir layoutDirection) {
        this.canvasScope = canvasScope;
        this.density = density;
        this.layoutDirection = layoutDirection;
    }

    /**
     * The packed offset gives left and top, and the packed size extends them: topLeft (10, 20)
     * with size (30, 40) gives RectF(10, 20, 40, 60).
     */
    private static RectF rect(long topLeft, long size) {
        float left = Size.width(topLeft);
        float top = Size.height(topLeft);
        return new RectF(left, top, left + Size.width(size), top + Size.height(size));
    }

    /**
     * Read through canvasScope.params on each call rather than stored, so drawing goes to
     * whichever canvas the params hold at that moment.
     */
    private DrawCanvas canvas() {
        return canvasScope.params.canvas;
    }

    @Override
    public float getDensity() {
        return density;
    }

    @Override
    public LayoutDir getLayoutDirection() {
        return layoutDirection;
    }

    @Override
    public DrawContextHandle getDrawContext() {
        // A method reference, so size() asks canvasScope for its size on every call rather than
        // keeping a copy taken now.
        return canvasScope::getSize;
    }

    public void drawRectBrush(BrushSpec brush, long topLeft, long size, float alpha, DrawStyleSpec style) {
        canvas().drawRect(rect(topLeft, size), canvasScope.configurePaint(brush, style, alpha, null, 3, 1));
    }

    public void drawRoundRectBrush(BrushSpec brush, long topLeft, long size, long cornerRadius, float alpha, DrawStyleSpec style) {
        // The packed radius gives the x radius from its width half and the y radius from its
        // height half, so corners can be elliptical.
        canvas().drawRoundRect(rect(topLeft, size), Size.width(cornerRadius), Size.height(cornerRadius), canvasScope.configurePaint(brush, style, alpha, null, 3, 1));
    }

    @Override
    public void drawArc(long color, float startAngle, float sweepAngle, long topLeft, long size, DrawStyleSpec style) {
        // useCenter is false, so Canvas draws the arc alone, with no wedge to the centre; the
        // colour is wrapped as a BrushSpec at full alpha.
        canvas().drawArc(rect(topLeft, size), startAngle, sweepAngle, false, canvasScope.configurePaint(new BrushSpec(color), style, 1.0f, null, 3, 1));
    }

    @Override
    public void drawOval(long color, long topLeft, long size, float alpha, int blendMode) {
        // Ovals are always filled; alpha and blend mode come from the caller.
        canvas().drawOval(rect(topLeft, size), canvasScope.configurePaint(new BrushSpec(color), FillStyle.INSTANCE, alpha, null, blendMode, 1));
    }

    @Override
    public void drawCircle(float radius, long color, long center) {
        // The packed center's width half is x and its height half is y.
        canvas().drawCircle(Size.width(center), Size.height(center), radius, canvasScope.configurePaint(new BrushSpec(color), FillStyle.INSTANCE, 1.0f, null, 3, 1));
    }

    /** Draws the path in the colour given as the long argument. */
    @Override
    public void drawImageOffset(PathShape path, long color, DrawStyleSpec style) {
        // Uses full alpha and blend mode 3, unlike drawImageStyled, which takes both from the
        // caller.
        canvas().drawPath(path.path, canvasScope.configurePaint(new BrushSpec(color), style, 1.0f, null, 3, 1));
    }

    @Override
    public void drawRect(long color, long topLeft, long size, float alpha, ColorFilterSpec colorFilter, int blendMode) {
        canvas().drawRect(rect(topLeft, size), canvasScope.configurePaint(new BrushSpec(color), FillStyle.INSTANCE, alpha, colorFilter, blendMode, 1));
    }

    @Override
    public void drawImageStyled(PathShape path, BrushSpec brush, float alpha, DrawStyleSpec style, int blendMode) {
        canvas().drawPath(path.path, canvasScope.configurePaint(brush, style, alpha, null, blendMode, 1));
    }

    /** A filled rectangle with rounded corners; the last argument is the packed corner radius. */
    @Override
    public void drawRectColor(long color, long topLeft, long size, long cornerRadius) {
        // Delegates with full alpha and a fill, so colour and brush rounded rectangles share one
        // drawing path.
        drawRoundRectBrush(new BrushSpec(color), topLeft, size, cornerRadius, 1.0f, FillStyle.INSTANCE);
    }

    /** Draws the part of the image at srcOffset of srcSize scaled into dstSize at the origin. */
    @Override
    public void drawPathFill(BitmapImage image, long srcOffset, long srcSize, long dstSize, float alpha, ColorFilterSpec colorFilter, int filterQuality) {
        // Canvas.drawBitmap takes an integer source Rect, so the edges are rounded: offset (0.4,
        // 0.6) with size (10, 10) gives Rect(0, 1, 10, 11).
        RectF src = rect(srcOffset, srcSize);
        // The destination rect(0L, dstSize) starts at the origin, no brush is given, and the
        // caller's filter quality takes the place of the usual 1.
        canvas().drawBitmap(image.bitmap, new Rect(Math.round(src.left), Math.round(src.top), Math.round(src.right), Math.round(src.bottom)),
                rect(0L, dstSize), canvasScope.configurePaint(null, FillStyle.INSTANCE, alpha, colorFilter, 3, filterQuality));
    }
}
