/*
 * Injects HuaWeiFragment's seven views from a source view and routes clicks on the three buttons
 * to the fragment's onClick, in the pattern of ButterKnife's generated bindings. The constructor
 * fills the fragment's fields and also keeps the three clickable views, so that unbind can detach
 * their listeners later. unbind nulls every field and listener and can run only once.
 */
package com.wellato.jtub.v45iy.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellato.jtub.v45iy.R;

public class HuaWeiFragment_ViewBinding implements Unbinder {
    public HuaWeiFragment target;

    public View viewIvDecline;
    public View viewIvAnswer;
    public View viewIvHangUp;

    @UiThread
    public HuaWeiFragment_ViewBinding(final HuaWeiFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing or the view is not a TextView, so
        // each brand layout needs all seven ids as TextViews.
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
        // The lookup and the cast are done in two steps so that the raw view can also be kept for
        // unbind.
        view = Utils.findRequiredView(source, R.id.ivDecline, "field 'ivDecline' and method 'onClick'");
        target.ivDecline = Utils.castView(view, R.id.ivDecline, "field 'ivDecline'", TextView.class);
        viewIvDecline = view;
        // ButterKnife's DebouncingOnClickListener lets one click through per frame across all
        // views, then passes the tapped view on, and its id picks the branch in onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivAnswer, "field 'ivAnswer' and method 'onClick'");
        target.ivAnswer = Utils.castView(view, R.id.ivAnswer, "field 'ivAnswer'", TextView.class);
        viewIvAnswer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivHangUp, "field 'ivHangUp' and method 'onClick'");
        target.ivHangUp = Utils.castView(view, R.id.ivHangUp, "field 'ivHangUp'", TextView.class);
        viewIvHangUp = view;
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
        HuaWeiFragment target = this.target;
        // target is nulled below, so a second unbind lands here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvState = null;
        target.tvName = null;
        target.tvNumber = null;
        target.tvAddress = null;
        target.ivDecline = null;
        target.ivAnswer = null;
        target.ivHangUp = null;

        // The listeners capture the fragment, so they are detached to drop that reference.
        viewIvDecline.setOnClickListener(null);
        viewIvDecline = null;
        viewIvAnswer.setOnClickListener(null);
        viewIvAnswer = null;
        viewIvHangUp.setOnClickListener(null);
        viewIvHangUp = null;
    }
}
