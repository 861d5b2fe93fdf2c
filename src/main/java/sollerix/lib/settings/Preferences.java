/*
 * Each getInstance call wraps the app's private preferences file, so all instances see the same
 * stored values. setBoolean writes through apply, which updates memory at once and saves to disk
 * later.
 */
package sollerix.lib.settings;

import sollerix.lib.AppBase;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's shared preferences, so values outlive the process.
 */
public class Preferences {

	private final SharedPreferences prefs;

	private Preferences(SharedPreferences prefs) {
		this.prefs = prefs;
	}

	public static Preferences getInstance() {
		return new Preferences(AppBase.getContext().getSharedPreferences("preferences", Context.MODE_PRIVATE));
	}

	public boolean getBoolean(String key, boolean defaultValue) {
		return prefs.getBoolean(key, defaultValue);
	}

	public void setBoolean(String key, boolean value) {
		prefs.edit().putBoolean(key, value).apply();
	}

}
