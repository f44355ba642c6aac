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
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class g_2 {
    public interface b_2 { void a(g_2 layer); }

    public interface c_2 { void a(g_2 layer, View v); }

    private final Context context;
    /** Click setters first, then binders. */
    private final List<Runnable> binders = new ArrayList<>();
    private int clicks;
    private int layoutRes;
    private int backgroundColor;
    private boolean backCancels = true;
    private boolean outsideCancels = true;
    private Integer gravity;
    private i_2.m_2 animators;
    private Dialog dialog;
    private View content;
    private Animator inAnimator;

    public g_2(Context context) { this.context = context; }

    public static g_2 w(Context context) { return new g_2(context); }

    public g_2 i(int layoutRes) { this.layoutRes = layoutRes; return this; }

    public g_2 a(float dimAmount) { return b(Color.argb(Math.round(dimAmount * 255), 0, 0, 0)); }

    public g_2 b(int colorInt) { backgroundColor = colorInt; return this; }

    public g_2 d(int colorRes) { return b(ContextCompat.getColor(context, colorRes)); }

    public g_2 f(boolean backCancels) { this.backCancels = backCancels; return this; }

    public g_2 g(boolean outsideCancels) { this.outsideCancels = outsideCancels; return this; }

    public g_2 m(int gravity) { this.gravity = gravity; return this; }

    public g_2 h(i_2.m_2 animators) { this.animators = animators; return this; }

    public g_2 e(b_2 binder) { binders.add(() -> binder.a(this)); return this; }

    @SuppressWarnings("unchecked")
    public <V extends View> V l(int id) { return (V) content.findViewById(id); }

    public g_2 o(int id, c_2 click) {
        binders.add(clicks++, () -> l(id).setOnClickListener(v -> click.a(this, v)));
        return this;
    }

    public g_2 p(c_2 click, int... ids) {
        for (int id : ids) o(id, click);
        return this;
    }

    public g_2 r(int... ids) { return p((layer, v) -> k(), ids); }

    public void v() {
        if (n()) return;
        if (dialog == null) build();
        dialog.show();
        if (animators != null) {
            inAnimator = animators.inAnim(content);
            inAnimator.start();
        }
    }

    private void build() {
        dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar) {
            @Override
            public void onBackPressed() {
                if (backCancels) k();
            }
        };
        dialog.setCancelable(backCancels);
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(backgroundColor);
        root.setOnClickListener(v -> {
            if (outsideCancels) k();
        });
        content = LayoutInflater.from(context).inflate(layoutRes, root, false);
        LayoutParams params = (LayoutParams) content.getLayoutParams();
        if (gravity != null || params.gravity == LayoutParams.UNSPECIFIED_GRAVITY) {
            params.gravity = gravity != null ? gravity : Gravity.CENTER;
        }
        content.setClickable(true);
        root.addView(content);
        dialog.setContentView(root, new LayoutParams(-1, -1));
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(-1, -1);
        binders.forEach(Runnable::run);
    }

    public void k() {
        if (!n()) return;
        if (animators == null) {
            dialog.dismiss();
            return;
        }
        inAnimator.cancel();
        Animator out = animators.outAnim(content);
        out.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (n()) dialog.dismiss();
            }
        });
        out.start();
    }

    public boolean n() { return dialog != null && dialog.isShowing(); }
}
