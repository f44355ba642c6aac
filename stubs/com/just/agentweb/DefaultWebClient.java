// Stand-in for the web-view wrapper library's default client: how a link to another app is opened.
package com.just.agentweb;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebView;

import java.net.URISyntaxException;

public final class DefaultWebClient {

    public enum OpenOtherPageWays {
        DIRECT, ASK, DISALLOW
    }

    private DefaultWebClient() {
    }

    /** Returns false for pages the WebView loads itself; otherwise handles the link and returns true. */
    static boolean openOtherPage(WebView view, String url, OpenOtherPageWays ways) {
        String scheme = Uri.parse(url).getScheme();
        if (scheme == null || scheme.equals("http") || scheme.equals("https") || scheme.equals("about")
                || scheme.equals("file") || scheme.equals("data") || scheme.equals("javascript")) {
            return false;
        }
        Context context = view.getContext();
        if (ways == OpenOtherPageWays.DIRECT) {
            start(context, url);
        } else if (ways == OpenOtherPageWays.ASK) {
            new AlertDialog.Builder(context)
                    .setMessage("是否允许打开其他应用？")
                    .setPositiveButton("打开", (dialog, which) -> start(context, url))
                    .setNegativeButton("取消", null)
                    .show();
        }
        return true;
    }

    private static void start(Context context, String url) {
        try {
            Intent intent = url.startsWith("intent:")
                    ? Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                    : new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            context.startActivity(intent);
        } catch (ActivityNotFoundException | URISyntaxException e) {
            Log.w("DefaultWebClient", "cannot open " + url, e);
        }
    }
}
