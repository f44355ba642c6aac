// Stand-in for the dialog-layer library: a full-screen android.app.Dialog holding an inflated layout over a background colour.
package n.a.a;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class g_2 {
    /** Binds the content once it is inflated, before the layer shows. */
    public interface b_2 {
        void a(g_2 layer);
    }

    /** Click on a view of the layer. */
    public interface c_2 {
        void a(g_2 layer, View v);
    }

    public final Context context;
    public int layoutRes;
    public int backgroundColor = Color.TRANSPARENT;
    public boolean backCancels = true;
    public boolean outsideCancels = true;
    /** Null: the layout root's own layout_gravity, else CENTER. */
    public Integer gravity;
    public i_2.m_2 animators;
    public Dialog dialog;
    public FrameLayout root;
    public View content;

    private final List<b_2> binders = new ArrayList<>();
    private final Map<Integer, View.OnClickListener> clicks = new LinkedHashMap<>();
    private boolean bound;
    private boolean dismissing;
    private Animator inAnimator;

    public g_2(Context context) {
        this.context = context;
    }

    public static g_2 w(Context context) {
        return new g_2(context);
    }

    public g_2 i(int layoutRes) {
        this.layoutRes = layoutRes;
        return this;
    }

    /** Background of black at this strength (0..1). */
    public g_2 a(float dimAmount) {
        backgroundColor = Color.argb(Math.round(Math.max(0f, Math.min(1f, dimAmount)) * 255), 0, 0, 0);
        return this;
    }

    public g_2 b(int colorInt) {
        backgroundColor = colorInt;
        return this;
    }

    public g_2 d(int colorRes) {
        backgroundColor = ContextCompat.getColor(context, colorRes);
        return this;
    }

    /** Whether back dismisses the layer. */
    public g_2 f(boolean backCancels) {
        this.backCancels = backCancels;
        return this;
    }

    /** Whether a touch on the background outside the content dismisses the layer. */
    public g_2 g(boolean outsideCancels) {
        this.outsideCancels = outsideCancels;
        return this;
    }

    public g_2 m(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public g_2 h(i_2.m_2 animators) {
        this.animators = animators;
        return this;
    }

    public g_2 e(b_2 binder) {
        binders.add(binder);
        return this;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V l(int id) {
        build();
        return (V) root.findViewById(id);
    }

    public g_2 o(int id, c_2 click) {
        setClick(id, v -> click.a(this, v));
        return this;
    }

    public g_2 p(c_2 click, int... ids) {
        for (int id : ids) o(id, click);
        return this;
    }

    /** Clicks on these views dismiss the layer. */
    public g_2 r(int... ids) {
        for (int id : ids) setClick(id, v -> k());
        return this;
    }

    public void v() {
        if (n()) return;
        build();
        root.setBackgroundColor(backgroundColor);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) content.getLayoutParams();
        if (gravity != null || params.gravity == FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY) {
            params.gravity = gravity != null ? gravity : Gravity.CENTER;
            content.setLayoutParams(params);
        }
        dialog.setCancelable(backCancels);
        if (!bound) {
            bound = true;
            for (b_2 binder : binders) binder.a(this);
        }
        dialog.show();
        if (animators != null) {
            inAnimator = animators.inAnim(content);
            if (inAnimator != null) inAnimator.start();
        }
    }

    /** Dismisses after the out animator ends, or at once when there is none. */
    public void k() {
        if (!n() || dismissing) return;
        if (inAnimator != null && inAnimator.isRunning()) inAnimator.cancel();
        Animator out = animators != null ? animators.outAnim(content) : null;
        if (out == null) {
            dismissNow();
            return;
        }
        dismissing = true;
        out.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                dismissNow();
            }
        });
        out.start();
    }

    public boolean n() {
        return dialog != null && dialog.isShowing();
    }

    private void dismissNow() {
        dismissing = false;
        if (!n()) return;
        try {
            dialog.dismiss();
        } catch (IllegalArgumentException e) {
            // the window went away with its activity
        }
    }

    private void setClick(int id, View.OnClickListener listener) {
        clicks.put(id, listener);
        if (root != null) {
            View view = root.findViewById(id);
            if (view != null) view.setOnClickListener(listener);
        }
    }

    /** Creates the dialog and inflates the content once. */
    private void build() {
        if (dialog != null) return;
        dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar) {
            @Override
            public void onBackPressed() {
                if (backCancels) k();
            }
        };
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnDismissListener(d -> dismissing = false);

        root = new FrameLayout(context);
        root.setOnClickListener(v -> {
            if (outsideCancels) k();
        });
        LayoutInflater inflater = LayoutInflater.from(context);
        try {
            content = inflater.inflate(layoutRes, root, false);
        } catch (RuntimeException noSizeInLayout) {
            content = inflater.inflate(layoutRes, null);
            content.setLayoutParams(new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        content.setClickable(true); // touches on the content do not reach the background
        root.addView(content);

        dialog.setContentView(root, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        for (Map.Entry<Integer, View.OnClickListener> click : clicks.entrySet()) {
            View view = root.findViewById(click.getKey());
            if (view != null) view.setOnClickListener(click.getValue());
        }
    }
}
