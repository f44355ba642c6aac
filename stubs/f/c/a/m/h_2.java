// Stand-in for the image-loading library's multi transformation: applies several in order.
package f.c.a.m;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public class h_2<T extends Transformation> implements Transformation {
    public final List<T> transformations;

    @SafeVarargs
    public h_2(T... transformations) {
        this.transformations = new ArrayList<>();
        for (T transformation : transformations) this.transformations.add(transformation);
    }

    @Override
    public Bitmap transform(Bitmap source) {
        Bitmap result = source;
        for (T transformation : transformations) {
            result = transformation.transform(result);
        }
        return result;
    }
}
