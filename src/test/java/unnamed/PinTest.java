/*
 * Tests of the PIN lock. The settings switch opens PinActivity to create a PIN or, when switching
 * off, to delete it through the deletePin extra, and MainActivity opens it at launch once a PIN is
 * set. A wrong PIN clears the entry and keeps the screen open; the right one, or an enrolled
 * fingerprint, closes it. Digits are typed by clicking the keypad views through enter.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.preference.SwitchPreference;
import android.widget.TextView;

import com.garvabex.secretvideorecorderhd.R;
import com.garvabex.secretvideorecorderhd.activities.MainActivity;
import com.garvabex.secretvideorecorderhd.activities.PinActivity;
import com.garvabex.secretvideorecorderhd.activities.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadow.api.Shadow;

@RunWith(RobolectricTestRunner.class)
public class PinTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void pinIsSetAskedAtLaunchCheckedAndDeleted() {
        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class).setup();
        // Tapping the switch starts the create screen at once, with the preference already stored
        // as on.
        SettingsTest.click(SettingsTest.shown(settings.get()), "key_pin_code");
        Intent create = shadowOf(settings.get()).getNextStartedActivity();
        assertEquals(PinActivity.class.getName(), create.getComponent().getClassName());
        assertFalse(create.getBooleanExtra("deletePin", false));
        assertTrue(AppUtils.getDefaultPrefs(context).getBoolean("key_pin_code", false));

        // The screen is built from the exact intent settings started, so its extras come along.
        PinActivity pin = Robolectric.buildActivity(PinActivity.class, create).setup().get();
        enter(pin, "1234");
        assertEquals("Pin created", ShadowToast.getTextOfLatestToast());
        // Four digit taps are enough to create the PIN, which is stored exactly as typed; no other
        // key is pressed.
        assertEquals("1234", AppUtils.getPinCode(context));
        assertTrue(pin.isFinishing());

        AppUtils.setTermsAccepted(context, true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent ask = null;
        // Every start from MainActivity's launch is drained, and the last one addressed to
        // PinActivity is kept.
        for (Intent next; (next = shadowOf(main).getNextStartedActivity()) != null; ) {
            if (new ComponentName(context, PinActivity.class).equals(next.getComponent())) {
                ask = next;
            }
        }
        assertNotNull(ask);
        pin = Robolectric.buildActivity(PinActivity.class, ask).setup().get();
        assertEquals(context.getString(R.string.enter_pin), text(pin, R.id.pin_title));
        // Two digits show two marks, one per digit.
        enter(pin, "12");
        assertEquals("\u25CF\u25CF", text(pin, R.id.pin_marks));
        // Added to the earlier 12, the entry becomes 1211, which does not match 1234. So the toast
        // shows, the marks clear and the screen stays open.
        enter(pin, "11");
        assertEquals("Pin failed", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(pin, R.id.pin_marks));
        assertFalse(pin.isFinishing());
        // The entry starts over after a failure, so 1234 alone now unlocks, and checking a PIN
        // leaves it stored.
        enter(pin, "1234");
        assertTrue(pin.isFinishing());
        assertEquals("1234", AppUtils.getPinCode(context));

        // Switching off keeps the lock until the PIN was entered, then clears both.
        SettingsTest.click(SettingsTest.shown(settings.get()), "key_pin_code");
        Intent delete = shadowOf(settings.get()).getNextStartedActivity();
        assertTrue(delete.getBooleanExtra("deletePin", false));
        SwitchPreference pinSwitch = (SwitchPreference) SettingsTest.shown(settings.get()).findPreference("key_pin_code");
        // The switch and the preference both stay on while the delete screen waits for the PIN.
        assertTrue(pinSwitch.isChecked());
        assertTrue(AppUtils.getDefaultPrefs(context).getBoolean("key_pin_code", false));
        pin = Robolectric.buildActivity(PinActivity.class, delete).setup().get();
        enter(pin, "1234");
        assertTrue(pin.isFinishing());
        // The right PIN clears the stored code to empty and turns the preference off.
        assertEquals("", AppUtils.getPinCode(context));
        assertFalse(AppUtils.getDefaultPrefs(context).getBoolean("key_pin_code", false));
        // Settings read the preference again on resume, which turns the switch off.
        settings.pause().resume();
        assertFalse(pinSwitch.isChecked());
    }

    @Test
    public void enrolledFingerprintOpensLikeTheRightPin() {
        AppUtils.setPinCode(context, "1234");
        // The device reports the fingerprint feature, detected hardware and one enrolled print,
        // with a PIN already set.
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        ShadowFingerprintManager fingerprints = Shadow.extract(context.getSystemService(FingerprintManager.class));
        fingerprints.setIsHardwareDetected(true);
        fingerprints.setDefaultFingerprints(1);

        // Started with no extras, as for the launch check.
        PinActivity pin = Robolectric.buildActivity(PinActivity.class).setup().get();
        // Each callback is followed by idle before its effect is checked.
        fingerprints.authenticationFails();
        idle();
        assertEquals("Fingerprint failed", ShadowToast.getTextOfLatestToast());
        assertFalse(pin.isFinishing());
        fingerprints.authenticationSucceeds();
        idle();
        assertTrue(pin.isFinishing());
        // Success closes the screen as the right PIN would and leaves the PIN stored.
        assertEquals("1234", AppUtils.getPinCode(context));
    }

    private static void enter(Activity pin, String digits) {
        int[] keys = {R.id.pin_key_0, R.id.pin_key_1, R.id.pin_key_2, R.id.pin_key_3, R.id.pin_key_4,
                R.id.pin_key_5, R.id.pin_key_6, R.id.pin_key_7, R.id.pin_key_8, R.id.pin_key_9};
        for (char digit : digits.toCharArray()) {
            // digit - '0' maps '0'..'9' to 0..9: '7' gives 7 and so pin_key_7. Any other character
            // falls outside the array and throws.
            pin.findViewById(keys[digit - '0']).performClick();
        }
        // One idle after the whole sequence lets anything posted by the clicks run before the
        // caller's assertions.
        idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
