// Stand-in for the banner library: shows one page at a time, switching every 3 s.
package com.ms.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

public class Banner extends FrameLayout {
    private int current;
    private final Runnable next = () -> {
        getChildAt(current).setVisibility(GONE);
        current = (current + 1) % getChildCount();
        getChildAt(current).setVisibility(VISIBLE);
        y();
    };

    public Banner(Context context, AttributeSet attrs) { super(context, attrs); }

    public <T> Banner v(List<T> data, f.l.a.b.a<T> holder) {
        removeAllViews();
        current = 0;
        for (int i = 0; i < data.size(); i++) {
            View page = holder.a(getContext(), i, data.get(i));
            page.setVisibility(i == 0 ? VISIBLE : GONE);
            addView(page, -1, -1);
        }
        return this;
    }

    public Banner r(int style) { return this; }

    public void y() {
        removeCallbacks(next);
        if (getChildCount() > 1) postDelayed(next, 3000);
    }
}
