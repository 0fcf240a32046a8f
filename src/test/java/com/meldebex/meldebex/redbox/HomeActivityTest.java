/*
 * Checks the home screen: that it is the launcher entry, where each button and menu item leads,
 * the first-run name dialog, the reset that needs seven taps, and when the internet permission is
 * requested. Each test builds HomeActivity through setup(). Launches are read back with
 * getNextStartedActivity, and side effects through the MyPrefsFile preferences, which Robolectric
 * starts empty for every test.
 */
package com.meldebex.meldebex.redbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Button;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("MyPrefsFile", 0);

    @Test
    public void launcherShowsHomeWithItsButtonsAndMenu() {
        // Resolved from the manifest, so this fails if another activity becomes the launcher.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(HomeActivity.class.getName(), launch.getComponent().getClassName());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, launch).setup().get();
        // Parallel arrays give each button's id, label and target at the same index; the button
        // with id btn_about is labelled Change Box.
        int[] buttons = {R.id.btn_play, R.id.btn_profile, R.id.how_to, R.id.btn_about, R.id.btn_top_ten};
        String[] texts = {"Play", "Profile", "How To", "Change Box", "Top Ten"};
        Class<?>[] screens = {MainActivity.class, ProfileActivity.class, HowToActivity.class, ChangeBox.class, TopTen.class};
        for (int i = 0; i < buttons.length; i++) {
            Button button = home.findViewById(buttons[i]);
            assertEquals(texts[i], button.getText().toString());
            button.performClick();
            // getNextStartedActivity removes the intent it returns, so each pass sees only its own
            // button's launch.
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
        RoboMenu menu = new RoboMenu(home);
        // onCreateOptionsMenu must return true for the menu to be shown.
        assertTrue(home.onCreateOptionsMenu(menu));
        assertEquals("Contact", menu.findItem(R.id.itemContact).getTitle());
        assertEquals("Share", menu.findItem(R.id.iitemShare).getTitle());
        assertEquals("Reset", menu.findItem(R.id.iitemReset).getTitle());
    }

    @Test
    public void firstRunAsksForANameOfAtLeastSixCharacters() {
        // With no player_name stored, setup shows the name dialog.
        Robolectric.buildActivity(HomeActivity.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText name = dialog.findViewById(R.id.et_dialog_player_name);
        name.setText("abcde");
        dialog.findViewById(R.id.btn_dialog).performClick();
        // Five characters are refused: a toast appears, the dialog stays up and nothing is saved.
        assertEquals("name is to short, at least 6 characters", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertNull(prefs.getString("player_name", null));

        name.setText("abcdef");
        dialog.findViewById(R.id.btn_dialog).performClick();
        assertFalse(dialog.isShowing());
        // Six characters is the minimum accepted; the name is saved and the dialog closed.
        assertEquals("abcdef", prefs.getString("player_name", null));

        Robolectric.buildActivity(HomeActivity.class).setup();
        // The latest dialog is still the same one, so a second start with a saved name opens none.
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void menuContactsSharesAndResetsOnTheSeventhTap() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(home).clickMenuItem(R.id.itemContact);
        // Contact starts a chooser; the mail intent inside it is unwrapped from EXTRA_INTENT.
        Intent mail = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The scheme-specific part of a mailto URI is the address itself.
        assertEquals("info@studio.example", mail.getData().getSchemeSpecificPart());
        shadowOf(home).clickMenuItem(R.id.iitemShare);
        Intent share = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals("text/plain", ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getType());

        prefs.edit().putInt("best_score", 30).commit();
        // shownToastCount counts every toast in the test, so matching the tap number also shows
        // that Contact and Share raised none. Taps one to six only show a toast and keep the data.
        for (int tap = 1; tap <= 6; tap++) {
            shadowOf(home).clickMenuItem(R.id.iitemReset);
            assertEquals(tap, ShadowToast.shownToastCount());
        }
        assertEquals(30, prefs.getInt("best_score", 0));
        shadowOf(home).clickMenuItem(R.id.iitemReset);
        assertEquals("Data Restarted", ShadowToast.getTextOfLatestToast());
        // The seventh tap clears both MyPrefsFile and the activity's own getPreferences file.
        assertTrue(prefs.getAll().isEmpty());
        assertTrue(home.getPreferences(0).getAll().isEmpty());
    }

    @Test
    public void internetPermissionIsRequestedOnlyWhenMissingAndNoRationaleIsDue() {
        HomeActivity denied = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // With the permission not granted and no rationale due, there is one request for INTERNET
        // with request code 1.
        assertEquals("android.permission.INTERNET", shadowOf(denied).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(1, shadowOf(denied).getLastRequestedPermission().requestCode);

        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale("android.permission.INTERNET", true);
        // When a rationale is due, no request is made.
        assertNull(shadowOf(Robolectric.buildActivity(HomeActivity.class).setup().get()).getLastRequestedPermission());

        shadowOf(app).grantPermissions("android.permission.INTERNET");
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale("android.permission.INTERNET", false);
        // Once the permission is granted, no request is made even without a rationale.
        assertNull(shadowOf(Robolectric.buildActivity(HomeActivity.class).setup().get()).getLastRequestedPermission());
    }
}
