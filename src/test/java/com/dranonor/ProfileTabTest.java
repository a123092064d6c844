/*
 * Signs in, opens the fourth tab and finds FourFragment's view, then checks the name, signature
 * and version it shows. The edit and likes entries must start their activities. The setting entry
 * opens a sheet dialog: cancel closes it and keeps isLogin, while logout starts LoginActivity with
 * a clear-task flag, sets isLogin to false and makes the splash route to login again.
 */
package com.dranonor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.dranonor.activity.EditUserInfoActivity;
import com.dranonor.activity.LikeDynamicActivity;
import com.dranonor.activity.LoginActivity;
import com.dranonor.activity.MainActivity;
import com.dranonor.fragment.FourFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The 我的 tab shows the signed-in user and the version, and leads to edit, likes and log out. */
public class ProfileTabTest extends AppTestCase {
    @Test
    public void myTabShowsProfileOpensScreensAndLogsOut() throws Exception {
        login("10000000000");
        MainActivity main = open(passSplash());
        main.findViewById(R.id.tab_four).performClick();
        View four = null;
        // The fragment is found by class among the manager's fragments; four stays null if none
        // matches.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FourFragment) {
                four = f.getView();
            }
        }
        // These are the values the profile shows for 10000000000 after the splash has run.
        assertEquals("测试", text(four, R.id.name));
        assertEquals("喜欢是放肆，爱是克制", text(four, R.id.signature));
        assertEquals("1.0.0", text(four, R.id.version));

        assertEquals(EditUserInfoActivity.class.getName(), click(four.findViewById(R.id.edit_info)).getComponent().getClassName());
        assertEquals(LikeDynamicActivity.class.getName(), click(four.findViewById(R.id.like_dynamic)).getComponent().getClassName());

        // 取消 closes the sheet and keeps the login.
        click(four.findViewById(R.id.setting));
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.cancel).performClick();
        assertFalse(sheet.isShowing());
        assertTrue(app.getSharedPreferences("login_state", Context.MODE_PRIVATE).getBoolean("isLogin", false));

        click(four.findViewById(R.id.setting));
        ShadowDialog.getLatestDialog().findViewById(R.id.logout).performClick();
        Intent next = nextStartedActivity(1000);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // CLEAR_TASK means back from login cannot return to the main screen.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // The default here is true, so only an explicitly stored false passes.
        assertFalse(app.getSharedPreferences("login_state", Context.MODE_PRIVATE).getBoolean("isLogin", true));
        // The splash reads the same flag, so after logout it routes to login again.
        assertEquals(LoginActivity.class.getName(), passSplash().getComponent().getClassName());
    }

    /**
     * Reads a TextView's text by id under the given root.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
