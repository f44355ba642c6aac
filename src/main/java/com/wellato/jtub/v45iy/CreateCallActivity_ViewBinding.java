/*
 * Binds 30 of CreateCallActivity's view fields from a source view and routes clicks on 11 of those
 * views to the activity's onClick(View). Each clickable view is looked up once, cast into the
 * activity's field and also kept in one of this class's own fields. That way unbind can still
 * remove its listener after the activity's fields are nulled. The constructor must run on the UI
 * thread with the layout already in place. unbind reverses the work once and throws if called
 * again.
 */
package com.wellato.jtub.v45iy;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

public class CreateCallActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null here marks the bindings as cleared, so a
     * second unbind throws.
     */
    public CreateCallActivity target;

    /**
     * The eleven view fields each hold one view that got a click listener, so unbind can reach
     * those views even after the matching activity fields are set to null.
     */
    public View viewIvPageBack;
    public View viewIvAvatar;
    public View viewTvCreate;
    public View viewFlFromCall;
    public View viewClCallPreview;
    public View viewFlVirtualModel;
    public View viewFlCallRing;
    public View viewFlVirtualRecord;
    public View viewFlRepeatCall;
    public View viewFlCallTime;
    public View viewClRootView;

    /**
     * Each lookup throws IllegalStateException, with the quoted description in its message, when
     * the id is missing from source or the view is not of the requested class; fields assigned
     * before the failing lookup stay set on the activity.
     */
    @UiThread
    public CreateCallActivity_ViewBinding(final CreateCallActivity target, View source) {
        this.target = target;

        View view;
        // The description names both a field and a method because this one view is stored in
        // ivPageBack and also gets the click handler.
        view = Utils.findRequiredView(source, R.id.ivPageBack, "field 'ivPageBack' and method 'onClick'");
        // castView checks the found view against ImageView before assigning it, so a layout that
        // uses another class for this id fails here rather than at first use.
        target.ivPageBack = Utils.castView(view, R.id.ivPageBack, "field 'ivPageBack'", ImageView.class);
        viewIvPageBack = view;
        // DebouncingOnClickListener drops clicks that arrive before the previous debounced click
        // has been handled, so a fast double tap runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed through so the activity's single onClick can tell the
                // eleven sources apart by id.
                target.onClick(v);
            }
        });
        // ivCamera is bound for display only and gets no click listener here.
        target.ivCamera = Utils.findRequiredViewAsType(source, R.id.ivCamera, "field 'ivCamera'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ivAvatar, "field 'ivAvatar' and method 'onClick'");
        // ivAvatar must be a CircleImageView in the layout; a plain ImageView would fail the cast
        // check.
        target.ivAvatar = Utils.castView(view, R.id.ivAvatar, "field 'ivAvatar'", CircleImageView.class);
        viewIvAvatar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Display-only views like this one need no separate reference in the binding, since unbind
        // only nulls the activity field.
        target.tvNumberOrNickname = Utils.findRequiredViewAsType(source, R.id.tvNumberOrNickname, "field 'tvNumberOrNickname'", TextView.class);
        target.tvFromCall = Utils.findRequiredViewAsType(source, R.id.tvFromCall, "field 'tvFromCall'", TextView.class);
        target.ivEditType = Utils.findRequiredViewAsType(source, R.id.ivEditType, "field 'ivEditType'", ImageView.class);
        target.tvCallTime = Utils.findRequiredViewAsType(source, R.id.tvCallTime, "field 'tvCallTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvCreate, "field 'tvCreate' and method 'onClick'");
        target.tvCreate = Utils.castView(view, R.id.tvCreate, "field 'tvCreate'", TextView.class);
        viewTvCreate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.flFromCall, "field 'flFromCall' and method 'onClick'");
        // Despite its fl prefix, flFromCall is cast to ConstraintLayout, so the layout must
        // declare it with that class.
        target.flFromCall = Utils.castView(view, R.id.flFromCall, "field 'flFromCall'", ConstraintLayout.class);
        viewFlFromCall = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.clCallPreview, "field 'clCallPreview' and method 'onClick'");
        target.clCallPreview = Utils.castView(view, R.id.clCallPreview, "field 'clCallPreview'", ConstraintLayout.class);
        viewClCallPreview = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvCallPreview = Utils.findRequiredViewAsType(source, R.id.tvCallPreview, "field 'tvCallPreview'", TextView.class);
        view = Utils.findRequiredView(source, R.id.flVirtualModel, "field 'flVirtualModel' and method 'onClick'");
        // flVirtualModel, flCallRing, flVirtualRecord and flRepeatCall are all LinearLayouts.
        // Changing their class in the layout means changing these casts and the activity's field
        // types together.
        target.flVirtualModel = Utils.castView(view, R.id.flVirtualModel, "field 'flVirtualModel'", LinearLayout.class);
        viewFlVirtualModel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvVirtualModel = Utils.findRequiredViewAsType(source, R.id.tvVirtualModel, "field 'tvVirtualModel'", TextView.class);
        view = Utils.findRequiredView(source, R.id.flCallRing, "field 'flCallRing' and method 'onClick'");
        target.flCallRing = Utils.castView(view, R.id.flCallRing, "field 'flCallRing'", LinearLayout.class);
        viewFlCallRing = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvCallRing = Utils.findRequiredViewAsType(source, R.id.tvCallRing, "field 'tvCallRing'", TextView.class);
        view = Utils.findRequiredView(source, R.id.flVirtualRecord, "field 'flVirtualRecord' and method 'onClick'");
        target.flVirtualRecord = Utils.castView(view, R.id.flVirtualRecord, "field 'flVirtualRecord'", LinearLayout.class);
        viewFlVirtualRecord = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvVirtualRecord = Utils.findRequiredViewAsType(source, R.id.tvVirtualRecord, "field 'tvVirtualRecord'", TextView.class);
        view = Utils.findRequiredView(source, R.id.flRepeatCall, "field 'flRepeatCall' and method 'onClick'");
        target.flRepeatCall = Utils.castView(view, R.id.flRepeatCall, "field 'flRepeatCall'", LinearLayout.class);
        viewFlRepeatCall = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvRepeatCall = Utils.findRequiredViewAsType(source, R.id.tvRepeatCall, "field 'tvRepeatCall'", TextView.class);
        view = Utils.findRequiredView(source, R.id.flCallTime, "field 'flCallTime' and method 'onClick'");
        // Unlike the other fl rows, flCallTime is a FrameLayout.
        target.flCallTime = Utils.castView(view, R.id.flCallTime, "field 'flCallTime'", FrameLayout.class);
        viewFlCallTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvRecordUnit = Utils.findRequiredViewAsType(source, R.id.tvRecordUnit, "field 'tvRecordUnit'", TextView.class);
        target.tvRepeatUnit = Utils.findRequiredViewAsType(source, R.id.tvRepeatUnit, "field 'tvRepeatUnit'", TextView.class);
        target.ivIndicator = Utils.findRequiredViewAsType(source, R.id.ivIndicator, "field 'ivIndicator'", ImageView.class);
        // The root view also forwards clicks to onClick, so a tap that no child consumes reaches
        // the activity with clRootView as the argument.
        view = Utils.findRequiredView(source, R.id.clRootView, "field 'clRootView' and method 'onClick'");
        target.clRootView = Utils.castView(view, R.id.clRootView, "field 'clRootView'", ConstraintLayout.class);
        viewClRootView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The guide, toast and VIP views from here on are bound for display only and have no click
        // listener.
        target.ivGuideEdit = Utils.findRequiredViewAsType(source, R.id.ivGuideEdit, "field 'ivGuideEdit'", ImageView.class);
        target.tvCreateGuide = Utils.findRequiredViewAsType(source, R.id.tvCreateGuide, "field 'tvCreateGuide'", TextView.class);
        target.ivGuideEditTip = Utils.findRequiredViewAsType(source, R.id.ivGuideEditTip, "field 'ivGuideEditTip'", ImageView.class);
        target.ivCreateGuideTip = Utils.findRequiredViewAsType(source, R.id.ivCreateGuideTip, "field 'ivCreateGuideTip'", ImageView.class);
        target.tvToast = Utils.findRequiredViewAsType(source, R.id.tvToast, "field 'tvToast'", TextView.class);
        target.ivVip = Utils.findRequiredViewAsType(source, R.id.ivVip, "field 'ivVip'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CreateCallActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before anything else makes a repeated unbind fail the check above,
        // instead of calling setOnClickListener on view fields that are already null.
        this.target = null;

        // The activity's fields are released so it holds no views after unbind; the activity must
        // not touch them afterwards.
        target.ivPageBack = null;
        target.ivCamera = null;
        target.ivAvatar = null;
        target.tvNumberOrNickname = null;
        target.tvFromCall = null;
        target.ivEditType = null;
        target.tvCallTime = null;
        target.tvCreate = null;
        target.flFromCall = null;
        target.clCallPreview = null;
        target.tvCallPreview = null;
        target.flVirtualModel = null;
        target.tvVirtualModel = null;
        target.flCallRing = null;
        target.tvCallRing = null;
        target.flVirtualRecord = null;
        target.tvVirtualRecord = null;
        target.flRepeatCall = null;
        target.tvRepeatCall = null;
        target.flCallTime = null;
        target.tvRecordUnit = null;
        target.tvRepeatUnit = null;
        target.ivIndicator = null;
        target.clRootView = null;
        target.ivGuideEdit = null;
        target.tvCreateGuide = null;
        target.ivGuideEditTip = null;
        target.ivCreateGuideTip = null;
        target.tvToast = null;
        target.ivVip = null;

        // Listeners are removed through the binding's own references, which is why those were
        // kept. Each listener's closure holds the activity, so removing it lets the activity be
        // collected even if the views live on.
        viewIvPageBack.setOnClickListener(null);
        viewIvPageBack = null;
        viewIvAvatar.setOnClickListener(null);
        viewIvAvatar = null;
        viewTvCreate.setOnClickListener(null);
        viewTvCreate = null;
        viewFlFromCall.setOnClickListener(null);
        viewFlFromCall = null;
        viewClCallPreview.setOnClickListener(null);
        viewClCallPreview = null;
        viewFlVirtualModel.setOnClickListener(null);
        viewFlVirtualModel = null;
        viewFlCallRing.setOnClickListener(null);
        viewFlCallRing = null;
        viewFlVirtualRecord.setOnClickListener(null);
        viewFlVirtualRecord = null;
        viewFlRepeatCall.setOnClickListener(null);
        viewFlRepeatCall = null;
        viewFlCallTime.setOnClickListener(null);
        viewFlCallTime = null;
        viewClRootView.setOnClickListener(null);
        viewClRootView = null;
    }
}
