package app.call.core.common.event;

/**
 * Posted when the VIP state may have changed, so the screens showing it refresh.
 */
public class VipEvent {
    public boolean isVip;

    public VipEvent(boolean isVip) {
        this.isVip = isVip;
    }
}
