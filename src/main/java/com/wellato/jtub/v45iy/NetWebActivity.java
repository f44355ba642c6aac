/*
 * Shows one of three fixed web pages in an embedded AgentWeb view, chosen by the int extra
 * "pageValue", under a title and above a progress bar. initView picks the title and URL, then
 * builds AgentWeb inside lnWeb with the chromeClient and webViewClient fields, which drive
 * progressBar's value and visibility. The activity's resume, pause and destroy callbacks are
 * forwarded to AgentWeb's lifecycle, so they rely on agentWeb having been built in initView. The
 * back icon finishes the activity.
 */
package com.wellato.jtub.v45iy;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;

import com.blankj.utilcode.util.AppUtils;
import f.i.a.h_2;

public class NetWebActivity extends BaseActivity {

    /**
     * These three views are filled by NetWebActivity_ViewBinding and set back to null by its
     * unbind().
     */
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.progressBar)
    public ProgressBar progressBar;
    @BindView(R.id.lnWeb)
    public LinearLayout lnWeb;
    public AgentWeb agentWeb;

    @Override
    public int getLayoutId() {
        return R.layout.activity_net_web;
    }


    @Override
    public void onResume() {
        super.onResume();
        // The web view's own pause, resume and destroy handling follows the activity through
        // getWebLifeCycle().
        agentWeb.getWebLifeCycle().onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        agentWeb.getWebLifeCycle().onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        agentWeb.getWebLifeCycle().onDestroy();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        h_2 statusBar = h_2.l0(this);
        statusBar.i(isStatusBarTransparent());
        statusBar.g0(isStatusBarDarkText());
        statusBar.N(android.R.color.black);
        statusBar.e0(android.R.color.white);
        statusBar.D();
        // -1 is the default when the extra is missing. Like any value other than 1, 2 or 3, it
        // matches no case, so the title keeps its layout text and go() is called with an empty
        // url.
        int pageValue = getIntent().getIntExtra("pageValue", -1);
        String url = "";
        switch (pageValue) {
            //协议
            case 1:
                tvTitle.setText(R.string.terms_of_use);
                url = "https://h5.appvendor.example/privacy/service-protocol.html";
                break;
            //隐私
            case 2:
                tvTitle.setText(R.string.privacy_policy);
                // The privacy page URL ends with the statistical app id read from BFYConfig.
                url = "https://h5.appvendor-cn.example/privacy/index-cn.html?appId=" + BFYConfig.getStaticticalAppid();
                break;
            //游戏
            case 3:
                tvTitle.setText(AppUtils.getAppName());
                url = "https://game.hdbaichuan.cn/show.htm?app_key=YOUR_APP_KEY";
                break;
        }

        // The WebView fills lnWeb. closeIndicator() turns off AgentWeb's own progress bar, so only
        // progressBar shows loading. OpenOtherPageWays.ASK asks the user before a link is handed
        // off outside this page.
        agentWeb = AgentWeb.with(NetWebActivity.this)
                .setAgentWebParent(lnWeb, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .closeIndicator()
                .setWebChromeClient(chromeClient)
                .setWebViewClient(webViewClient)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
                .createAgentWeb()
                .ready()
                .go(url);
    }

    /**
     * Field initializers run when the activity object is constructed, before initView, so both
     * clients exist when AgentWeb is built. The null checks cover a callback that arrives while
     * progressBar is null, such as after unbind().
     */
    public WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (progressBar != null) {
                progressBar.setProgress(newProgress);
            }
        }
    };

    public WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
            // Delegating to super keeps AgentWeb's default link handling.
            return super.shouldOverrideUrlLoading(webView, webResourceRequest);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            //显示加载条
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            //隐藏加载条
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
        }

    };

    /**
     * Bound to ivBack by the generated binding; closing the activity also reaches onDestroy, which
     * destroys the web view.
     */
    @OnClick(R.id.ivBack)
    public void onClick() {
        finish();
    }
}
