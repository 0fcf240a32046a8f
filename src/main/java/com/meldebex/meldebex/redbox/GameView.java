/*
 * Hosts the game on a SurfaceView. The constructor builds the player, the barrier manager and the
 * tilt sensor, and a GameThread then calls update and draw on this view each frame. update turns
 * device roll, relative to the first orientation reading, into horizontal movement, clamps the
 * player's centre to the screen and scrolls the barriers. On a hit, it opens GameOverActivity with
 * the score and stops further updates. Surface creation resets Constants.INIT_TIME, registers the
 * sensors and starts a new thread; surface destruction unregisters the sensors and joins the
 * thread.
 */
package com.meldebex.meldebex.redbox;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class GameView extends SurfaceView implements SurfaceHolder.Callback {
    private GameThread gameThread;
    private Player player;
    private Point playerPosition;
    private BarrierManager barriers;
    private OrientationSensor orientation;
    private boolean paused=false;
    private long lastFrameTime;
    private boolean gameOver = false;
    private long endTime;

    private final int gap,holeWidth;
    private Rect bounds = new Rect();
    //constructor
    public GameView(Context context) {
        super(context);
        gap = 620;
        holeWidth =320;
        getHolder().addCallback(this);
        //initialize all games object

        Constants.CURRENT_CONTEXT=context;

        SharedPreferences data = context.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
        gameThread = new GameThread(getHolder(), this);
        //create the player object
        Rect initialRect = new Rect(100, 100, 200, 200);
        // The player is a 100-pixel square whose colour comes from the "color" preference,
        // defaulting to pure red.
        player = new Player(initialRect, data.getInt("color", Color.rgb(255,0,0)));
        // The start position is horizontally centred and five sixths of the way down the screen.
        playerPosition = new Point(Constants.SCREEN_WIDTH/ 2, Constants.SCREEN_HEIGHT* 5 / 6);
        player.centerOn(playerPosition);
        barriers=new BarrierManager(holeWidth,gap,75,ColorPalette.randomColor());
        orientation =new OrientationSensor();
        orientation.registerSensors();
        this.lastFrameTime=System.currentTimeMillis();


        setFocusable(true);

    }


    public void update() {
        if(!gameOver) {
        //actual update is here

            if (lastFrameTime < Constants.INIT_TIME) {
                lastFrameTime = Constants.INIT_TIME;
            }
            int time_elpased = (int)(System.currentTimeMillis() - lastFrameTime);
            lastFrameTime = System.currentTimeMillis();
            if (orientation.getOrientation() != null && orientation.getBaseOrientation() != null) {
                // Index 2 of SensorManager orientation output is roll in radians. Subtracting the
                // base reading makes the first pose neutral.
                float roll = orientation.getOrientation()[2] - orientation.getBaseOrientation()[2];
                // Example: a roll of 0.1 rad on a 1080 px wide screen gives 8*0.1*1080/2000 =
                // 0.432 px per ms, which is about 6.9 px over a 16 ms frame.
                float xSpeed = 8 * roll * Constants.SCREEN_WIDTH / 2000;
                // Moves of 5 px or less are ignored as jitter. x is an int, so the float step is
                // truncated.
                playerPosition.x += Math.abs(xSpeed * time_elpased) > 5 ? xSpeed * time_elpased : 0;
            }

            //set bounds of player movement to needed canvas bounds
            if (playerPosition.x < 0) {
                playerPosition.x = 0;
            } else if (playerPosition.x > Constants.SCREEN_WIDTH) {
                playerPosition.x = Constants.SCREEN_WIDTH;
            }
            if (playerPosition.y < 0) {
                playerPosition.y = 0;
            } else if (playerPosition.y > Constants.SCREEN_HEIGHT) {
                playerPosition.y = Constants.SCREEN_HEIGHT;
            }
            player.centerOn(playerPosition);

            barriers.update();
            //perform collision detection
            if (barriers.collidesWith(player)) {
                showGameOver(getContext());
                // With gameOver set, later calls skip all movement, so GameOverActivity is started
                // only once; drawing continues.
                gameOver = true;
                endTime = System.currentTimeMillis();
            }
        }

    }

    public void showGameOver(Context context) {
        Intent intent = new Intent(context,GameOverActivity.class);
        intent.putExtra("score", barriers.getScore());
        context.startActivity(intent);

    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        canvas.drawColor(Color.WHITE);
        //canvas draw routine is here
        player.draw(canvas);
        barriers.draw(canvas);



    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // A Thread can be started only once, so each surface creation builds a fresh one.
        gameThread = new GameThread(getHolder(), this);
        // Both frame timers treat this as their earliest timestamp.
        Constants.INIT_TIME = System.currentTimeMillis();
        orientation.registerSensors();

        gameThread.setRunning(true);
        gameThread.start();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        orientation.unregisterSensors();
        boolean retry =true;
        while(retry)
        {
            try{
                // Clearing the flag and then joining waits for the frame in progress to finish
                // before the surface is released.
                gameThread.setRunning(false);
                gameThread.join();
            }catch (Exception e){e.printStackTrace();}
            retry=false;
        }
    }
}
