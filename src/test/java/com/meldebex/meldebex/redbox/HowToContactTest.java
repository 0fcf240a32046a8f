/*
 * Both info screens use the home button id btn_home_from_about, so one loop covers them. Contact's
 * email button must open a chooser wrapping a SENDTO mail intent.
 */
package com.meldebex.meldebex.redbox;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HowToContactTest {
    @Test
    public void homeButtonsGoHomeAndContactEmails() {
        for (Class<? extends Activity> screen : java.util.List.of(HowToActivity.class, ContactActivity.class)) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            activity.findViewById(R.id.btn_home_from_about).performClick();
            assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        // A fresh Contact activity, so the first intent it starts is the chooser.
        Activity contact = Robolectric.buildActivity(ContactActivity.class).setup().get();
        contact.findViewById(R.id.btn_email_me).performClick();
        Intent chooser = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The scheme-specific part of the mailto URI is the address.
        assertEquals("support@mail.example", mail.getData().getSchemeSpecificPart());
    }
}
