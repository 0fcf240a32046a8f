/*
 * Represents one horizontal barrier band across the screen with a single opening, drawn as two
 * rectangles that move down together and are tested against the player's bounds.
 */
package com.meldebex.meldebex.redbox;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public class Barrier {
    private Rect leftRect;
    private Rect rightRect;
    private int color;

    public Barrier(int barrierHeight, int color, int holeLeftValue, int barrierY, int holeWidth) {
        // The left piece spans x from 0 to the opening's left edge, and the right piece spans from
        // holeLeft + holeWidth to the screen width. For example, holeLeft 100 and holeWidth 320
        // leave the gap 100..420.
        leftRect = new Rect(0, barrierY, holeLeftValue, barrierY + barrierHeight);
        rightRect= new Rect(holeLeftValue + holeWidth, barrierY, Constants.SCREEN_WIDTH, barrierY + barrierHeight);
        this.color = color;

    }



    public Rect getLeftRect() {
        return leftRect;
    }

    /**
     * Only the vertical edges move, and a positive movement pushes the band down. The Rect fields
     * are ints, so each += truncates the fractional part of movement.
     */
    public void move(float movement) {
        leftRect.top += movement;
        leftRect.bottom += movement;
        rightRect.top += movement;
        rightRect.bottom += movement;


    }

    public void draw(Canvas canvas) {
        Paint paint = new Paint();
        paint.setColor(color);
        canvas.drawRect(leftRect, paint);
        canvas.drawRect(rightRect, paint);
    }


    public boolean collidesWith(Player otherPlayer) {
        return Rect.intersects(leftRect, otherPlayer.getBounds()) ||
                Rect.intersects(rightRect,otherPlayer.getBounds());
    }
}
