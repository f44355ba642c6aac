// Stand-in for the image-loading library's request builder: decodes the source, transforms it, sets it on the view.
package f.c.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;
import android.widget.ImageView;

import java.io.InputStream;

import f.c.a.q.f_2;

public class RequestBuilder {
    public final Context context;
    public final String source;
    public f_2 options;

    public RequestBuilder(Context context, String source) {
        this.context = context;
        this.source = source;
    }

    public RequestBuilder a(f_2 options) {
        this.options = options;
        return this;
    }

    /** Loads into the view; a source that cannot be read leaves the view as it is. */
    public void q0(ImageView view) {
        Bitmap bitmap = decode();
        if (bitmap == null) return;
        if (options != null) bitmap = options.apply(bitmap);
        view.setImageBitmap(bitmap);
    }

    private Bitmap decode() {
        if (source == null || source.isEmpty()) return null;
        String lower = source.toLowerCase();
        if (lower.startsWith("http://") || lower.startsWith("https://")) return null;
        try {
            if (lower.startsWith("content://") || lower.startsWith("file://")
                    || lower.startsWith("android.resource://")) {
                try (InputStream in = context.getContentResolver().openInputStream(Uri.parse(source))) {
                    return in == null ? null : BitmapFactory.decodeStream(in);
                }
            }
            return BitmapFactory.decodeFile(source);
        } catch (Exception e) {
            Log.w("ImageLoader", "cannot load " + source, e);
            return null;
        }
    }
}
