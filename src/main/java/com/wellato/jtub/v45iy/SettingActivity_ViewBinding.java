/*
 * Connects SettingActivity to its layout. The constructor looks up each required view, stores
 * seven of them in the activity's fields and gives nine of them a click listener that forwards to
 * target.onClick. Views that carry a listener are also kept here so that unbind can detach the
 * listeners. unbind clears both kinds of reference and works only once, because target becomes
 * null after the first call.
 */
package com.wellato.jtub.v45iy;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ms.banner.Banner;

public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind, and that null is how a second unbind call is detected.
     */
    public SettingActivity target;

    /**
     * Each of these nine views has a listener set in the constructor. They are kept only so unbind
     * can remove those listeners.
     */
    public View viewPageBack;
    public View viewProVip;
    public View viewClose;
    public View viewEditFastCall;
    public View viewFeedback;
    public View viewScore;
    public View viewInvited;
    public View viewMoreApp;
    public View viewAboutUs;

    @UiThread
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        // The description string is used in the failure message when the id is missing or the view
        // has the wrong type.
        view = Utils.findRequiredView(source, R.id.ivPageBack, "field 'ivPageBack' and method 'onClick'");
        target.ivPageBack = Utils.castView(view, R.id.ivPageBack, "field 'ivPageBack'", ImageView.class);
        viewPageBack = view;
        // DebouncingOnClickListener collapses rapid repeat clicks into one, so onClick is not run
        // twice for a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.flProVip, "field 'flProVip' and method 'onClick'");
        target.flProVip = Utils.castView(view, R.id.flProVip, "field 'flProVip'", FrameLayout.class);
        viewProVip = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // lnMoreApp, bannerMore and iv_point are bound as fields only and get no listener here.
        target.lnMoreApp = Utils.findRequiredViewAsType(source, R.id.lnMoreApp, "field 'lnMoreApp'", LinearLayout.class);
        target.bannerMore = Utils.findRequiredViewAsType(source, R.id.bannerMore, "field 'bannerMore'", Banner.class);
        target.iv_point = Utils.findRequiredViewAsType(source, R.id.iv_point, "field 'iv_point'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'onClick'");
        target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
        viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.iv_ad = Utils.findRequiredViewAsType(source, R.id.iv_ad, "field 'iv_ad'", ImageView.class);
        // Five views, from flEditFastCall to flAboutUs, are looked up only for their click
        // listener and have no field in the activity.
        view = Utils.findRequiredView(source, R.id.flEditFastCall, "method 'onClick'");
        viewEditFastCall = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.flFeedback, "method 'onClick'");
        viewFeedback = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.flScore, "method 'onClick'");
        viewScore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.flInvited, "method 'onClick'");
        viewInvited = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.flMoreApp, "method 'onClick'");
        viewMoreApp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.flAboutUs, "method 'onClick'");
        viewAboutUs = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingActivity target = this.target;
        // A second call throws, because the first call already set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // The field references are dropped so that the activity no longer holds views after
        // unbinding.
        target.ivPageBack = null;
        target.flProVip = null;
        target.lnMoreApp = null;
        target.bannerMore = null;
        target.iv_point = null;
        target.iv_close = null;
        target.iv_ad = null;

        // Each anonymous listener captures target, so removing it stops the views from keeping the
        // activity reachable.
        viewPageBack.setOnClickListener(null);
        viewPageBack = null;
        viewProVip.setOnClickListener(null);
        viewProVip = null;
        viewClose.setOnClickListener(null);
        viewClose = null;
        viewEditFastCall.setOnClickListener(null);
        viewEditFastCall = null;
        viewFeedback.setOnClickListener(null);
        viewFeedback = null;
        viewScore.setOnClickListener(null);
        viewScore = null;
        viewInvited.setOnClickListener(null);
        viewInvited = null;
        viewMoreApp.setOnClickListener(null);
        viewMoreApp = null;
        viewAboutUs.setOnClickListener(null);
        viewAboutUs = null;
    }
}
