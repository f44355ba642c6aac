/*
 * Receives the choice made in DialogUtil's permission dialog: onConfirm for its confirm button and
 * onCancel for its cancel button.
 */
package app.fakecall.core.shared.util;

public interface PermissionCallback {
    void onCancel();

    void onConfirm();
}
