/*
 * Robolectric tests of the first-launch terms gate. Launching MainActivity starts
 * TermsAndConditionsActivity until acceptance is stored. Declining starts the system uninstall
 * prompt for this package, leaves the flag unset and keeps the screen open; accepting stores the
 * flag and closes the screen. With the PIN preference on, the PIN screen is started after the
 * terms screen. Both tests read what MainActivity started through launchMain and startedScreens.
 */
package com.garvabex.secretvideorecorderhd.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.garvabex.secretvideorecorderhd.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import unnamed.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class TermsAndConditionsActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void acceptStoresAndCloses_declineAsksToUninstall() {
        // Before any answer, a launch starts exactly one of the app's own screens, the terms
        // screen.
        assertEquals(Arrays.asList(TermsAndConditionsActivity.class.getName()), startedScreens(launchMain()));
        Intent terms = new Intent(context, TermsAndConditionsActivity.class);

        TermsAndConditionsActivity declined = Robolectric.buildActivity(TermsAndConditionsActivity.class, terms).setup().get();
        declined.findViewById(R.id.declineTermsButton).performClick();
        Intent delete = shadowOf(declined).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, delete.getAction());
        assertEquals("package:" + context.getPackageName(), delete.getDataString());
        // Declining neither closes the screen nor stores acceptance.
        assertFalse(declined.isFinishing());
        assertFalse(AppUtils.isTermsAccepted(context));

        TermsAndConditionsActivity accepted = Robolectric.buildActivity(TermsAndConditionsActivity.class, terms).setup().get();
        accepted.findViewById(R.id.acceptTermsButton).performClick();
        assertTrue(accepted.isFinishing());
        assertTrue(AppUtils.isTermsAccepted(context));
        // Once acceptance is stored, the same launch starts none of the app's own screens.
        assertEquals(new ArrayList<String>(), startedScreens(launchMain()));
    }

    @Test
    public void pinScreenStartsAboveTerms() {
        // Only the PIN flag is set and terms are still unaccepted, so both screens start, with the
        // PIN screen second and so above terms.
        AppUtils.getDefaultPrefs(context).edit().putBoolean("key_pin_code", true).apply();
        assertEquals(Arrays.asList(TermsAndConditionsActivity.class.getName(), PinActivity.class.getName()),
                startedScreens(launchMain()));
    }

    /** The app's own screens started, in start order (system prompts left out). */
    private static List<String> startedScreens(ShadowActivity activity) {
        List<String> names = new ArrayList<>();
        // The loop drains the queue until it returns null, so nothing started earlier is left for
        // a later read.
        for (Intent intent; (intent = activity.getNextStartedActivity()) != null; ) {
            // Implicit intents, such as the uninstall prompt, carry no component and are skipped.
            if (intent.getComponent() != null) {
                // Each name goes to the front, which reverses the order in which the queue hands
                // intents back.
                names.add(0, intent.getComponent().getClassName());
            }
        }
        return names;
    }

    private static ShadowActivity launchMain() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling runs work that was posted during setup, so starts made that way are queued before
        // the shadow is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity);
    }
}
