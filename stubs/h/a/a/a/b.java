// Stand-in for the image-transformations library's rounded-corner transformation of one corner.
package h.a.a.a;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;

import f.c.a.m.Transformation;

public class b implements Transformation {
    /** In the order of Path's corner radii. */
    public enum b_2 {TOP_LEFT, TOP_RIGHT}

    private final int radius;
    private final int margin;
    private final b_2 cornerType;

    public b(int radius, int margin, b_2 cornerType) {
        this.radius = radius;
        this.margin = margin;
        this.cornerType = cornerType;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        float[] radii = new float[8];
        for (int i = 0; i < 8; i++) {
            if (i / 2 == cornerType.ordinal()) radii[i] = radius;
        }
        Path path = new Path();
        path.addRoundRect(new RectF(margin, margin, width - margin, height - margin), radii, Path.Direction.CW);
        Canvas canvas = new Canvas(result);
        canvas.clipPath(path);
        canvas.drawBitmap(source, 0, 0, null);
        return result;
    }
}
