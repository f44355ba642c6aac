// Stand-in for the image-loading library's bitmap transformation type.
package f.c.a.m;

import android.graphics.Bitmap;

public interface Transformation { Bitmap transform(Bitmap source); }
