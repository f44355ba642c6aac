/*
 * Reads and writes the VIP flag stored by SPUtils under "isVip", which is false until it is set.
 */
package com.wellato.jtub.v45iy.util;

import com.blankj.utilcode.util.SPUtils;

public class VipUtil {

    public static boolean isVip() {
        return SPUtils.getInstance().getBoolean("isVip", false);
    }

    public static void setVip(boolean vip) {
        SPUtils.getInstance().put("isVip", vip);
    }
}
