/*
 * Profile screen that shows the player name, best score and best level read from "MyPrefsFile",
 * with a seek bar bound to the music stream volume. onCreate fills these fields, keeps the best
 * score as a string for a server request, and builds a Volley request queue. The shared click
 * handler routes the home button, a placeholder button that only shows a toast, and a name-update
 * path that saves the name locally and then posts it with the score.
 */
package com.meldebex.meldebex.redbox;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Toast;

import com.a.a.a.StringRequest;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;

public class ProfileActivity extends AppCompatActivity implements View.OnClickListener {

    RequestQueue requestQueue;
    /**
     * Captured once in onCreate, so it holds the best score as it was when the screen opened.
     */
    String score;
    String updateUrl = "http://scores.example/inserUser.php";
    private Button homeButton;
    private EditText nameView;
    private EditText bestScoreView;
    private EditText bestLevelView;
    private Button comingSoonButton;
    private SeekBar volumeSeekBar = null;
    private AudioManager audioManager = null;
    private EditText nameInput;
    private Button updateButton;
    private Dialog dialog;

    private void setupVolumeControl() {
        // Any failure while binding the seek bar is printed, which leaves volume control inactive
        // while the rest of the screen still works.
        try {
            volumeSeekBar = (SeekBar) findViewById(R.id.vol_seekbar);
            audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            // The seek bar range equals the device's maximum music volume, so each step of the bar
            // is one volume step.
            volumeSeekBar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
            volumeSeekBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
            volumeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Flags of 0 change the volume without showing the system volume panel.
                    // fromUser is ignored, so programmatic progress changes also set the volume.
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Toast only; the field named comingSoonButton is bound to the btn_update_details view.
        if (v == comingSoonButton) Toast.makeText(this, "COMING SOON", Toast.LENGTH_SHORT).show();

        if (v == updateButton) {
            SharedPreferences prefs = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
            SharedPreferences.Editor editor = getSharedPreferences("MyPrefsFile", MODE_PRIVATE).edit();
            editor.putString("player_name", nameInput.getText().toString());
            editor.commit();
            // Reads back the name just committed, to refresh the displayed label.
            nameView.setText("Player Name: " + prefs.getString("player_name", (prefs.getString("player_name", ""))));

            dialog.dismiss();

            // POST request
            StringRequest insertUser = new StringRequest(Request.Method.POST, updateUrl,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                        }
                    }
            ) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<>();
                    params.put("name", nameInput.getText().toString());
                    params.put("score", score);
                    params.put("id", "0");
                    return params;
                }
            };
            requestQueue.add(insertUser);

        }

        if (v == homeButton) {
            Intent intent = new Intent(this, HomeActivity.class);
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        comingSoonButton = (Button) findViewById(R.id.btn_update_details);
        comingSoonButton.setOnClickListener(this);

        homeButton = (Button) findViewById(R.id.btn_home_from_profile);
        homeButton.setOnClickListener(this);

        nameView = (EditText) findViewById(R.id.et_player_name);


        // Makes the hardware volume keys adjust the music stream while this screen is visible,
        // which is the same stream the seek bar controls.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        setupVolumeControl();

        bestScoreView = (EditText) findViewById(R.id.et_best_score);
        bestLevelView = (EditText) findViewById(R.id.best_level);

        SharedPreferences prefs = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
        bestScoreView.setText("Best Score: " + prefs.getInt("best_score", 0));
        bestLevelView.setText("Best Level: " + prefs.getInt("best_level", 0));
        // Missing entries show as 0 or as an empty name.
        nameView.setText("Player Name: " + prefs.getString("player_name", ""));
        score = String.valueOf(prefs.getInt("best_score", 0));
        // Built from the application context, so the queue does not hold a reference to this
        // activity.
        requestQueue = Volley.newRequestQueue(getApplicationContext());


    }
}
