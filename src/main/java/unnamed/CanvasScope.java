package unnamed;

import android.graphics.BlendMode;
import android.graphics.Paint;

/** The canvas and size a NodeDrawScope draws on, and the paint setup for each draw call. */
public final class CanvasScope {
    public static final class Params {
        public final DrawCanvas canvas;

        Params(DrawCanvas canvas) {
            this.canvas = canvas;
        }
    }

    public final Params params;
    private final long size;

    public CanvasScope(DrawCanvas canvas) {
        this.params = new Params(canvas);
        this.size = SizeUtil.pack(canvas.getWidth(), canvas.getHeight());
    }

    public long getSize() {
        return size;
    }

    /**
     * A new paint for one call. The brush's colour gets its alpha scaled by alpha (a null brush
     * leaves the paint's colour as it is and sets only the alpha);
     * blendMode is the index of an android.graphics.BlendMode (3 = SRC_OVER); filterQuality 0 turns
     * bitmap filtering off.
     */
    public Paint configurePaint(BrushSpec brush, DrawStyleSpec style, float alpha, ColorFilterSpec colorFilter, int blendMode, int filterQuality) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        if (brush != null) {
            int argb = (int) (brush.color >>> 32);
            paint.setColor(argb);
            paint.setAlpha(Math.round((argb >>> 24) * alpha));
        } else {
            paint.setAlpha(Math.round(255 * alpha));
        }
        if (style instanceof PathStyle) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(((PathStyle) style).width);
        }
        paint.setColorFilter(colorFilter == null ? null : colorFilter.filter);
        paint.setBlendMode(BlendMode.values()[blendMode]);
        paint.setFilterBitmap(filterQuality != 0);
        return paint;
    }
}
