/*
 * Launcher activity: refreshes licences when the app uses them, starts the map activity that the
 * subclass names, then finishes.
 */
package sollerix.lib.activities;

import sollerix.lib.AppBase;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The launcher: refreshes the licences, then opens the app's map screen.
 */
public abstract class ActivityMainBase extends Activity {

	public abstract Class<?> getMapActivityClass();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		AppBase app = AppBase.getInstance();
		if (app.usesLicenses())
			app.updateLicenses();

		startActivity(new Intent(this, getMapActivityClass()));
		// After finishing, Back on the map screen leaves the app instead of returning here.
		finish();
	}

}
