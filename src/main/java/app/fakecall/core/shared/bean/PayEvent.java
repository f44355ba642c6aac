/*
 * Carries whether a payment succeeded, as an event object with one flag.
 */
package app.fakecall.core.shared.bean;

public class PayEvent {
    public boolean success;

    public PayEvent(boolean success) {
        this.success = success;
    }
}
