// Stand-in for the swipe-list library's RecyclerView: a left swipe on a row runs the last item of its right menu.
package com.yanzhenjie.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

import f.r.a.g_2;
import f.r.a.i_2;
import f.r.a.j_2;
import f.r.a.k_2;

public class SwipeRecyclerView extends RecyclerView {
    public static final int SWIPE_DISTANCE = 50;

    private k_2 menuCreator;
    private g_2 menuClickListener;
    private float downX;
    private float downY;
    private int downPosition = NO_POSITION;
    private boolean swiping;

    public SwipeRecyclerView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setSwipeMenuCreator(k_2 creator) { menuCreator = creator; }

    public void setOnItemMenuClickListener(g_2 listener) { menuClickListener = listener; }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) { return track(e) | super.onInterceptTouchEvent(e); }

    @Override
    public boolean onTouchEvent(MotionEvent e) { return track(e) | super.onTouchEvent(e); }

    /** True while a row is swiped sideways (taps pass on to the row). */
    private boolean track(MotionEvent e) {
        float dx = downX - e.getX();
        boolean sideways = downPosition != NO_POSITION && Math.abs(dx) > Math.abs(e.getY() - downY);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = e.getX();
                downY = e.getY();
                View child = findChildViewUnder(downX, downY);
                downPosition = child == null ? NO_POSITION : getChildAdapterPosition(child);
                return swiping = false;
            case MotionEvent.ACTION_MOVE:
                return swiping |= sideways && Math.abs(dx) >= ViewConfiguration.get(getContext()).getScaledTouchSlop();
            case MotionEvent.ACTION_UP:
                if (sideways && dx > SWIPE_DISTANCE) {
                    j_2 rightMenu = new j_2();
                    menuCreator.a(new j_2(), rightMenu, getAdapter().getItemViewType(downPosition));
                    if (!rightMenu.items.isEmpty()) menuClickListener.a(new i_2(-1), downPosition);
                    swiping = true;
                }
                boolean consumed = swiping;
                swiping = false;
                return consumed;
            default:
                return swiping;
        }
    }
}
