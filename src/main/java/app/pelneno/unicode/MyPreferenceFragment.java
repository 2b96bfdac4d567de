/*
 * Builds a settings screen from the preferences XML resource and logs the stored "notifications"
 * and "feedback" booleans from the default shared preferences, both at creation and inside each
 * listener. A change listener on the notifications switch accepts every new value, and clicking
 * the feedback entry opens the system input method picker through a static manager field that each
 * creation reassigns.
 */
package app.pelneno.unicode;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;
import androidx.preference.SwitchPreferenceCompat;

public class MyPreferenceFragment extends PreferenceFragmentCompat {

    /**
     * Static, so all fragment instances share it; the feedback click handler reads it at click
     * time and relies on onCreatePreferences having set it first.
     */
    static InputMethodManager imeManager;

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.preferences, rootKey);

        imeManager = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        SharedPreferences sharedPref = PreferenceManager
                .getDefaultSharedPreferences(requireContext()) ;

        // default value is false
        boolean isSwitchOn = sharedPref.getBoolean("notifications", false);
        Log.d("notifications preferen" , sharedPref.getBoolean("notifications", false) +" " );
        Log.d("feedback preferen" , sharedPref.getBoolean("feedback", false) +" " );

        SwitchPreferenceCompat notificationsPreference =
                findPreference("notifications");

        // findPreference returns null when the key is absent from the inflated XML, and the
        // listener is then simply not attached.
        if (notificationsPreference != null) {
            notificationsPreference.setOnPreferenceChangeListener(
                    (pref, newValue) -> {
                        Log.d("Preferences",
                                String.format("Notifications enabled: %s",newValue));
                        // This reads the value still stored before the change: the switch persists
                        // newValue only after this listener returns true, so it logs the old
                        // state.
                        Log.d("notifications preferen" , sharedPref.getBoolean("notifications", false)+" " );
                        Log.d("feedback preferen" , sharedPref.getBoolean("feedback", false) +" " );
                        // Return true to update the state of the Preference
                        // with the new value.
                        return true;
                    }
            );
        }

        // Fetched as a plain Preference, since only its click is handled and not any boolean
        // state.
        Preference feedbackPreference = findPreference("feedback");

        if (feedbackPreference != null) {
            feedbackPreference.setOnPreferenceClickListener(
                    (pref) -> {
                        Log.d("Preferences", "Feedback was clicked");
                        Log.d("notifications preferen" , sharedPref.getBoolean("notifications", false) +" " );
                        Log.d("feedback preferen" , sharedPref.getBoolean("feedback", false) +" " );
                        imeManager.showInputMethodPicker();
                        // Return true to mark the click as handled.
                        return true;
                    }
            );
        }



    }
}
