package com.wellato.jtub.v45iy.util;

import f.b.a.a.m_2;

/**
 * The one stored VIP flag, key "isVip" (PreferenceUtil reads the same store).
 */
public class VipUtil {

    public static boolean isVip() {
        return m_2.c().b("isVip", false);
    }

    public static void setVip(boolean vip) {
        m_2.c().n("isVip", vip);
    }
}
