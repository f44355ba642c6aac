// Stand-in for the image-transformations library's rounded-corner transformation (one corner or all).
package h.a.a.a;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import java.util.Arrays;

import f.c.a.m.Transformation;

public class b implements Transformation {
    public enum b_2 {ALL, TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT}

    public final int radius;
    public final int margin;
    public final b_2 cornerType;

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
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        Path path = new Path();
        path.addRoundRect(new RectF(margin, margin, width - margin, height - margin), radii(), Path.Direction.CW);
        new Canvas(result).drawPath(path, paint);
        return result;
    }

    /** Corner radii (x, y pairs) in the order top-left, top-right, bottom-right, bottom-left. */
    private float[] radii() {
        float[] radii = new float[8];
        int corner = -1;
        switch (cornerType) {
            case ALL:
                Arrays.fill(radii, radius);
                return radii;
            case TOP_LEFT:
                corner = 0;
                break;
            case TOP_RIGHT:
                corner = 1;
                break;
            case BOTTOM_RIGHT:
                corner = 2;
                break;
            case BOTTOM_LEFT:
                corner = 3;
                break;
        }
        radii[corner * 2] = radius;
        radii[corner * 2 + 1] = radius;
        return radii;
    }
}
