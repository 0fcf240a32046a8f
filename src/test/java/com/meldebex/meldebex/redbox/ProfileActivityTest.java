/*
 * Checks that the profile screen shows the stored name, best score and best level, that its seek
 * bar mirrors and sets the music stream volume, and where its two buttons lead.
 */
package com.meldebex.meldebex.redbox;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.media.AudioManager;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void showsThePlayerAndSetsTheMusicVolume() {
        // Stored before the activity is built, since the screen reads them when it is created.
        app.getSharedPreferences("MyPrefsFile", 0).edit()
                .putString("player_name", "abcdef").putInt("best_score", 42).putInt("best_level", 4).commit();
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // Sets a known starting volume so the seek bar's initial progress can be checked.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 2, 0);
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        assertEquals("Player Name: abcdef", ((TextView) profile.findViewById(R.id.et_player_name)).getText().toString());
        assertEquals("Best Score: 42", ((TextView) profile.findViewById(R.id.et_best_score)).getText().toString());
        assertEquals("Best Level: 4", ((TextView) profile.findViewById(R.id.best_level)).getText().toString());

        SeekBar volume = profile.findViewById(R.id.vol_seekbar);
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), volume.getMax());
        assertEquals(2, volume.getProgress());
        // setProgress called from code reports fromUser as false, so the screen must apply the
        // volume regardless of that flag. SeekBar also clamps to its max, so this needs a stream
        // maximum of at least 5.
        volume.setProgress(5);
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        profile.findViewById(R.id.btn_update_details).performClick();
        // The update button only shows a toast.
        assertEquals("COMING SOON", ShadowToast.getTextOfLatestToast());
        profile.findViewById(R.id.btn_home_from_profile).performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
    }
}
