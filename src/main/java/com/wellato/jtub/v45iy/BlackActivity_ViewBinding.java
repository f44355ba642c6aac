/*
 * Wires BlackActivity's clBlack view to the activity's no-argument onClick, and undoes this on
 * unbind. The constructor finds the view in source and keeps its own reference to it, so unbind
 * can later remove the listener.
 */
package com.wellato.jtub.v45iy;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BlackActivity_ViewBinding implements Unbinder {
    public BlackActivity target;

    public View viewClBlack;

    @UiThread
    public BlackActivity_ViewBinding(final BlackActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException, with "method 'onClick'" in the message,
        // when source has no clBlack view, so the layout must contain one.
        view = Utils.findRequiredView(source, R.id.clBlack, "method 'onClick'");
        viewClBlack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BlackActivity target = this.target;
        // Clearing target first makes a second unbind throw here, rather than call
        // setOnClickListener on a view field that is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        viewClBlack.setOnClickListener(null);
        viewClBlack = null;
    }
}
