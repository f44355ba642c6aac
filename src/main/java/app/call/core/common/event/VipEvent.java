/*
 * Carries the current VIP state as an EventBus message; BaseActivity.refreshPayState posts it.
 */
package app.call.core.common.event;

public class VipEvent {
    public boolean isVip;

    public VipEvent(boolean isVip) {
        this.isVip = isVip;
    }
}
