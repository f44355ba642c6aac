package com.wellato.jtub.v45iy.event;

/**
 * Posted by MainActivity after a payment or a restore.
 */
public class PayEvent {
    public boolean paySuccess;

    public PayEvent(boolean paySuccess) {
        this.paySuccess = paySuccess;
    }
}
