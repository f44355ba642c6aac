// Stand-in for the image-loading library's multi transformation: applies several in order.
package f.c.a.m;

import android.graphics.Bitmap;

public class h_2<T extends Transformation> implements Transformation {
    private final T[] transformations;

    @SafeVarargs
    public h_2(T... transformations) { this.transformations = transformations; }

    @Override
    public Bitmap transform(Bitmap source) {
        for (T transformation : transformations) source = transformation.transform(source);
        return source;
    }
}
