/*
 * Opens the login screen from the splash and clicks its privacy link, which must start
 * WebViewActivity with a url extra; the opened page must load that same url into its WebView, and
 * its back icon must finish it.
 */
package com.dranonor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.dranonor.activity.LoginActivity;
import com.dranonor.activity.WebViewActivity;

import org.junit.Test;

/** The login screen's privacy link opens WebViewActivity, which loads the page it names. */
public class PolicyPageTest extends AppTestCase {
    @Test
    public void privacyLinkLoadsItsUrlAndBackCloses() throws Exception {
        LoginActivity login = open(passSplash());
        login.findViewById(R.id.privacy_policy).performClick();
        Intent page = nextStartedActivity(1000);
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://static.app.example/version/yinsi.html?name=", page.getStringExtra("url"));

        WebViewActivity web = open(page);
        WebView view = web.findViewById(R.id.webView);
        // The shadow only records the loadUrl call, so the check compares strings and fetches
        // nothing.
        assertEquals(page.getStringExtra("url"), shadowOf(view).getLastLoadedUrl());
        web.findViewById(R.id.iv_back).performClick();
        // isFinishing shows the back icon called finish on the activity.
        assertTrue(web.isFinishing());
    }
}
