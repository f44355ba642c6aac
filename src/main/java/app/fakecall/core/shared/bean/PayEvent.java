package app.fakecall.core.shared.bean;

/**
 * Posted by CreateCallActivity after a payment or a restore.
 */
public class PayEvent {
    public boolean success;

    public PayEvent(boolean success) {
        this.success = success;
    }
}
