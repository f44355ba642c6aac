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
    /** How far left (px) a touch must end from where it started to count as a swipe. */
    public static final int SWIPE_DISTANCE = 50;

    public k_2 menuCreator;
    public g_2 menuClickListener;

    private final int touchSlop;
    private float downX;
    private float downY;
    private int downPosition = NO_POSITION;
    private boolean swiping;
    private boolean handled;

    public SwipeRecyclerView(Context context) {
        this(context, null);
    }

    public SwipeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setSwipeMenuCreator(k_2 creator) {
        this.menuCreator = creator;
    }

    public void setOnItemMenuClickListener(g_2 listener) {
        this.menuClickListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        boolean swipe = track(e);
        return super.onInterceptTouchEvent(e) || swipe;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        boolean swipe = track(e);
        return super.onTouchEvent(e) || swipe;
    }

    /** Follows the gesture; true while it is a horizontal swipe of a row (taps pass on to the row). */
    private boolean track(MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = e.getX();
                downY = e.getY();
                View child = findChildViewUnder(downX, downY);
                downPosition = child == null ? NO_POSITION : getChildAdapterPosition(child);
                swiping = false;
                handled = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                if (!swiping && downPosition != NO_POSITION && isHorizontal(e, touchSlop)) swiping = true;
                return swiping;
            case MotionEvent.ACTION_UP:
                boolean consumed = swiping || handled;
                if (!handled && downPosition != NO_POSITION && isHorizontal(e, SWIPE_DISTANCE)
                        && downX - e.getX() >= SWIPE_DISTANCE) {
                    handled = true;
                    consumed = true;
                    runRightMenu(downPosition);
                }
                swiping = false;
                return consumed;
            case MotionEvent.ACTION_CANCEL:
                swiping = false;
                return false;
            default:
                return swiping;
        }
    }

    private boolean isHorizontal(MotionEvent e, int minDistance) {
        float dx = Math.abs(e.getX() - downX);
        return dx >= minDistance && dx > Math.abs(e.getY() - downY);
    }

    /** Builds the row's menus and runs the last item of the right one. */
    private void runRightMenu(int position) {
        if (menuCreator == null || menuClickListener == null || getAdapter() == null) return;
        if (position >= getAdapter().getItemCount()) return;
        j_2 leftMenu = new j_2();
        j_2 rightMenu = new j_2();
        menuCreator.a(leftMenu, rightMenu, getAdapter().getItemViewType(position));
        if (rightMenu.items.isEmpty()) return;
        menuClickListener.a(new i_2(i_2.RIGHT_DIRECTION, rightMenu.items.size() - 1), position);
    }
}
