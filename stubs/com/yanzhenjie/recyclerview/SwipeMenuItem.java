// Stand-in for the swipe-list library's menu item: look of one button in a swipe menu.
package com.yanzhenjie.recyclerview;

import android.content.Context;
import android.graphics.Typeface;

public class SwipeMenuItem {
    public final Context context;
    public int backgroundRes;
    public int titleRes;
    public int titleColor;
    public int textSizeSp;
    public Typeface typeface;
    public int width;
    public int height;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    public SwipeMenuItem k(int backgroundDrawableRes) {
        this.backgroundRes = backgroundDrawableRes;
        return this;
    }

    public SwipeMenuItem m(int height) {
        this.height = height;
        return this;
    }

    public SwipeMenuItem n(int titleRes) {
        this.titleRes = titleRes;
        return this;
    }

    public SwipeMenuItem p(int titleColor) {
        this.titleColor = titleColor;
        return this;
    }

    public SwipeMenuItem q(int textSizeSp) {
        this.textSizeSp = textSizeSp;
        return this;
    }

    public SwipeMenuItem r(Typeface typeface) {
        this.typeface = typeface;
        return this;
    }

    public SwipeMenuItem s(int width) {
        this.width = width;
        return this;
    }
}
