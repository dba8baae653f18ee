/*
 * Drawing interface over a draw context, plus static helpers that fill in default arguments before
 * forwarding to the real draw calls. Each helper takes a mask whose bits mark which parameters the
 * caller omitted. A set bit replaces that argument with its default, and a clear bit keeps the
 * passed value. Offsets, sizes and centers are packed longs holding two floats, with x in the high
 * 32 bits and y in the low 32 bits.
 */
package unnamed;

public interface DrawingScope extends DensityScope {

    static void drawRectBrushDefaults(NodeDrawScope nodeScope, BrushSpec painter, long offset, long size, float alpha, DrawStyleSpec style, int mask) {
        long resolvedOffset;
        // Bit 2 resets the offset to packed zero, which is (0, 0); the offset is resolved first
        // because the default size for bit 4 is measured from it.
        if ((mask & 2) != 0) {
            resolvedOffset = 0;
        } else {
            resolvedOffset = offset;
        }
        // The default size is the canvas left over past the offset: a 400x300 canvas with offset
        // (50, 20) gives 350x280.
        long resolvedSize = (mask & 4) != 0 ? subtractOffsets(nodeScope.canvasScope.getSize(), resolvedOffset) : size;
        // Bit 8 makes alpha fully opaque, and bit 16 draws with FillStyle.INSTANCE.
        float resolvedAlpha = (mask & 8) != 0 ? 1.0f : alpha;
        DrawStyleSpec resolvedStyle = (mask & 16) != 0 ? FillStyle.INSTANCE : style;
        nodeScope.drawRectBrush(painter, resolvedOffset, resolvedSize, resolvedAlpha, resolvedStyle);
    }

    /**
     * Subtracts packed float pairs component by component, rebuilding from raw bits and masking
     * the low word so a negative y does not sign-extend into x. Example: (100, 50) minus (10, 5)
     * is (90, 45).
     */
    static long subtractOffsets(long a, long b) {
        float aX = Float.intBitsToFloat((int) (a >> 32));
        float aY = Float.intBitsToFloat((int) (a & 0xffffffffL));
        float bX = Float.intBitsToFloat((int) (b >> 32));
        float bY = Float.intBitsToFloat((int) (b & 0xffffffffL));
        return ((long) Float.floatToRawIntBits(aX - bX)) << 32 | (Float.floatToRawIntBits(aY - bY) & 0xffffffffL);
    }

    static void drawPathBrushDefaults(DrawingScope receiver, PathShape path, BrushSpec brush, float alpha, PathStyle pathStyle, int mask) {
        float opacity = (mask & 4) != 0 ? 1.0f : alpha;
        DrawStyleSpec style = (mask & 8) != 0 ? FillStyle.INSTANCE : pathStyle;
        // Blend mode is 3 when bit 32 is set and 0 otherwise; this helper takes no blend-mode
        // argument of its own.
        int blendMode = (mask & 32) != 0 ? 3 : 0;
        receiver.drawImageStyled(path, brush, opacity, style, blendMode);
    }

    static void drawRectDefaults(DrawingScope receiver, long color, long offset, long size, float alpha2, ColorFilterSpec colorFilter, int flags2) {
        long resolvedOffset;
        if ((flags2 & 2) != 0) {
            resolvedOffset = 0;
        } else {
            resolvedOffset = offset;
        }
        long resolvedSize = (flags2 & 4) != 0 ? subtractOffsets(receiver.getSize(), resolvedOffset) : size;
        float resolvedAlpha = (flags2 & 8) != 0 ? 1.0f : alpha2;
        // Bit 32 drops the color filter to null, and bit 64 sets blend mode 3 in place of 0.
        ColorFilterSpec resolvedColorFilter = (flags2 & 32) != 0 ? null : colorFilter;
        int blendMode = (flags2 & 64) != 0 ? 3 : 0;
        receiver.drawRect(color, resolvedOffset, resolvedSize, resolvedAlpha, resolvedColorFilter, blendMode);
    }

    static void drawLineDefaults(NodeDrawScope nodeScope, BrushSpec painter, long offset, long end, long strokeWidth, DrawStyleSpec style, int flags2) {
        long resolvedOffset;
        if ((flags2 & 2) != 0) {
            resolvedOffset = 0;
        } else {
            resolvedOffset = offset;
        }
        // As in the rect helpers, bit 4 derives the second packed value from the canvas size minus
        // the resolved offset.
        long resolvedEnd = (flags2 & 4) != 0 ? subtractOffsets(nodeScope.canvasScope.getSize(), resolvedOffset) : end;
        DrawStyleSpec resolvedStyle = (flags2 & 32) != 0 ? FillStyle.INSTANCE : style;
        nodeScope.drawRoundRectBrush(painter, resolvedOffset, resolvedEnd, strokeWidth, 1.0f, resolvedStyle);
    }

    static void drawPathDefaults(NodeDrawScope nodeScope, BitmapImage image, ColorFilterSpec colorFilter) {
        CanvasScope drawContext = nodeScope.canvasScope;
        // Draws directly on the underlying canvas with a paint set up for fill style, alpha 1, the
        // given color filter and mode 3.
        drawContext.params.canvas.drawBitmap(image, drawContext.configurePaint(null, FillStyle.INSTANCE, 1.0f, colorFilter, 3, 1));
    }

    static void drawOvalDefaults(DrawingScope receiver, long color, long topLeft, long size, float alpha2, int blendMode, int flags2) {
        int resolvedBlendMode = (flags2 & 16) != 0 ? 3 : blendMode;
        receiver.drawOval(color, topLeft, size, alpha2, resolvedBlendMode);
    }

    static void drawCircleDefaults(DrawingScope receiver, long color, float radius, long center, int flags2) {
        // Bit 4 centers the circle on the draw area through getCenter.
        long resolvedCenter = (flags2 & 4) != 0 ? receiver.getCenter() : center;
        receiver.drawCircle(radius, color, resolvedCenter);
    }

    static void drawImageOffsetDefaults(DrawingScope receiver, PathShape image, long offset, int flags2) {
        receiver.drawImageOffset(image, offset, FillStyle.INSTANCE);
    }

    static void drawPathOptions(DrawingScope receiver, BitmapImage path, long color, long brushColor, float alpha2, ColorFilterSpec colorFilter, int defaultFlags, int flags2) {
        // Bit 16 reuses color as the brush color, bit 32 sets alpha to 1, and bit 512 replaces
        // defaultFlags with 1.
        long resolvedBrushColor = (flags2 & 16) != 0 ? color : brushColor;
        float resolvedAlpha = (flags2 & 32) != 0 ? 1.0f : alpha2;
        int resolvedDrawStyleOrFlags = (flags2 & 512) != 0 ? 1 : defaultFlags;
        receiver.drawPathFill(path, 0L, color, resolvedBrushColor, resolvedAlpha, colorFilter, resolvedDrawStyleOrFlags);
    }

    /**
     * getSize and getCenter both read the draw context's size on every call rather than caching
     * it.
     */
    default long getSize() {
        return getDrawContext().size();
    }

    void drawArc(long color, float startAngle, float sweepAngle, long center, long size, DrawStyleSpec style);

    default long getCenter() {
        return SizeUtil.center(getDrawContext().size());
    }

    void drawOval(long color, long topLeft, long size, float alpha2, int blendMode);

    void drawCircle(float radius, long color, long center);

    void drawImageOffset(PathShape image, long offset, DrawStyleSpec style);

    void drawRect(long color, long topLeft, long size, float alpha2, ColorFilterSpec colorFilter, int blendMode);

    void drawImageStyled(PathShape image, BrushSpec painter, float alpha2, DrawStyleSpec style, int blendMode);

    void drawRectColor(long color, long topLeft, long size, long alpha2);

    void drawPathFill(BitmapImage path, long color, long lineWidth, long drawStyle, float alpha2, ColorFilterSpec colorFilter, int style);

    LayoutDir getLayoutDirection();

    DrawContextHandle getDrawContext();
}
