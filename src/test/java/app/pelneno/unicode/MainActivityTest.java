/*
 * Robolectric tests that start MainActivity and check its settings fragment. They check that both
 * expected preferences exist, that toggling the notifications switch writes its boolean to the
 * default shared preferences and logs it, and that tapping feedback opens the system keyboard
 * picker. A shadow on InputMethodManager counts picker calls instead of showing anything.
 */
package app.pelneno.unicode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.SharedPreferences;
import android.view.inputmethod.InputMethodManager;

import androidx.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowInputMethodManager;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MainActivityTest.CountingInputMethodManager.class)
public class MainActivityTest {

    @Implements(InputMethodManager.class)
    public static class CountingInputMethodManager extends ShadowInputMethodManager {
        /**
         * Static, so the count carries over between tests; each test that reads it must reset it
         * first, as feedbackOpensKeyboardChooser does.
         */
        static int pickerShown;

        @Implementation
        protected void showInputMethodPicker() {
            pickerShown++;
        }
    }

    /**
     * Runs the activity through create, start and resume, then fetches the fragment that onCreate
     * placed in the content container; the cast fails if another fragment sits there.
     */
    private static MyPreferenceFragment start() {
        return (MyPreferenceFragment) Robolectric.setupActivity(MainActivity.class)
                .getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    @Test
    public void launcherOpensSettingsScreen() {
        MyPreferenceFragment fragment = start();
        assertNotNull(fragment.findPreference("notifications"));
        assertNotNull(fragment.findPreference("feedback"));
    }

    @Test
    public void notificationsSwitchSavesItsValue() {
        MyPreferenceFragment fragment = start();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(fragment.requireContext());
        fragment.findPreference("notifications").performClick();
        assertEquals(true, prefs.getBoolean("notifications", false));
        // Reads the first entry logged under the Preferences tag, which is the message from the
        // click above.
        assertEquals("Notifications enabled: true", ShadowLog.getLogsForTag("Preferences").get(0).msg);
        fragment.findPreference("notifications").performClick();
        // The default is true here, so the assertion passes only if the second click stored false.
        assertEquals(false, prefs.getBoolean("notifications", true));
    }

    @Test
    public void feedbackOpensKeyboardChooser() {
        CountingInputMethodManager.pickerShown = 0;
        start().findPreference("feedback").performClick();
        assertEquals(1, CountingInputMethodManager.pickerShown);
    }
}
