/*
 * Clicks through the four tabs of MainActivity in order and then back to the first. After each
 * step exactly one fragment must be visible and of that tab's class, and the fragment manager must
 * hold one instance per tab visited so far. For the first four steps the window's decor view is
 * drawn into a bitmap and written as a PNG under target/screens, which the native graphics mode
 * lets render.
 */
package com.dranonor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;

import com.dranonor.activity.MainActivity;
import com.dranonor.fragment.FourFragment;
import com.dranonor.fragment.OneFragment;
import com.dranonor.fragment.ThreeFragment;
import com.dranonor.fragment.TwoFragment;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/** Each of the four tabs shows its own fragment and hides the others; a PNG of each tab. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainTabsTest extends AppTestCase {
    @Test
    public void eachTabShowsItsFragment() throws Exception {
        login("10000000000");
        MainActivity main = open(passSplash());
        int[] tabs = {R.id.tab_one, R.id.tab_two, R.id.tab_three, R.id.tab_four};
        Class<?>[] types = {OneFragment.class, TwoFragment.class, ThreeFragment.class, FourFragment.class};
        new File("target/screens").mkdirs();
        // The first tab shows at start; going back to it shows the fragment kept from before.
        for (int step = 0; step < 5; step++) {
            // Step 4 maps back to index 0. Step 0 is the start state, so it gets no click.
            int n = step % 4;
            if (step > 0) {
                main.findViewById(tabs[n]).performClick();
                shadowOf(Looper.getMainLooper()).idle();
            }
            int shown = 0;
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f.isVisible()) {
                    shown++;
                    assertEquals(types[n], f.getClass());
                } else {
                    // A hidden fragment must not be of the shown tab's class, so a second instance
                    // of that class would fail here.
                    assertFalse(types[n].isInstance(f));
                }
            }
            assertEquals(1, shown);
            // Fragments are added on first visit: steps 0 to 3 leave 1 to 4 of them, and step 4
            // reuses the first, so the count stays at 4.
            assertEquals(Math.min(step + 1, 4), main.getSupportFragmentManager().getFragments().size());

            if (step == 4) {
                // The fifth pass only checks reuse; tab-1.png was already written at step 0.
                break;
            }
            View root = main.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (OutputStream out = new FileOutputStream("target/screens/tab-" + (n + 1) + ".png")) {
                // compress returns false when writing fails; the quality of 100 has no effect on
                // lossless PNG.
                assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
            }
        }
    }
}
