// Stand-in for the web-view wrapper library's default client: how a link to another app is opened.
package com.just.agentweb;

import android.content.Intent;
import android.webkit.WebView;

public final class DefaultWebClient {
    public enum OpenOtherPageWays { ASK }

    /** False for pages the WebView loads itself. */
    static boolean openOtherPage(WebView view, String url) {
        if (url.matches("(?is)(https?|about|file|data|javascript):.*")) return false;
        try {
            view.getContext().startActivity(Intent.parseUri(url, Intent.URI_INTENT_SCHEME));
        } catch (Exception ignored) {
        }
        return true;
    }
}
