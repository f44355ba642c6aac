package com.wellato.jtub.v45iy.util;

import f.b.a.a.m_2;

public class VipUtil {

    public static boolean isVip() {
        return m_2.c().b("isVip", false);
    }

    public static void setVip(boolean vip) {
        m_2.c().n("isVip", vip);
    }
}
