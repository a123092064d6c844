/*
 * Walks SMS login from the screen the splash opens on a fresh install. The get-code button refuses
 * unregistered and malformed numbers; for a registered number it starts a countdown and has the
 * server issue a code. A wrong code shows a toast and leaves the login state unset, while the
 * right one starts MainActivity and writes the phone and isLogin preferences. The test account
 * logs in without a code, and once it exists in the user table it is told it needs none.
 */
package com.dranonor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.dranonor.activity.LoginActivity;
import com.dranonor.activity.MainActivity;
import com.dranonor.db.UserInfoData;
import com.dranonor.db.UserInfoDataManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** SMS login from LoginActivity, reached through the splash on a fresh install. */
public class LoginTest extends AppTestCase {
    private LoginActivity login;

    /**
     * Sets the number, clicks the given button, then idles the main looper so that toasts and
     * posted UI work have landed before the caller asserts.
     */
    private void type(String phone, int button) {
        ((EditText) login.findViewById(R.id.phone_num)).setText(phone);
        login.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Asserts that a fresh install routes to login before opening that screen, so every test
     * starts from the same place.
     */
    private LoginActivity openLogin() throws Exception {
        Intent next = passSplash();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        return open(next);
    }

    /**
     * Login counts only when both preferences agree: the stored phone matches and isLogin is true.
     */
    private void assertLoggedIn(String phone) {
        assertEquals(phone, app.getSharedPreferences("user_phone", Context.MODE_PRIVATE).getString("phone", null));
        assertTrue(app.getSharedPreferences("login_state", Context.MODE_PRIVATE).getBoolean("isLogin", false));
    }

    @Test
    public void codeIsSentOnlyToRegisteredNumbersAndTheServersCodeLogsIn() throws Exception {
        // The returned Server is asked later for the code it issued to the number.
        Server server = useServer("--port", "0");
        login = openLogin();
        TextView getCode = login.findViewById(R.id.getCode);

        type("12345678901", R.id.getCode);
        assertEquals("请先进行注册", ShadowToast.getTextOfLatestToast());
        type("5", R.id.getCode);
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());
        // After both refusals the button is still clickable, so no countdown was started.
        assertTrue(getCode.isClickable());

        type("10000000000", R.id.getCode);
        // A started countdown disables the button and shows a label ending in s.
        assertFalse(getCode.isClickable());
        assertTrue(getCode.getText().toString().endsWith("s"));
        String right = server.smsCode("10000000000");
        assertNotNull(right);

        EditText code = login.findViewById(R.id.code);
        // Picks a code that cannot equal the issued one: 1111 if the server sent 0000, otherwise
        // 0000.
        code.setText(right.equals("0000") ? "1111" : "0000");
        login.findViewById(R.id.btn).performClick();
        // The check completes later, so the test polls for the toast before asserting on it.
        waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(app.getSharedPreferences("login_state", Context.MODE_PRIVATE).getBoolean("isLogin", false));

        code.setText(right);
        login.findViewById(R.id.btn).performClick();
        // Allows up to 5000 ms for MainActivity to be started after the right code.
        Intent main = nextStartedActivity(5000);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertLoggedIn("10000000000");
    }

    @Test
    public void testAccountLogsInWithoutCodeAndIsRefusedACodeOnceRegistered() throws Exception {
        login = openLogin();
        TextView getCode = login.findViewById(R.id.getCode);

        // The registration check comes first, so on a fresh install the test account is "unregistered".
        type("13800000000", R.id.getCode);
        assertEquals("请先进行注册", ShadowToast.getTextOfLatestToast());

        // Clicking btn with the test number and no code goes straight to MainActivity.
        type("13800000000", R.id.btn);
        Intent main = nextStartedActivity(1000);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertLoggedIn("13800000000");

        // Inserting a user row for the test number makes it registered, so get-code now takes the
        // test-account branch and leaves the button clickable.
        UserInfoDataManager.getINSTANCE().insert(new UserInfoData(null, "13800000000", "n", "男", "18", "北京", "", "s"));
        type("13800000000", R.id.getCode);
        assertEquals("测试账户无需获取验证码", ShadowToast.getTextOfLatestToast());
        assertTrue(getCode.isClickable());
    }
}
