// Stand-in for the web-view wrapper library's view client base: web links stay in the view, others follow the open-other-page way.
package com.just.agentweb;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;

public class WebViewClient extends android.webkit.WebViewClient {
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return DefaultWebClient.openOtherPage(view, request.getUrl().toString());
    }
}
