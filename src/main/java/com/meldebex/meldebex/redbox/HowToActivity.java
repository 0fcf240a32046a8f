/*
 * Shows the how-to layout and opens HomeActivity when its home button is tapped.
 */
package com.meldebex.meldebex.redbox;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

public class HowToActivity extends AppCompatActivity implements View.OnClickListener {


    private Button homeButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_how_to);
        homeButton = (Button) findViewById(R.id.btn_home_from_about);
        // The activity itself is the listener, so taps on this button arrive in onClick below.
        homeButton.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Checks the clicked view against the stored button, so clicks from any other view do
        // nothing.
        if (v.equals(homeButton)) {
            Intent intent = new Intent(this, HomeActivity.class);
            startActivity(intent);
        }
    }
}
