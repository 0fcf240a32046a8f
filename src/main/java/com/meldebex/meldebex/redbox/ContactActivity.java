/*
 * Screen with two buttons served by one click listener: one returns to HomeActivity, and the other
 * opens an email composer addressed to a support mailbox.
 */
package com.meldebex.meldebex.redbox;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

public class ContactActivity extends AppCompatActivity implements View.OnClickListener {

    Button homeButton;
    Button emailButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);

        homeButton = (Button) findViewById(R.id.btn_home_from_about);
        emailButton = (Button) findViewById(R.id.btn_email_me);

        homeButton.setOnClickListener(this);
        emailButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The two checks are independent ifs; since a view equals only itself, at most one branch
        // runs per click.
        if (v.equals(homeButton)) {
            Intent intent = new Intent(this, HomeActivity.class);
            startActivity(intent);
        }

        if (v.equals(emailButton)) {
            // The mailto URI makes ACTION_SENDTO resolve only to email apps, and the chooser lets
            // the user pick one each time.
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                    "mailto", "support@mail.example", null));
            intent.putExtra(Intent.EXTRA_SUBJECT, "");
            startActivity(Intent.createChooser(intent, null));
        }
    }
}
