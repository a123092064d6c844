/*
 * Covers sign-up from the login screen. RegisterActivity rejects a malformed number and passes a
 * good one to VerificationCodeActivity, which asks the server for a code as it opens. That
 * screen's button stays unclickable until the code view's input holds a full code. Each wrong code
 * shows a dialog that the reply closes with a toast, while the right code inserts the user, sets
 * the phone and isLogin preferences and starts MainActivity. With nothing listening on the port,
 * both the opening request and the check show a network-error toast, and after 60 seconds the
 * countdown label becomes a resend control.
 */
package com.dranonor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.dranonor.activity.LoginActivity;
import com.dranonor.activity.MainActivity;
import com.dranonor.activity.RegisterActivity;
import com.dranonor.activity.VerificationCodeActivity;
import com.dranonor.db.GreenDaoManager;
import com.greendao.db.UserInfoDataDao;
import com.tuo.customview.VerificationCodeView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.time.Duration;

/** Sign-up from LoginActivity through RegisterActivity and VerificationCodeActivity. */
public class SignUpTest extends AppTestCase {
    /**
     * Sign-up inserts this number, and the final check needs exactly one row for it.
     */
    private static final String PHONE = "13912345678";

    @Test
    public void newNumberSignsUpWithTheServersCode() throws Exception {
        Server server = useServer("--port", "0");
        LoginActivity login = open(passSplash());
        login.findViewById(R.id.register).performClick();
        Intent next = nextStartedActivity(1000);
        assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());
        RegisterActivity register = open(next);

        EditText number = register.findViewById(R.id.phone_num);
        // Ten digits, refused with a toast before any screen is started.
        number.setText("2391234567");
        register.findViewById(R.id.btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());
        number.setText(PHONE);
        register.findViewById(R.id.btn).performClick();
        next = nextStartedActivity(1000);
        assertEquals(VerificationCodeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(PHONE, next.getStringExtra("phone"));

        VerificationCodeActivity verify = open(next);
        // The code the server issued when VerificationCodeActivity opened.
        String code = server.smsCode(PHONE);
        assertNotNull(code);
        TextView btn = verify.findViewById(R.id.btn);
        // The code view's first child is the EditText that receives the typing, and the button
        // follows its text.
        EditText input = (EditText) ((VerificationCodeView) verify.findViewById(R.id.verification_code)).getChildAt(0);
        assertFalse(btn.isClickable());
        // Three characters are not a full code, so the button stays unclickable.
        input.setText(code.substring(0, 3));
        assertFalse(btn.isClickable());
        input.setText(code);
        assertTrue(btn.isClickable());

        // Mistyped codes, each deleted and typed again: each reply closes the dialog and leaves
        // the next try working.
        for (int i = 0; i < 4; i++) {
            input.setText("");
            // A value that cannot equal the issued code: 1111 if that code is 0000, otherwise
            // 0000.
            input.setText(code.equals("0000") ? "1111" : "0000");
            btn.performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            // The reply is awaited by polling until the dialog closes.
            waitUntil(() -> !dialog.isShowing());
            assertFalse(dialog.isShowing());
            assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        }
        input.setText("");
        input.setText(code);

        btn.performClick();
        next = nextStartedActivity(5000);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Exactly one row, so none of the four wrong attempts inserted anything.
        assertEquals(1, GreenDaoManager.getINSTANCE().getDaoSession().getUserInfoDataDao().queryBuilder()
                .where(UserInfoDataDao.Properties.Phone_number.eq(PHONE)).count());
        assertEquals(PHONE, app.getSharedPreferences("user_phone", Context.MODE_PRIVATE).getString("phone", null));
        assertTrue(app.getSharedPreferences("login_state", Context.MODE_PRIVATE).getBoolean("isLogin", false));
    }

    /** A request that gets no answer closes the dialog and says so. */
    @Test
    public void unreachableServerClosesTheDialogAndSaysSo() throws Exception {
        int port;
        // Binding port 0 and closing the socket at once yields a free port that nothing listens
        // on.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        pointServerAt(port);
        Intent intent = new Intent(app, VerificationCodeActivity.class).putExtra("phone", PHONE);
        VerificationCodeActivity verify = Robolectric.buildActivity(VerificationCodeActivity.class, intent).setup().get();
        // The screen requests a code as it opens; with no listener that request fails and shows
        // the toast.
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("网络连接失败，请稍后重试", ShadowToast.getTextOfLatestToast());
        // Clearing it ensures the next assertion sees the check's own failure and not the one from
        // opening.
        ShadowToast.reset();

        ((EditText) ((VerificationCodeView) verify.findViewById(R.id.verification_code)).getChildAt(0)).setText("1234");
        verify.findViewById(R.id.btn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        waitUntil(() -> !dialog.isShowing());
        assertFalse(dialog.isShowing());
        assertEquals("网络连接失败，请稍后重试", ShadowToast.getTextOfLatestToast());
    }

    /** TimerUtils' end label: only "重新发送" after the 60 s lets the label ask for a new code. */
    @Test
    public void labelResendsTheCodeWhenTheCountdownEnds() throws Exception {
        Server server = useServer("--port", "0");
        Intent intent = new Intent(app, VerificationCodeActivity.class).putExtra("phone", PHONE);
        VerificationCodeActivity verify = Robolectric.buildActivity(VerificationCodeActivity.class, intent).setup().get();
        assertNotNull(server.smsCode(PHONE));
        TextView time = verify.findViewById(R.id.time);

        // Advances the main looper's clock through the 60 s countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("重新发送", time.getText().toString());
        assertTrue(time.isClickable());
        time.performClick();
        // Clicking the label asks the server again for a code for this number.
        assertNotNull(server.smsCode(PHONE));
    }
}
