// Stand-in for the web-view wrapper library's default client: how a link to another app is opened.
package com.just.agentweb;

public final class DefaultWebClient {
    public enum OpenOtherPageWays { ASK }
}
