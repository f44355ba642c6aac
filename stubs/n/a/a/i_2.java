// Stand-in for the dialog-layer library's animator holder type.
package n.a.a;

import android.animation.Animator;
import android.view.View;

public class i_2 {
    public interface m_2 {
        Animator inAnim(View target);

        Animator outAnim(View target);
    }
}
