/*
 * Shows the final score passed in through the launching Intent and compares it with the best score
 * in "MyPrefsFile". When the new score is higher, it stores it as the new best along with a
 * derived level. It also requests a rewarded video ad on creation and shows it as soon as loading
 * finishes. Buttons lead to a new game or back to the home screen.
 */
package com.meldebex.meldebex.redbox;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class GameOverActivity extends AppCompatActivity implements View.OnClickListener, RewardedVideoAdListener {

    /**
     * Static, so the last new best score stays readable from the class after this activity is
     * gone.
     */
    public static int newBestScore;
    String score;
    String playerName;
    private Button playAgainButton;
    private Button homeButton;
    private TextView scoreView;
    private TextView bestScoreView;
    private RewardedVideoAd rewardedVideoAd;

    private void loadAd() {
        rewardedVideoAd.loadAd("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdRequest.Builder().build());
    }

    @Override
    public void onClick(View v) {
        if (v == playAgainButton) {
            // Releases the ad before leaving for a new game.
            rewardedVideoAd.destroy(this);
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
        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        rewardedVideoAd.setRewardedVideoAdListener(this);
        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
        loadAd();
        bestScoreView = (TextView) findViewById(R.id.tv_best_score);
        SharedPreferences prefs = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);

        playAgainButton = (Button) findViewById(R.id.btn_play_again);
        playAgainButton.setOnClickListener(this);

        homeButton = (Button) findViewById(R.id.btn_home);
        homeButton.setOnClickListener(this);

        scoreView = (TextView) findViewById(R.id.tv_score);
        // Throws NullPointerException if the launching Intent carried no extras; a missing "score"
        // key reads as 0.
        int finalScore = getIntent().getExtras().getInt("score");
        // Appends the number on a new line below the label text that comes from the layout.
        scoreView.setText(scoreView.getText().toString() + "\n" + finalScore);
        score = String.valueOf(finalScore);

        playerName = prefs.getString("player_name", "");

        // Uses max so the new best is displayed right away, even though it is only saved further
        // down.
        bestScoreView.setText("Best Score: " + String.valueOf(Math.max(finalScore, prefs.getInt("best_score", 0))));

        // Strict comparison: a score equal to the old best rewrites nothing.
        if (finalScore > prefs.getInt("best_score", 0)) {
            newBestScore = finalScore;
            SharedPreferences.Editor editor = getSharedPreferences("MyPrefsFile", MODE_PRIVATE).edit();
            editor.putInt("best_score", newBestScore);
            // Integer division gives one level per ten points, so a score of 57 stores level 5.
            editor.putInt("best_level", newBestScore / 10);
            editor.commit();
        }
    }

    @Override
    public void onDestroy() {
        rewardedVideoAd.destroy(this);
        super.onDestroy();
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewarded(RewardItem rewardItem) {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        // The ad is shown as soon as it loads, with no user action needed.
        rewardedVideoAd.show();
    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoAdClosed() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {

    }
}
