/*
 * Binds AboutActivity's views. The constructor looks up the three fields by id and attaches
 * debounced click listeners to four views, each of which forwards to onClick; unbind clears the
 * fields and listeners, and it may run only once. The view references are kept only so that unbind
 * can detach their listeners.
 */
package com.wellato.jtub.v45iy;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AboutActivity_ViewBinding implements Unbinder {
    public AboutActivity target;

    public View viewIvPageBack;
    public View viewFlTerms;
    public View viewFlPrivacy;
    public View viewFlPrecautions;

    @UiThread
    public AboutActivity_ViewBinding(final AboutActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or has another type,
        // and the quoted name appears in the message.
        target.tvAppName = Utils.findRequiredViewAsType(source, R.id.tvAppName, "field 'tvAppName'", TextView.class);
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TextView.class);
        target.iv_point = Utils.findRequiredViewAsType(source, R.id.iv_point, "field 'iv_point'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ivPageBack, "method 'onClick'");
        viewIvPageBack = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap reaches
        // onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.flTerms, "method 'onClick'");
        viewFlTerms = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.flPrivacy, "method 'onClick'");
        viewFlPrivacy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.flPrecautions, "method 'onClick'");
        viewFlPrecautions = view;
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
        AboutActivity target = this.target;
        // A second unbind throws, because the first one has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that this binding no longer holds the activity.
        this.target = null;

        target.tvAppName = null;
        target.tvVersion = null;
        target.iv_point = null;

        // Removes the listeners, whose anonymous classes capture the activity, before dropping the
        // view references.
        viewIvPageBack.setOnClickListener(null);
        viewIvPageBack = null;
        viewFlTerms.setOnClickListener(null);
        viewFlTerms = null;
        viewFlPrivacy.setOnClickListener(null);
        viewFlPrivacy = null;
        viewFlPrecautions.setOnClickListener(null);
        viewFlPrecautions = null;
    }
}
