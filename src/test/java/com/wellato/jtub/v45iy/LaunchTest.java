/*
 * Checks the startup path through SplashActivity. With "version" already stored as 3 it goes
 * straight to MainActivity. On a first run a privacy dialog comes first, then a permission prompt,
 * and refusing the permissions still leads to MainActivity.
 */
package com.wellato.jtub.v45iy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LaunchTest extends AppTest {

    @Test
    public void laterRunGoesStraightToMain() {
        // Version 3 is the value that agreeing to the privacy dialog stores, as the first-run test
        // shows, so this run counts as already agreed.
        PreferenceUtil.put("version", 3);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle(2000);
        assertNull(dialog());
        assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void firstRunAsksPrivacyThenPermissionsThenOpensMain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle(300);
        clickInDialog(R.id.tvAgree);
        assertEquals(3, PreferenceUtil.getInt("version", 0));
        clickInDialog(R.id.tvConfirm);
        String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        shadowOf(splash.getApplication()).grantPermissions(asked);
        // The permission result is fed back by hand with request code 1315 and two grants. Once
        // granted, the app stores PhoneState as true.
        splash.onRequestPermissionsResult(1315, asked, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertTrue(PreferenceUtil.getBoolean("PhoneState", false));
        idle(2000);
        assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }

    @Test
    public void refusingPrivacyEndsStart() {
        SplashActivity refused = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle(300);
        // Refusing privacy finishes the splash screen without starting any screen.
        clickInDialog(R.id.tvRefuse);
        assertTrue(refused.isFinishing());
        assertNull(nextStarted(refused));
    }

    @Test
    public void refusingPermissionsStillOpensMain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle(300);
        clickInDialog(R.id.tvAgree);
        // Cancelling the permission dialog stores PhoneState as false, yet MainActivity is still
        // started after the wait.
        clickInDialog(R.id.tvCancel);
        assertTrue(!PreferenceUtil.getBoolean("PhoneState", true));
        idle(2000);
        assertNotNull(nextStarted(splash));
    }
}
