// Stand-in for the particle-smash library's smash animation: fades the view out, then tells the listener.
package f.f.a;

import android.view.View;

public class a {
    private final View view;
    private b listener;

    public a(View view) { this.view = view; }

    public a j(int style) { return this; }

    public a c(b listener) { this.listener = listener; return this; }

    public void l() {
        listener.onAnimatorStart();
        view.animate().alpha(0f).setDuration(600).withEndAction(listener::onAnimatorEnd);
    }
}
