/*
 * Binds views from a MainActivity layout to the activity's fields and sends clicks on five of them
 * to its single onClick(View) method. The constructor looks up each id in the given source view,
 * checks it against the declared type and stores it on the target. The five clickable views are
 * also kept in this binding's own fields, so unbind() can detach their listeners after the
 * target's fields are nulled. unbind() clears everything it set, and a second call throws
 * IllegalStateException.
 */
package com.wellato.jtub.v45iy;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellato.jtub.v45iy.view.CustomViewPager;

public class MainActivity_ViewBinding implements Unbinder {
    public MainActivity target;

    /**
     * Each viewX field holds the same view as the matching target field. It is kept here because
     * unbind() nulls the target's fields before it removes the listeners.
     */
    public View viewIvSetting;

    public View viewTvVirtualPhone;

    public View viewTvVirtualWeChat;

    public View viewClRootView;

    public View viewClBlackGuideView;

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent from source, and the description string
        // names the field and method in that error; castView then checks that the view is an
        // ImageView.
        view = Utils.findRequiredView(source, R.id.ivSetting, "field 'ivSetting' and method 'onClick'");
        target.ivSetting = Utils.castView(view, R.id.ivSetting, "field 'ivSetting'", ImageView.class);
        viewIvSetting = view;
        // DebouncingOnClickListener ignores a repeat click that arrives before its re-enable step
        // has run on the main thread, so a quick double tap reaches onClick once; the clicked view
        // is passed on so onClick can tell the five sources apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvVirtualPhone, "field 'tvVirtualPhone' and method 'onClick'");
        target.tvVirtualPhone = Utils.castView(view, R.id.tvVirtualPhone, "field 'tvVirtualPhone'", TextView.class);
        viewTvVirtualPhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvVirtualWeChat, "field 'tvVirtualWeChat' and method 'onClick'");
        target.tvVirtualWeChat = Utils.castView(view, R.id.tvVirtualWeChat, "field 'tvVirtualWeChat'", TextView.class);
        viewTvVirtualWeChat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.clRootView, "field 'clRootView' and method 'onClick'");
        target.clRootView = Utils.castView(view, R.id.clRootView, "field 'clRootView'", ConstraintLayout.class);
        viewClRootView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // These five views get no click listener, so each is found and cast in one call and needs
        // no field in this binding.
        target.ivGuideCreate = Utils.findRequiredViewAsType(source, R.id.ivGuideCreate, "field 'ivGuideCreate'", ImageView.class);
        target.ivGuideBtn = Utils.findRequiredViewAsType(source, R.id.ivGuideBtn, "field 'ivGuideBtn'", ImageView.class);
        target.ivFastCall = Utils.findRequiredViewAsType(source, R.id.ivFastCall, "field 'ivFastCall'", ImageView.class);
        target.ivGuideFast = Utils.findRequiredViewAsType(source, R.id.ivGuideFast, "field 'ivGuideFast'", ImageView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
        view = Utils.findRequiredView(source, R.id.clBlackGuideView, "field 'clBlackGuideView' and method 'onClick'");
        target.clBlackGuideView = Utils.castView(view, R.id.clBlackGuideView, "field 'clBlackGuideView'", ConstraintLayout.class);
        viewClBlackGuideView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Ids are bound in order, so a missing id throws partway through construction and leaves
        // the earlier target fields already set.
        target.iv_point = Utils.findRequiredViewAsType(source, R.id.iv_point, "field 'iv_point'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying target to a local and nulling this.target first means a repeated unbind() hits
        // the check and throws instead of clearing twice.
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivSetting = null;
        target.tvVirtualPhone = null;
        target.tvVirtualWeChat = null;
        target.clRootView = null;
        target.ivGuideCreate = null;
        target.ivGuideBtn = null;
        target.ivFastCall = null;
        target.ivGuideFast = null;
        target.viewPager = null;
        target.clBlackGuideView = null;
        target.iv_point = null;

        // Listeners are removed through the stored views, because the target's matching fields are
        // already null at this point.
        viewIvSetting.setOnClickListener(null);
        viewIvSetting = null;
        viewTvVirtualPhone.setOnClickListener(null);
        viewTvVirtualPhone = null;
        viewTvVirtualWeChat.setOnClickListener(null);
        viewTvVirtualWeChat = null;
        viewClRootView.setOnClickListener(null);
        viewClRootView = null;
        viewClBlackGuideView.setOnClickListener(null);
        viewClBlackGuideView = null;
    }
}
