// Stand-in for the image-loading library's request manager: starts a load of a path or URI.
package f.c.a;

import android.content.Context;

public class RequestManager {
    private final Context context;

    public RequestManager(Context context) { this.context = context; }

    public RequestBuilder q(String source) { return new RequestBuilder(context, source); }
}
