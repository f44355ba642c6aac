// Stand-in for the image-loading library's request builder: decodes the source (web addresses off the
// main thread), transforms it, sets it on the view on the main thread.
package f.c.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

import f.c.a.q.f_2;

public class RequestBuilder {
    private final Context context;
    private final String source;
    private f_2 options;

    public RequestBuilder(Context context, String source) { this.context = context; this.source = source; }

    public RequestBuilder a(f_2 options) { this.options = options; return this; }

    public void q0(ImageView view) {
        if (!source.startsWith("http")) {
            show(view, decode());
            return;
        }
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Bitmap bitmap = decode();
            main.post(() -> show(view, bitmap));
        }).start();
    }

    private Bitmap decode() {
        try {
            if (source.startsWith("http")) {
                try (InputStream in = new URL(source).openStream()) {
                    return BitmapFactory.decodeStream(in);
                }
            }
            if (source.startsWith("content://") || source.startsWith("file://")) {
                try (InputStream in = context.getContentResolver().openInputStream(Uri.parse(source))) {
                    return BitmapFactory.decodeStream(in);
                }
            }
            return BitmapFactory.decodeFile(source);
        } catch (Exception e) {
            return null;
        }
    }

    private void show(ImageView view, Bitmap bitmap) {
        if (bitmap == null) return;
        view.setImageBitmap(options == null ? bitmap : options.transformation.transform(bitmap));
    }
}
