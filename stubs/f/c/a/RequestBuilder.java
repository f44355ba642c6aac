// Stand-in for the image-loading library's request builder: decodes the source, transforms it, sets it on the view.
package f.c.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import java.io.InputStream;

import f.c.a.q.f_2;

public class RequestBuilder {
    private final Context context;
    private final String source;
    private f_2 options;

    public RequestBuilder(Context context, String source) { this.context = context; this.source = source; }

    public RequestBuilder a(f_2 options) { this.options = options; return this; }

    public void q0(ImageView view) {
        Bitmap bitmap = null;
        try {
            if (source.startsWith("content://") || source.startsWith("file://")) {
                try (InputStream in = context.getContentResolver().openInputStream(Uri.parse(source))) {
                    bitmap = BitmapFactory.decodeStream(in);
                }
            } else if (!source.startsWith("http")) {
                bitmap = BitmapFactory.decodeFile(source);
            }
        } catch (Exception ignored) {
        }
        if (bitmap == null) return;
        if (options != null) bitmap = options.transformation.transform(bitmap);
        view.setImageBitmap(bitmap);
    }
}
