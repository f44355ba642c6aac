// Stand-in for the banner library: shows one page at a time, switching every 3 s.
package com.ms.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.function.IntFunction;

public class Banner extends FrameLayout {
    public static final long INTERVAL = 3000;

    /** Indicator style; this stand-in draws no indicator. */
    public int style;
    public int current;

    private final List<View> pages = new ArrayList<>();
    private int count;
    private IntFunction<View> pageFactory;
    private final Runnable next = this::showNext;

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public <T> Banner v(List<T> data, f.l.a.b.a<T> holder) {
        count = data == null ? 0 : data.size();
        pageFactory = position -> holder.a(getContext(), position, data.get(position));
        return this;
    }

    public Banner r(int style) {
        this.style = style;
        return this;
    }

    /** Creates the pages and starts paging; an empty list shows nothing. */
    public void y() {
        removeCallbacks(next);
        removeAllViews();
        pages.clear();
        current = 0;
        for (int i = 0; i < count; i++) {
            View page = pageFactory.apply(i);
            page.setVisibility(i == 0 ? VISIBLE : GONE);
            addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            pages.add(page);
        }
        if (pages.size() > 1) postDelayed(next, INTERVAL);
    }

    private void showNext() {
        if (pages.size() < 2) return;
        pages.get(current).setVisibility(GONE);
        current = (current + 1) % pages.size();
        pages.get(current).setVisibility(VISIBLE);
        postDelayed(next, INTERVAL);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeCallbacks(next);
        if (pages.size() > 1) postDelayed(next, INTERVAL);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
