/*
 * A coloured rectangle that is positioned by centring it on a point; its bounds are used both for
 * drawing and for barrier collision tests.
 */
package com.meldebex.meldebex.redbox;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;

public class Player {
    private Rect bounds;
    private int color;

    public Player(Rect bounds, int color) {
        this.bounds = bounds;
        this.color = color;
    }

    public Rect getBounds() {
        return bounds;
    }

    public void draw(Canvas canvas) {
        Paint paint = new Paint();
        paint.setColor(this.color);
        canvas.drawRect(bounds, paint);
    }

    /**
     * Keeps the current size. For example, 100x100 bounds centred on (540,1600) become 490..590 by
     * 1550..1650. An odd width or height becomes one pixel smaller, because /2 truncates.
     */
    public void centerOn(Point point) {
        bounds.set(
                point.x - bounds.width()/2, point.y - bounds.height()/2,
                point.x + bounds.width()/2, point.y + bounds.height()/2);
    }
}
