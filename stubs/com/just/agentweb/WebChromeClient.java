// Stand-in for the web-view wrapper library's chrome client base.
package com.just.agentweb;

public class WebChromeClient extends android.webkit.WebChromeClient {
}
