/*
 * Runs the game loop on its own thread. Each pass locks the surface canvas, updates and draws the
 * view while holding the holder's monitor, posts the frame, then sleeps 3 ms. It loops until
 * setRunning(false) is called.
 */
package com.meldebex.meldebex.redbox;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

public class GameThread extends Thread {
    private GameView view;
    private boolean running ;
    public static Canvas canvas;
    private SurfaceHolder holder;


    public GameThread(SurfaceHolder holder, GameView view){
        super();
        this.holder=holder;
        this.view=view;
    }


    public void setRunning(boolean running) {
        this.running = running;
    }

    @Override
    public void run(){
        while(running){
            // Reset so that, if lockCanvas throws, the finally block does not post the previous
            // pass's canvas.
            canvas =null;
            try{
                canvas=this.holder.lockCanvas();
                synchronized(holder){

                    this.view.update();
                    this.view.draw(canvas);
                }


            }catch(Exception e){e.printStackTrace();}
            finally{
                // lockCanvas returns null when the surface is unavailable; only a canvas that was
                // actually locked can be unlocked and posted.
                if(canvas!=null)
                {
                    try{holder.unlockCanvasAndPost(canvas);}catch(Exception e){e.printStackTrace();}
                }
            }
            try{sleep(3);}catch(Exception e){e.printStackTrace();}

        }
    }
}
