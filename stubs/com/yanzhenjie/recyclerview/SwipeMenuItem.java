// Stand-in for the swipe-list library's menu item: look of one button in a swipe menu.
package com.yanzhenjie.recyclerview;

import android.content.Context;
import android.graphics.Typeface;

public class SwipeMenuItem {
    public SwipeMenuItem(Context context) {}

    public SwipeMenuItem k(int backgroundDrawableRes) { return this; }

    public SwipeMenuItem m(int height) { return this; }

    public SwipeMenuItem n(int titleRes) { return this; }

    public SwipeMenuItem p(int titleColor) { return this; }

    public SwipeMenuItem q(int textSizeSp) { return this; }

    public SwipeMenuItem r(Typeface typeface) { return this; }

    public SwipeMenuItem s(int width) { return this; }
}
