/*
 * Builds OneClickVerificationActivity from an explicit intent and checks its two paths. Its button
 * signs in as the test number: there is exactly one user row for it, the phone and isLogin
 * preferences are set, and MainActivity is started. Denying the permissions it asks for at start
 * shows a dialog whose positive button opens the app-details settings. The privacy and agreement
 * links each show an AlertDialog whose message starts with its title.
 */
package com.dranonor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.dranonor.activity.MainActivity;
import com.dranonor.activity.OneClickVerificationActivity;
import com.dranonor.db.GreenDaoManager;
import com.greendao.db.UserInfoDataDao;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** One-click sign-in, started by an explicit intent as the manifest allows. */
public class OneClickVerificationTest extends AppTestCase {
    /**
     * setup runs create, start and resume, so the permission request has already been made when
     * this returns.
     */
    private OneClickVerificationActivity start() {
        Intent intent = new Intent(app, OneClickVerificationActivity.class);
        return Robolectric.buildActivity(OneClickVerificationActivity.class, intent).setup().get();
    }

    @Test
    public void buttonSignsInAsTheTestAccount() throws Exception {
        OneClickVerificationActivity activity = start();
        activity.findViewById(R.id.btn).performClick();
        Intent next = nextStartedActivity(1000);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The count must be exactly 1, not merely at least one.
        assertEquals(1, GreenDaoManager.getINSTANCE().getDaoSession().getUserInfoDataDao().queryBuilder()
                .where(UserInfoDataDao.Properties.Phone_number.eq("13800000000")).count());
        assertEquals("13800000000", app.getSharedPreferences("user_phone", Context.MODE_PRIVATE).getString("phone", null));
        assertTrue(app.getSharedPreferences("login_state", Context.MODE_PRIVATE).getBoolean("isLogin", false));
    }

    @Test
    public void deniedPermissionLeadsToSettingsAndLinksShowDialogs() throws Exception {
        OneClickVerificationActivity activity = start();
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertTrue(java.util.Arrays.asList(asked).contains(Manifest.permission.READ_PHONE_STATE));
        // The result is fed back by hand with three -1 values, which is PERMISSION_DENIED; the
        // array length expects three permissions to have been asked.
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode,
                asked, new int[]{-1, -1, -1});
        AlertDialog denied = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(denied.isShowing());
        denied.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent settings = nextStartedActivity(1000);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings intent targets the app's own package through a package: URI.
        assertEquals("package:com.kawayi.hee", settings.getDataString());

        activity.findViewById(R.id.privacy_policy).performClick();
        assertDialogStartsWith("隐私协议");
        // Runs pending main-looper work from the first link before the second one is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.user_agreement).performClick();
        assertDialogStartsWith("用户协议");
    }

    /**
     * Reads the standard message view of the latest dialog, which must be an AlertDialog that has
     * a message.
     */
    private void assertDialogStartsWith(String title) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView message = dialog.findViewById(android.R.id.message);
        assertTrue(message.getText().toString().startsWith(title));
    }
}
