/*
 * Main menu screen: buttons start the game, profile, instructions, box color and top-ten screens,
 * and the options menu offers contact, share and a hidden data reset. On each resume it checks a
 * first-run flag kept in this activity's own preferences. The first time, it shows a dialog that
 * cannot be closed until a name of at least six characters is saved to "MyPrefsFile". It also asks
 * for the internet permission when it is not granted.
 */
package com.meldebex.meldebex.redbox;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

public class HomeActivity extends AppCompatActivity implements View.OnClickListener {

    Button profileButton;
    Button playButton;
    Button changeBoxButton;
    Button topTenButton;
    Button howToButton;
    private EditText nameInput;
    Button dialogButton;
    Context context = this;
    private Dialog signInDialog;


    /**
     * Uses getPreferences, a file private to this activity and separate from "MyPrefsFile". It
     * returns true only while RanBefore is unset, and it stores RanBefore=true before returning,
     * so every later call returns false until that file is cleared.
     */
    private boolean isFirstRun() {
        boolean firstrun;
        SharedPreferences myprefs = getPreferences(MODE_PRIVATE);

        // Despite its name, firstrun holds true once the app has run before, hence the negations
        // below.
        firstrun = myprefs.getBoolean("RanBefore", false);

        if (!firstrun) {
            SharedPreferences.Editor prefsEditor = myprefs.edit();
            prefsEditor.putBoolean("RanBefore", true);
            prefsEditor.commit();
        }

        return !firstrun;
    }

    public void showSignInDialog() {
        signInDialog = new Dialog(this);
        signInDialog.setContentView(R.layout.player_register_dialog);
        signInDialog.setTitle("Sign In");
        // Not cancelable, so back presses and outside taps cannot close it; only a valid name in
        // onClick dismisses it.
        signInDialog.setCancelable(false);
        nameInput = (EditText) signInDialog.findViewById(R.id.et_dialog_player_name);
        dialogButton = (Button) signInDialog.findViewById(R.id.btn_dialog);
        // Routes the dialog button through this activity's onClick, which tells it apart by view
        // identity.
        dialogButton.setOnClickListener(this);
        signInDialog.show();
    }

    @Override
    public void onClick(View v) {
        if (v.equals(playButton)) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);

        }

        if (v.equals(profileButton)) {
            Intent intent = new Intent(this, ProfileActivity.class);
            startActivity(intent);
        }

        if (v.equals(howToButton)) {
            Intent intent = new Intent(this, HowToActivity.class);
            startActivity(intent);
        }

        if (v.equals(changeBoxButton)) {
            Intent intent = new Intent(this, ChangeBox.class);
            startActivity(intent);
        }

        if (v.equals(topTenButton)) {
            Intent intent = new Intent(this, TopTen.class);
            startActivity(intent);
        }

        if (v.equals(dialogButton)) {
            // A name of exactly six characters is accepted; five is rejected with a toast and the
            // dialog stays open.
            if (nameInput.getText().toString().length() < 6)
                Toast.makeText(this, "name is to short, at least 6 characters", Toast.LENGTH_LONG)
                        .show();
            else {
                signInDialog.dismiss();
                SharedPreferences.Editor editor = getSharedPreferences("MyPrefsFile", MODE_PRIVATE).edit();
                editor.putString("player_name", nameInput.getText().toString());
                editor.commit();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        playButton = (Button) findViewById(R.id.btn_play);
        playButton.setOnClickListener(this);

        profileButton = (Button) findViewById(R.id.btn_profile);
        profileButton.setOnClickListener(this);

        howToButton = (Button) findViewById(R.id.how_to);
        howToButton.setOnClickListener(this);

        // Bound to the btn_about view in the layout, this button opens the ChangeBox screen.
        changeBoxButton = (Button) findViewById(R.id.btn_about);
        changeBoxButton.setOnClickListener(this);

        topTenButton = (Button) findViewById(R.id.btn_top_ten);
        topTenButton.setOnClickListener(this);


    }

    private Menu menu;
    /**
     * Counts presses of the reset item for this activity instance only; it starts again at 0
     * whenever the activity is recreated.
     */
    public int resetCount;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.options_menu, menu);
        this.menu = menu;

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.itemContact:
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                        "mailto", "info@studio.example", null));
                intent.putExtra(Intent.EXTRA_SUBJECT, "");
                startActivity(Intent.createChooser(intent, null));
                break;


            case R.id.iitemShare:
                Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                // The shared text is the app's store page address, and the chooser title reuses
                // the subject line.
                String shareBody = "https://play.google.com/store/apps/details?id=com.meldebex.meldebex.redbox";
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Share RedBox App");
                sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(sharingIntent, "Share RedBox App"));
                break;

            case R.id.iitemReset:
                Toast.makeText(this, "Maneger premission is needed", Toast.LENGTH_SHORT).show();
                // The warning toast shows on every press. Data is cleared only on the seventh
                // press, and later presses in the same instance never reach 7 again.
                resetCount++;
                if (resetCount == 7) {
                    // Clears this activity's own preferences, including RanBefore, so the next
                    // resume shows the sign-in dialog again. The following line clears the name,
                    // best score, level and chosen color in "MyPrefsFile".
                    getPreferences(MODE_PRIVATE).edit().clear().commit();
                    getSharedPreferences("MyPrefsFile", MODE_PRIVATE).edit().clear().commit();
                    Toast.makeText(this, "Data Restarted", Toast.LENGTH_LONG).show();
                }
                break;


        }
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, but isFirstRun returns true only once until the reset clears its
        // flag, so the dialog normally appears a single time.
        if (isFirstRun())
            showSignInDialog();

        if (ContextCompat.checkSelfPermission(this, "android.permission.INTERNET") != PackageManager.PERMISSION_GRANTED) {
            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.INTERNET")) {
                // The permission is not requested again here.

            } else {
                // No explanation needed, we can request the permission.
                ActivityCompat.requestPermissions(this, new String[]{"android.permission.INTERNET"}, 1);
            }
        }
    }
}
