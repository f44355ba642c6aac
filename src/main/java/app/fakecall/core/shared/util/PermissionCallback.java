package app.fakecall.core.shared.util;

/**
 * The answer to a permission or privacy dialog.
 */
public interface PermissionCallback {
    void onCancel();

    void onConfirm();
}
