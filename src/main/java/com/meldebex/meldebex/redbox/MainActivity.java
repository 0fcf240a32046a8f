/*
 * Stores the display size in Constants and then shows a GameView as the whole screen, so the size
 * is already set when the view is constructed.
 */
package com.meldebex.meldebex.redbox;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayMetrics metrics = new DisplayMetrics();
        // getMetrics fills the object passed in rather than returning one.
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        Constants.SCREEN_WIDTH = metrics.widthPixels;
        Constants.SCREEN_HEIGHT = metrics.heightPixels;
        setContentView(new GameView(this));
    }
}
