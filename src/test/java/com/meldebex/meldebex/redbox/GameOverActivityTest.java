/*
 * Checks the game-over screen, started with a score extra: the texts it shows, when it replaces
 * the stored best score and level, and that its buttons start the game or go home.
 */
package com.meldebex.meldebex.redbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class GameOverActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("MyPrefsFile", 0);

    /**
     * setup() runs create, start and resume, so the screen has already read the score and written
     * preferences before any assertion runs.
     */
    private ActivityController<GameOverActivity> gameOver(int score) {
        return Robolectric.buildActivity(GameOverActivity.class,
                new Intent(app, GameOverActivity.class).putExtra("score", score)).setup();
    }

    @Test
    public void showsTheScoreSavesANewBestAndPlaysAgainOrGoesHome() {
        // The stored best is 12 and the new score is 25; 25 is higher, so both it and a best level
        // are stored.
        prefs.edit().putInt("best_score", 12).commit();
        ActivityController<GameOverActivity> controller = gameOver(25);
        GameOverActivity over = controller.get();
        assertEquals("Score\n25", ((TextView) over.findViewById(R.id.tv_score)).getText().toString());
        assertEquals("Best Score: 25", ((TextView) over.findViewById(R.id.tv_best_score)).getText().toString());
        assertEquals(25, prefs.getInt("best_score", 0));
        // The test expects level 2 for a score of 25.
        assertEquals(2, prefs.getInt("best_level", 0));

        over.findViewById(R.id.btn_play_again).performClick();
        // Play again starts MainActivity directly, not Home.
        assertEquals(MainActivity.class.getName(), shadowOf(over).getNextStartedActivity().getComponent().getClassName());
        over.findViewById(R.id.btn_home).performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(over).getNextStartedActivity().getComponent().getClassName());
        // Destroying the activity after the clicks runs its onDestroy as well.
        controller.destroy();
    }

    @Test
    public void aScoreNotAboveTheBestLeavesItAlone() {
        prefs.edit().putInt("best_score", 25).commit();
        // A score equal to the best is not higher, so best_score stays and best_level is never
        // written.
        gameOver(25);
        assertEquals(25, prefs.getInt("best_score", 0));
        assertFalse(prefs.contains("best_level"));
    }
}
