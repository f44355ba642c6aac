// Stand-in for the event bus's @Subscribe annotation.
package m.a.a;

import org.greenrobot.eventbus.ThreadMode;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface m_2 {
    ThreadMode threadMode() default ThreadMode.POSTING;
}
