/*
 * Follows the greet button on MainActivity through a progress dialog to MatchActivity, whose
 * view_rl holds two MatchView cards. Next moves to the second card, and say-hi then passes that
 * card's name to ChatActivity as toUserName. With only two users in the table, a second next shows
 * a toast instead. Card names are read through the name helper, which also asserts that each child
 * is a MatchView.
 */
package com.dranonor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dranonor.activity.ChatActivity;
import com.dranonor.activity.MainActivity;
import com.dranonor.activity.MatchActivity;
import com.dranonor.db.GreenDaoManager;
import com.dranonor.db.UserInfoData;
import com.dranonor.view.MatchView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Greet -> 2 s progress -> match cards; next shows the second card; say hi opens its chat. */
public class MatchTest extends AppTestCase {
    @Test
    public void greetOpensMatchWhereNextAndSayHiFollowTheCards() throws Exception {
        login("10000000000");
        MainActivity main = open(passSplash());
        main.findViewById(R.id.say_hi_btn).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        // The match screen is started after a delay, so the test waits up to 5000 ms; idling
        // afterwards lets the dialog's dismissal run.
        Intent next = nextStartedActivity(5000);
        assertEquals(MatchActivity.class.getName(), next.getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(progress.isShowing());

        MatchActivity match = open(next);
        ViewGroup cards = match.findViewById(R.id.view_rl);
        assertEquals(2, cards.getChildCount());
        String first = name(cards.getChildAt(0));
        String second = name(cards.getChildAt(1));
        assertFalse(first.isEmpty());
        assertNotEquals(first, second);

        match.findViewById(R.id.next_btn).performClick();
        // Next animates, and 500 ms of looper time lets it finish before card positions are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        int width = match.getResources().getDisplayMetrics().widthPixels;
        // Whichever card starts left of the screen width is the one on screen, whatever the child
        // order.
        View shown = cards.getChildAt(0).getX() < width ? cards.getChildAt(0) : cards.getChildAt(1);
        assertEquals(second, name(shown));

        match.findViewById(R.id.say_hi_btn).performClick();
        Intent chat = nextStartedActivity(1000);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat is addressed to the card on screen, not to the first card.
        assertEquals(second, chat.getStringExtra("toUserName"));
    }

    @Test
    public void nextOnTheLastCardToasts() throws Exception {
        // Two users are inserted directly without passing the splash, so the deck has exactly two
        // cards.
        for (int i = 0; i < 2; i++) {
            GreenDaoManager.getINSTANCE().getDaoSession().getUserInfoDataDao()
                    .insert(new UserInfoData(null, String.valueOf(i), "u" + i, "女", "20", "北京", "", "hi"));
        }
        MatchActivity match = Robolectric.buildActivity(MatchActivity.class).setup().get();
        match.findViewById(R.id.next_btn).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // The first next still has a card to move to, so no toast appears yet.
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        match.findViewById(R.id.next_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("已经是最后一个了哦~", ShadowToast.getTextOfLatestToast());
    }

    private static String name(View card) {
        assertTrue(card instanceof MatchView);
        return ((TextView) card.findViewById(R.id.name)).getText().toString();
    }
}
