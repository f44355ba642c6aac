// Stand-in for the maker's SDK base activity: a FragmentActivity with a swipe-back switch.
package com.bafenyi.zh.bafenyilib.base;

import androidx.fragment.app.FragmentActivity;

public class BFYBaseActivity extends FragmentActivity {
    private final SwipeBackLayout swipeBackLayout = new SwipeBackLayout();

    public SwipeBackLayout getSwipeBackLayout() { return swipeBackLayout; }

    public static class SwipeBackLayout {
        public void setEnableGesture(boolean enable) {}
    }
}
