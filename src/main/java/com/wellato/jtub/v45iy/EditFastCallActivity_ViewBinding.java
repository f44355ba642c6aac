/*
 * Binds EditFastCallActivity's three EditText fields and forwards clicks on ivPageBack and tvSave
 * to its onClick(View). unbind nulls those fields and removes both listeners.
 */
package com.wellato.jtub.v45iy;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EditFastCallActivity_ViewBinding implements Unbinder {
    public EditFastCallActivity target;

    public View viewIvPageBack;
    public View viewTvSave;

    @UiThread
    public EditFastCallActivity_ViewBinding(final EditFastCallActivity target, View source) {
        this.target = target;

        View view;
        target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
        target.etNumber = Utils.findRequiredViewAsType(source, R.id.etNumber, "field 'etNumber'", EditText.class);
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", EditText.class);
        // ivPageBack and tvSave have no field on the activity, so this binding's own references
        // are the only way unbind can remove their listeners.
        view = Utils.findRequiredView(source, R.id.ivPageBack, "method 'onClick'");
        viewIvPageBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the clicked view; onClick switches on its id to choose between finishing
                // and saving.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvSave, "method 'onClick'");
        viewTvSave = view;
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
        EditFastCallActivity target = this.target;
        // A second unbind throws here, because the first one already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etName = null;
        target.etNumber = null;
        target.etAddress = null;

        // Each listener's closure holds the activity, so removing it stops the views from keeping
        // the activity reachable.
        viewIvPageBack.setOnClickListener(null);
        viewIvPageBack = null;
        viewTvSave.setOnClickListener(null);
        viewTvSave = null;
    }
}
