// Stand-in for the web-view wrapper library's view client base.
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
