/*
 * Returns a colour picked at random from a fixed list, which is rebuilt on each call.
 */
package com.meldebex.meldebex.redbox;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.Random;

public class ColorPalette {
    public static ArrayList<Integer> colors;

    public static int randomColor() {
        Random generator = new Random();
        // nextInt(8) + 1 yields 1..8, so only the list entries at positions 1 through 8 (the
        // second to ninth added) can be returned.
        int index = generator.nextInt(8) + 1;
        // Each call replaces the public static list with a fresh one.
        colors = new ArrayList<>();
        colors.add(Color.rgb(138, 43, 226));
        colors.add(Color.rgb(0, 206, 209));
        colors.add(Color.rgb(165, 42, 42));
        colors.add(Color.rgb(238, 59, 59));
        colors.add(Color.rgb(255, 127, 36));
        colors.add(Color.rgb(124, 252, 0));
        colors.add(Color.rgb(32, 178, 170));
        colors.add(Color.rgb(84, 255, 159));
        colors.add(Color.rgb(139, 10, 80));
        colors.add(Color.rgb(255, 110, 180));


        colors.add(Color.BLUE);
        colors.add(Color.CYAN);
        colors.add(Color.MAGENTA);
        colors.add(Color.GREEN);
        colors.add(Color.BLACK);
        colors.add(Color.YELLOW);
        colors.add(Color.GRAY                      );
        colors.add(Color.rgb(112, 219, 147));
        colors.add(Color.DKGRAY                     );
        colors.add(Color.RED);
        colors.add(Color.rgb(255,165,79));
        return colors.get(index);
    }
}
