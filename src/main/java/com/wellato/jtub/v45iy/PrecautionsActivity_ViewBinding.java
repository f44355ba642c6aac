/*
 * Connects PrecautionsActivity's ivPageBack view to its onClick() through a debounced click
 * listener, without storing any view on the activity. The view is kept in viewIvPageBack so
 * unbind() can remove the listener, and unbind() throws IllegalStateException if the bindings were
 * already cleared.
 */
package com.wellato.jtub.v45iy;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PrecautionsActivity_ViewBinding implements Unbinder {
    public PrecautionsActivity target;

    public View viewIvPageBack;

    @UiThread
    public PrecautionsActivity_ViewBinding(final PrecautionsActivity target, View source) {
        this.target = target;

        View view;
        // ivPageBack must exist in source, or findRequiredView throws while the activity is being
        // bound.
        view = Utils.findRequiredView(source, R.id.ivPageBack, "method 'onClick'");
        viewIvPageBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PrecautionsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        viewIvPageBack.setOnClickListener(null);
        viewIvPageBack = null;
    }
}
