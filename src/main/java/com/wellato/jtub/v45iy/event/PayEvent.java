/*
 * Carries the outcome of a payment in a single public flag.
 */
package com.wellato.jtub.v45iy.event;

public class PayEvent {
    public boolean paySuccess;

    public PayEvent(boolean paySuccess) {
        this.paySuccess = paySuccess;
    }
}
