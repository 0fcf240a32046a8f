/*
 * Checks the colour chooser. With a best score of 15 the list has nine colours. Choosing an
 * unlocked colour saves it under color and shows a toast, while choosing a locked one only shows a
 * toast. A game started from this screen then draws the box in the saved colour.
 */
package com.meldebex.meldebex.redbox;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChangeBoxTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("MyPrefsFile", 0);

    @Test
    public void anUnlockedColourIsSavedAndDrawnAndALockedOneIsNot() {
        // The best score decides which colours are unlocked: at 15, position 1 is unlocked and
        // position 2 is not.
        prefs.edit().putInt("best_score", 15).commit();
        ChangeBox box = Robolectric.buildActivity(ChangeBox.class).setup().get();
        ListView colors = box.findViewById(R.id.lv_change_box);
        assertEquals(9, colors.getAdapter().getCount());

        // performItemClick takes the position and the id, so no row view is needed.
        colors.performItemClick(null, 1, 1);
        assertEquals("Orange Set", ShadowToast.getTextOfLatestToast());
        int orange = Color.rgb(255, 128, 0);
        assertEquals(orange, prefs.getInt("color", 0));
        colors.performItemClick(null, 2, 2);
        assertEquals("Get Higher Score To Unlock This Color", ShadowToast.getTextOfLatestToast());
        // The locked choice left the saved colour as orange.
        assertEquals(orange, prefs.getInt("color", 0));

        box.findViewById(R.id.btn_home_from_change_box).performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(box).getNextStartedActivity().getComponent().getClassName());
        box.findViewById(R.id.btn_play_from_change_box).performClick();
        GameView game = GameTest.start(shadowOf(box).getNextStartedActivity());
        // The box's left edge is found by matching orange pixels on the drawn screen, so the saved
        // colour must reach the GameView.
        assertEquals(540 - 50, GameTest.boxLeft(game, orange));
    }
}
