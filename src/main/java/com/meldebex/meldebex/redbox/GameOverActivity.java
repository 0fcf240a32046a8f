package com.meldebex.meldebex.redbox;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.c;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.d.a_2;

public class GameOverActivity extends c implements View.OnClickListener, com.google.android.gms.ads.d.c {

    public static int newBestScore;
    String score;
    String playerName;
    private Button playAgainButton;
    private Button homeButton;
    private TextView scoreView;
    private TextView bestScoreView;
    private com.google.android.gms.ads.d.b interstitialAd;

    private void loadAd() {
        interstitialAd.a("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new c_2.a().a());
    }

    @Override
    public void onClick(View v) {
        if (v == playAgainButton) {
            interstitialAd.a((Context) this);
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        }

        if (v == homeButton) {
            Intent intent = new Intent(this, HomeActivity.class);
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_over);
        interstitialAd = com.google.android.gms.ads.i.a(this);
        interstitialAd.a((com.google.android.gms.ads.d.c) this);
        com.google.android.gms.ads.i.a(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
        loadAd();
        bestScoreView = (TextView) findViewById(R.id.tv_best_score);
        SharedPreferences prefs = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);

        playAgainButton = (Button) findViewById(R.id.btn_play_again);
        playAgainButton.setOnClickListener(this);

        homeButton = (Button) findViewById(R.id.btn_home);
        homeButton.setOnClickListener(this);

        scoreView = (TextView) findViewById(R.id.tv_score);
        int finalScore = getIntent().getExtras().getInt("score");
        scoreView.setText(scoreView.getText().toString() + "\n" + finalScore);
        score = String.valueOf(finalScore);

        playerName = prefs.getString("player_name", "");

        bestScoreView.setText("Best Score: " + String.valueOf(Math.max(finalScore, prefs.getInt("best_score", 0))));

        if (finalScore > prefs.getInt("best_score", 0)) {
            newBestScore = finalScore;
            SharedPreferences.Editor editor = getSharedPreferences("MyPrefsFile", MODE_PRIVATE).edit();
            editor.putInt("best_score", newBestScore);
            editor.putInt("best_level", newBestScore / 10);
            editor.commit();
        }
    }

    @Override
    public void onDestroy() {
        interstitialAd.a((Context) this);
        super.onDestroy();
    }

    @Override
    public void n() {

    }

    @Override
    public void a(a_2 errorCode) {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void j() {
        interstitialAd.a();
    }

    @Override
    public void k() {

    }

    @Override
    public void l() {

    }

    @Override
    public void m() {

    }

    @Override
    public void c(int errorCode) {

    }
}
