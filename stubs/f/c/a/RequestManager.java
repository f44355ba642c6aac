// Stand-in for the image-loading library's request manager: starts a load of a path or URI.
package f.c.a;

import android.content.Context;

public class RequestManager {
    public final Context context;

    public RequestManager(Context context) {
        this.context = context;
    }

    /** A file path, a content:// or file:// URI (an http(s) URL cannot be fetched here). */
    public RequestBuilder q(String source) {
        return new RequestBuilder(context, source);
    }
}
