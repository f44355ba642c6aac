/*
 * Injects nine views into VirtualCallFragment from a source view and sends clicks on ivVip and
 * lnCreateCount to the fragment's onClick. lnCreateCount has no field of its own and is looked up
 * only for its click listener. It is still kept, like ivVip, so that unbind can remove the
 * listener. unbind nulls the fields and both listeners, and it throws if it is called a second
 * time.
 */
package com.wellato.jtub.v45iy.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellato.jtub.v45iy.R;

public class VirtualCallFragment_ViewBinding implements Unbinder {
    public VirtualCallFragment target;

    public View viewIvVip;

    public View viewLnCreateCount;

    @UiThread
    public VirtualCallFragment_ViewBinding(final VirtualCallFragment target, View source) {
        this.target = target;

        View view;
        // If a required view is missing, the lookup throws and names the field and method in its
        // message.
        view = Utils.findRequiredView(source, R.id.ivVip, "field 'ivVip' and method 'onClick'");
        target.ivVip = Utils.castView(view, R.id.ivVip, "field 'ivVip'", ImageView.class);
        viewIvVip = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvFreeCount = Utils.findRequiredViewAsType(source, R.id.tvFreeCount, "field 'tvFreeCount'", TextView.class);
        target.tvCreateCount = Utils.findRequiredViewAsType(source, R.id.tvCreateCount, "field 'tvCreateCount'", TextView.class);
        // viewBg is bound as a plain View, so its type is not checked.
        target.viewBg = Utils.findRequiredView(source, R.id.viewBg, "field 'viewBg'");
        target.ivCallType = Utils.findRequiredViewAsType(source, R.id.ivCallType, "field 'ivCallType'", ImageView.class);
        target.ivSlideIndicator = Utils.findRequiredViewAsType(source, R.id.ivSlideIndicator, "field 'ivSlideIndicator'", ImageView.class);
        target.clSlideMenu = Utils.findRequiredViewAsType(source, R.id.clSlideMenu, "field 'clSlideMenu'", ConstraintLayout.class);
        target.ivCreateCall = Utils.findRequiredViewAsType(source, R.id.ivCreateCall, "field 'ivCreateCall'", ImageView.class);
        target.tvRecentCallTime = Utils.findRequiredViewAsType(source, R.id.tvRecentCallTime, "field 'tvRecentCallTime'", TextView.class);
        // The description names only the method because no field takes this view. The tests tap
        // this view to open the task-list dialog.
        view = Utils.findRequiredView(source, R.id.lnCreateCount, "method 'onClick'");
        viewLnCreateCount = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VirtualCallFragment target = this.target;
        // The first unbind clears target, so a repeat call stops here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivVip = null;
        target.tvFreeCount = null;
        target.tvCreateCount = null;
        target.viewBg = null;
        target.ivCallType = null;
        target.ivSlideIndicator = null;
        target.clSlideMenu = null;
        target.ivCreateCall = null;
        target.tvRecentCallTime = null;

        // Removing the listeners drops their captured reference to the fragment.
        viewIvVip.setOnClickListener(null);
        viewIvVip = null;
        viewLnCreateCount.setOnClickListener(null);
        viewLnCreateCount = null;
    }
}
