// Stand-in for the image-loading library's request options: a transformation applied to the loaded bitmap.
package f.c.a.q;

import f.c.a.m.Transformation;

public class f_2 {
    public final Transformation transformation;

    public f_2(Transformation transformation) { this.transformation = transformation; }

    public static f_2 f0(Transformation transformation) { return new f_2(transformation); }
}
