/*
 * Keeps a column of barrier bands and scrolls it down each frame at a speed that grows with
 * elapsed time. When the lowest band leaves the screen, it is dropped, a new band is added above
 * the highest one, and the score goes up by one. The list is ordered top to bottom: index 0 is
 * highest and the last entry is lowest. update relies on that order when it checks the last band
 * and spawns above the first. Every tenth point changes the colour used for new bands and shows a
 * level-up banner.
 */
package com.meldebex.meldebex.redbox;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import java.util.ArrayList;

public class BarrierManager {

        /**
         * Scratch rect reused by drawCenteredText: first it holds the canvas clip, then it is
         * overwritten with the text's extents.
         */
        private Rect textBounds= new Rect();
    private int score=0;
    private ArrayList<Barrier> barriers ;
    private int barrierHeight;
    private int holeWidth;
    private int gap;
    private int color;
    private long startTime;
    private long lastUpdateTime;

    public BarrierManager(int holeWidth,  int gap, int barrierHeight, int color) {
        this.holeWidth = holeWidth;
        this.gap = gap;
        this.barrierHeight = barrierHeight;
        this.color = color;
        this.startTime = System.currentTimeMillis();
        this.lastUpdateTime = System.currentTimeMillis();
        barriers = new ArrayList<>();
        spawnBarriers();
    }
    private void drawCenteredText(Canvas canvas, Paint paint, String text) {
        paint.setTextAlign(Paint.Align.LEFT);
        canvas.getClipBounds(textBounds);
        int cHeight = textBounds.height();
        int cWidth = textBounds.width();
        paint.getTextBounds(text, 0, text.length(), textBounds);
        // Subtracting textBounds.left and textBounds.bottom puts the glyph box, not the drawing
        // origin, at the centre of the canvas.
        float x = cWidth / 2f - textBounds.width() / 2f - textBounds.left;
        float y = cHeight / 2f + textBounds.height() / 2f - textBounds.bottom;
        canvas.drawText(text, x, y, paint);
    }

    private void spawnBarriers() {
        // Bands are laid from 5/4 screen heights above the top down to just above 0, each
        // barrierHeight + gap apart. With height 75, gap 620 and screen height 2000, spawnAt runs
        // -2500, -1805, -1110, -415, giving four bands added top first.
        int spawnAt = -5 * Constants.SCREEN_HEIGHT / 4;
        while (spawnAt < 0) {
            // The hole's left edge is in [0, SCREEN_WIDTH - holeWidth), so the whole hole fits
            // on screen.
            int holeLeft = (int)(Math.random() * (Constants.SCREEN_WIDTH - holeWidth));
            barriers.add(new Barrier(barrierHeight, color, holeLeft, spawnAt, holeWidth));
            spawnAt += barrierHeight + gap;
        }
    }

    public void update() {

        // INIT_TIME is reset when the surface is created. Clamping to it means the first interval
        // is measured from surface creation, not from construction.
        if (lastUpdateTime < Constants.INIT_TIME) {
            lastUpdateTime = Constants.INIT_TIME;
        }
        int interval = (int)(System.currentTimeMillis() - lastUpdateTime);
        lastUpdateTime = System.currentTimeMillis();


            // time_elapsed is milliseconds since construction divided by 2000. At the start, speed
            // is SCREEN_HEIGHT/10000 px per ms, so a 2000-pixel screen takes 10 s to cross; after
            // 6 s, sqrt(1 + 3) doubles that speed.
            double time_elapsed = (lastUpdateTime - startTime) / 2000.0;
            float speed = (float)Math.sqrt(1 + time_elapsed) * Constants.SCREEN_HEIGHT / 10000.0f;
       float movement = speed * interval;

        for (Barrier b : barriers) {
            b.move(movement);
        }
        // The replacement band sits one barrierHeight + gap above the current top band, which
        // keeps the spacing between bands constant.
        if (barriers.get(barriers.size() - 1).getLeftRect().top >= Constants.SCREEN_HEIGHT) {

            int holeLeft = (int)(Math.random() * (Constants.SCREEN_WIDTH - holeWidth));
            barriers.add(0, new Barrier(
                    barrierHeight, color, holeLeft,
                    barriers.get(0).getLeftRect().top - barrierHeight - gap, holeWidth));
            barriers.remove(barriers.size() - 1);

                score++;
            // Only bands spawned after this change get the new colour; existing bands keep theirs.
            if (score % 10 == 0) {
                color=ColorPalette.randomColor();

            }
        }
    }

    public void draw(Canvas canvas) {
        for (Barrier b : barriers) {
            b.draw(canvas);
        }
        Paint paint = new Paint();
        paint.setTextSize(100);
        paint.setColor(Color.rgb(204,29,88));
        canvas.drawText("Score : " + score,50, 50 + paint.descent() - paint.ascent(), paint);
        // The banner shows on every frame while the score sits at a nonzero multiple of 10, so it
        // stays until the next point is scored.
        if (score % 10 == 0 && score!= 0) {

            paint.setColor(Color.BLACK);
            drawCenteredText(canvas,paint, "LEVEL UP" );
        }
    }

    public boolean collidesWith(Player player) {
        for (Barrier b : barriers) {
            if (b.collidesWith(player)) {
                return true;
            }
        }
        return false;
    }

    public int getScore() {
        return this.score;
    }
}
