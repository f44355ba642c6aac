package com.wellato.jtub.v45iy.util;

public class MessageEvent {
    /** 9 a free chance was unlocked, 10 the privacy policy was read. */
    public int type;

    public MessageEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
