// Stand-in for the web-view wrapper library: builds a WebView into a parent view and forwards the page lifecycle to it.
package com.just.agentweb;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;

public class AgentWeb {
    public final WebView webView;

    private AgentWeb(WebView webView) { this.webView = webView; }

    public static Builder with(Activity activity) { return new Builder(activity); }

    public WebLifeCycle getWebLifeCycle() { return new WebLifeCycle(); }

    public class WebLifeCycle {
        public void onResume() { webView.onResume(); }

        public void onPause() { webView.onPause(); }

        public void onDestroy() { ((ViewGroup) webView.getParent()).removeView(webView); webView.destroy(); }
    }

    public static class Builder {
        private final AgentWeb agentWeb;

        Builder(Activity activity) {
            agentWeb = new AgentWeb(new WebView(activity));
            agentWeb.webView.getSettings().setJavaScriptEnabled(true);
            agentWeb.webView.getSettings().setDomStorageEnabled(true);
            agentWeb.webView.setWebViewClient(new WebViewClient());
        }

        public Builder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            parent.addView(agentWeb.webView, layoutParams);
            return this;
        }

        public Builder closeIndicator() { return this; }

        public Builder setWebChromeClient(android.webkit.WebChromeClient client) {
            agentWeb.webView.setWebChromeClient(client);
            return this;
        }

        public Builder setWebViewClient(android.webkit.WebViewClient client) {
            agentWeb.webView.setWebViewClient(client);
            return this;
        }

        /**
         * The way is ignored; AgentWeb with ASK asks the user before a link opens another app,
         * while this plain WebView has no such step.
         */
        public Builder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays ways) { return this; }

        public Builder createAgentWeb() { return this; }

        public Builder ready() { return this; }

        public AgentWeb go(String url) {
            if (url != null) agentWeb.webView.loadUrl(url);
            return agentWeb;
        }
    }
}
