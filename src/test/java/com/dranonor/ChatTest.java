/*
 * Robolectric tests for chat. Each test logs in a user and runs the splash, which seeds the
 * database. It then opens ChatActivity by a seeded partner's name and sends text through the send
 * button. One test covers storage and display of a sent message, refusal of a blank one, history
 * on reopening, and the report sheet. The other covers the 消息 tab: one row per partner, newest
 * conversation first, with the 系统消息 row last.
 */
package com.dranonor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dranonor.activity.ChatActivity;
import com.dranonor.activity.MainActivity;
import com.dranonor.db.ChatData;
import com.dranonor.db.GreenDaoManager;
import com.dranonor.fragment.ThreeFragment;
import com.dranonor.utils.ReportDialog;
import com.greendao.db.ChatDataDao;
import com.greendao.db.UserInfoDataDao;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Chat, and the 消息 tab's conversations. */
public class ChatTest extends AppTestCase {
    @Test
    public void sentMessageIsStoredShownAndKeptBlankIsRefusedMoreReports() throws Exception {
        login("10000000000");
        passSplash();
        // The partner is the seeded user whose phone is "0"; ChatActivity is opened by name, so
        // the name is looked up.
        String partner = nameOf("0");
        ChatActivity chat = chat(partner);
        send(chat, "你好");
        // The row is found by its text and then checked for sender, receiver and the isSend flag.
        ChatDataDao dao = GreenDaoManager.getINSTANCE().getDaoSession().getChatDataDao();
        ChatData row = dao.queryBuilder().where(ChatDataDao.Properties.Context.eq("你好")).unique();
        assertEquals(partner, row.getToUserName());
        assertEquals("10000000000", row.getUserName());
        assertTrue(row.getIsSend());
        // In a fresh conversation the sent text is row 0 and drawn on the user's own side.
        assertEquals("你好", message(chat, 0));
        assertEquals("", ((EditText) chat.findViewById(R.id.input_edit)).getText().toString());

        send(chat, "   ");
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        // The count is unchanged by the blank send, so no row was stored for it.
        assertEquals(2, dao.count());

        // A new activity loads from the database, so one item here shows the history persisted and
        // nothing was added for the blank.
        chat = chat(partner);
        assertEquals(1, ((RecyclerView) chat.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertEquals("你好", message(chat, 0));

        // The more button opens the ReportDialog, which ShadowDialog exposes as the latest dialog.
        chat.findViewById(R.id.more).performClick();
        Dialog report = ShadowDialog.getLatestDialog();
        assertTrue(report instanceof ReportDialog && report.isShowing());
        report.findViewById(R.id.report).performClick();
        assertEquals("举报成功，我们会尽快处理", ShadowToast.getTextOfLatestToast());
        assertFalse(report.isShowing());
    }

    @Test
    public void messagesTabListsOneRowPerPartnerNewestFirst() throws Exception {
        login("10000000000");
        Intent main = passSplash();
        String a = nameOf("0");
        String b = nameOf("1");
        ChatActivity chat = chat(a);
        // Partner a gets two messages before b gets one, so b is the newest conversation and a's
        // row must show a2, not a1.
        send(chat, "a1");
        send(chat, "a2");
        send(chat(b), "b1");

        MainActivity activity = open(main);
        activity.findViewById(R.id.tab_three).performClick();
        RecyclerView list = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ThreeFragment) {
                list = f.getView().findViewById(R.id.recyclerView);
            }
        }
        // Three rows: one per partner plus the system-message row.
        assertEquals(3, list.getAdapter().getItemCount());
        String[][] expected = {{b, "b1"}, {a, "a2"}, {"系统消息", null}};
        for (int i = 0; i < 3; i++) {
            View item = row(list, i);
            assertEquals(expected[i][0], ((TextView) item.findViewById(R.id.name)).getText().toString());
            if (expected[i][1] != null) {
                assertEquals(expected[i][1], ((TextView) item.findViewById(R.id.context)).getText().toString());
            }
        }
        // Bound again, as after a refresh or a scroll back, a row still shows its newest message.
        list.getAdapter().notifyDataSetChanged();
        assertEquals("a2", ((TextView) row(list, 1).findViewById(R.id.context)).getText().toString());
    }

    /**
     * unique() expects exactly one seeded user with this phone.
     */
    private static String nameOf(String phone) {
        return GreenDaoManager.getINSTANCE().getDaoSession().getUserInfoDataDao().queryBuilder()
                .where(UserInfoDataDao.Properties.Phone_number.eq(phone)).unique().getName();
    }

    /** ChatActivity as the app starts it, with the partner's name as extra toUserName. */
    private ChatActivity chat(String toUserName) {
        Intent intent = new Intent(app, ChatActivity.class).putExtra("toUserName", toUserName);
        return Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
    }

    /**
     * Idling the main looper lets work posted by the click, such as the list update or the toast,
     * run before the caller asserts.
     */
    private static void send(ChatActivity chat, String text) {
        ((EditText) chat.findViewById(R.id.input_edit)).setText(text);
        chat.findViewById(R.id.send).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Asserts that the row shows the user's own bubble (user_layout visible, to_user_layout gone)
     * before returning its text.
     */
    private static String message(ChatActivity chat, int position) {
        View item = row(chat.findViewById(R.id.recyclerView), position);
        assertEquals(View.VISIBLE, item.findViewById(R.id.user_layout).getVisibility());
        assertEquals(View.GONE, item.findViewById(R.id.to_user_layout).getVisibility());
        return ((TextView) item.findViewById(R.id.user_message_text)).getText().toString();
    }
}
