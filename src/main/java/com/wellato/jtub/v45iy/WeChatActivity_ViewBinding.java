/*
 * Binds WeChatActivity's six view fields from the source view and forwards clicks on the decline,
 * answer and hang-up views to its onClick(View). unbind nulls the fields and removes the three
 * listeners, and it may run only once.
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

public class WeChatActivity_ViewBinding implements Unbinder {
    public WeChatActivity target;

    /**
     * One reference per clickable view, kept so unbind can remove listeners after the activity's
     * fields are gone.
     */
    public View viewIvWeChatDecline;
    public View viewIvWeChatAnswer;
    public View viewIvWeChatHangUp;

    @UiThread
    public WeChatActivity_ViewBinding(final WeChatActivity target, View source) {
        this.target = target;

        View view;
        // Avatar, nickname and state are display-only: each is looked up and cast in one call,
        // with no listener.
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tvNickname, "field 'tvNickname'", TextView.class);
        target.tvWeChatState = Utils.findRequiredViewAsType(source, R.id.tvWeChatState, "field 'tvWeChatState'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ivWeChatDecline, "field 'ivWeChatDecline' and method 'onClick'");
        // These three are declared as TextView on the activity despite their iv prefix, so the
        // cast checks for TextView and the layout must use a TextView or a subclass for each.
        target.ivWeChatDecline = Utils.castView(view, R.id.ivWeChatDecline, "field 'ivWeChatDecline'", TextView.class);
        viewIvWeChatDecline = view;
        // Debounced, so a quick double tap on answer does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivWeChatAnswer, "field 'ivWeChatAnswer' and method 'onClick'");
        target.ivWeChatAnswer = Utils.castView(view, R.id.ivWeChatAnswer, "field 'ivWeChatAnswer'", TextView.class);
        viewIvWeChatAnswer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivWeChatHangUp, "field 'ivWeChatHangUp' and method 'onClick'");
        target.ivWeChatHangUp = Utils.castView(view, R.id.ivWeChatHangUp, "field 'ivWeChatHangUp'", TextView.class);
        viewIvWeChatHangUp = view;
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
        WeChatActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes any later unbind fail the check above, instead of calling
        // setOnClickListener on view fields already set to null.
        this.target = null;

        target.ivAvatar = null;
        target.tvNickname = null;
        target.tvWeChatState = null;
        target.ivWeChatDecline = null;
        target.ivWeChatAnswer = null;
        target.ivWeChatHangUp = null;

        // The listeners' closures hold the activity, so removing them lets it be collected even if
        // the views outlive it.
        viewIvWeChatDecline.setOnClickListener(null);
        viewIvWeChatDecline = null;
        viewIvWeChatAnswer.setOnClickListener(null);
        viewIvWeChatAnswer = null;
        viewIvWeChatHangUp.setOnClickListener(null);
        viewIvWeChatHangUp = null;
    }
}
