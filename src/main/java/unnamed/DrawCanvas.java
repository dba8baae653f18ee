package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/** An android.graphics.Canvas over a bitmap that can also draw a BitmapImage at its origin. */
public final class DrawCanvas extends Canvas {
    public DrawCanvas(Bitmap target) {
        super(target);
    }

    public void drawBitmap(BitmapImage image, Paint paint) {
        drawBitmap(image.bitmap, 0, 0, paint);
    }
}
