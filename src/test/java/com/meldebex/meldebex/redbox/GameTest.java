/*
 * Drives the game screen in Robolectric with native graphics, so drawing yields real pixels.
 * start() builds MainActivity from an intent and returns its GameView. boxLeft() draws that view
 * into a bitmap and finds the box by colour on one row, and step() advances one frame after real
 * time has passed. The tests cover a game started from Home that runs until game over, tilt
 * control through fake sensors, and how BarrierManager scores and recycles rows.
 */
package com.meldebex.meldebex.redbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.lang.reflect.Field;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameTest {
    private final Application app = RuntimeEnvironment.getApplication();

    static GameView start(Intent intent) {
        MainActivity game = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // setContentView puts the GameView in the content frame as its only child, hence index 0.
        return (GameView) ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** The left edge of the box, found on its row of the drawn screen, 5/6 down. */
    static int boxLeft(GameView view, int color) {
        Bitmap screen = Bitmap.createBitmap(Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(screen));
        for (int x = 0; x < screen.getWidth(); x++) {
            // Scans row SCREEN_HEIGHT*5/6, multiplying before dividing (1920*5/6 = 1600). It
            // returns the first x whose pixel equals the colour exactly, or -1 when the colour is
            // absent from that row.
            if (screen.getPixel(x, Constants.SCREEN_HEIGHT * 5 / 6) == color) return x;
        }
        return -1;
    }

    /** The game runs on the real clock. */
    private static void step(GameView view, long millis) throws InterruptedException {
        // The sleep length is the elapsed time the next update sees, so it sets how far things
        // move.
        Thread.sleep(millis);
        view.update();
    }

    @Test
    public void playStartsTheGameThatEndsWhenARowHitsTheBox() throws InterruptedException {
        // Granted beforehand so Home starts without requesting it.
        shadowOf(app).grantPermissions("android.permission.INTERNET");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.btn_play).performClick();
        GameView view = start(shadowOf(home).getNextStartedActivity());
        // The pixel positions below assume this screen size.
        assertEquals(1080, Constants.SCREEN_WIDTH);
        assertEquals(1920, Constants.SCREEN_HEIGHT);
        assertEquals(540 - 50, boxLeft(view, Color.RED));

        MainActivity game = (MainActivity) view.getContext();
        Intent over = null;
        // Allows up to 600 frames of 100 ms, about 60 s of real time, for a row to reach the box;
        // each check pops the next started activity, if there is one.
        for (int i = 0; i < 600 && over == null; i++) {
            step(view, 100);
            over = shadowOf(game).getNextStartedActivity();
        }
        assertEquals(GameOverActivity.class.getName(), over.getComponent().getClassName());
        // Only the presence of the score is checked, since its value depends on timing.
        assertTrue(over.hasExtra("score"));
    }

    private static void send(SensorManager sensors, Sensor sensor, float... values) {
        // Each event is stamped with the current elapsed realtime and sent to every registered
        // listener.
        shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(sensor).setValues(values).setTimestamp(SystemClock.elapsedRealtimeNanos()).build());
    }

    @Test
    public void tiltFromTheBaselineMovesTheBoxButNotByFivePixelsOrLess() throws InterruptedException {
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        // Both sensors are added before the view starts, so they exist when the view looks them
        // up.
        shadowOf(sensors).addSensor(accelerometer);
        shadowOf(sensors).addSensor(magnetometer);
        GameView view = start(new Intent(app, MainActivity.class));
        // Models a flat device with gravity on z only; this gives the baseline that later tilts
        // are measured from.
        send(sensors, magnetometer, 0, 20, -40);
        send(sensors, accelerometer, 0, 0, 9.81f);
        step(view, 100);
        // A roll of 0.003 rad moves 0.013 px/ms: 1.6 px in this step, under the 5 px threshold.
        send(sensors, accelerometer, -0.03f, 0, 9.81f);
        step(view, 120);
        // 490 is where the box started, so the small roll left it in place.
        assertEquals(490, boxLeft(view, Color.RED));
        // Now x = -3 against z = 9.5 tilts about a hundred times further than -0.03 against 9.81,
        // well past the threshold.
        send(sensors, accelerometer, -3, 0, 9.5f);
        step(view, 120);
        assertTrue(boxLeft(view, Color.RED) > 490 + 5);
        // Destroying the surface must unregister every sensor listener.
        view.surfaceDestroyed(view.getHolder());
        assertTrue(shadowOf(sensors).getListeners().isEmpty());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aRowLeavingTheBottomScoresOneAndIsRecycledToTheTop() throws Exception {
        // No activity runs here, so the screen size that MainActivity would record is set by hand.
        Constants.SCREEN_WIDTH = 1080;
        Constants.SCREEN_HEIGHT = 1920;
        BarrierManager manager = new BarrierManager(320, 620, 75, Color.BLACK);
        // Reflection reads the private list; index 0 is the highest row and the last index the
        // lowest, as the asserts below show.
        Field field = BarrierManager.class.getDeclaredField("barriers");
        field.setAccessible(true);
        List<Barrier> rows = (List<Barrier>) field.get(manager);
        int count = rows.size();
        Barrier highest = rows.get(0);
        Barrier lowest = rows.get(count - 1);
        // The lowest row starts 315 px above the screen and falls at about 0.4 px/ms.
        Thread.sleep(6500);
        // 6500 ms at about 0.4 px/ms is roughly 2600 px. That is more than the 315 + 1920 = 2235
        // px the lowest row needs to leave the screen, and this single update applies it all at
        // once.
        manager.update();
        assertEquals(1, manager.getScore());
        assertEquals(count, rows.size());
        assertFalse(rows.contains(lowest));
        assertSame(highest, rows.get(1));
        // The recycled row goes to the top, 75 + 620 px above the old highest row's top, so the
        // list size stays unchanged.
        assertEquals(highest.getLeftRect().top - 75 - 620, rows.get(0).getLeftRect().top);
    }
}
