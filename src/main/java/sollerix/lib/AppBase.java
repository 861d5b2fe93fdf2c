/*
 * Each app subclass registers itself as the process-wide instance in onCreate, and receivers,
 * activities and Preferences reach it through the static getters. The abstract methods leave
 * licensing, map regions and service classes to the subclass.
 */
package sollerix.lib;

import sollerix.lib.maps.map.MapRegion;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

/**
 * Base of each map app: holds the running instance and declares what the app decides itself.
 */
public abstract class AppBase extends Application {

	private static AppBase instance;

	@Override
	public void onCreate() {
		super.onCreate();
		// Android creates the Application before other components, so they find this set.
		// getContext throws a NullPointerException if it is called earlier.
		instance = this;
	}

	public static AppBase getInstance() {
		return instance;
	}

	public static Context getContext() {
		return instance.getApplicationContext();
	}

	public abstract boolean usesLicenses();

	public abstract Class<?> getBuildConfigClass();

	public abstract Class<?> getTileDownloadServiceClass();

	public abstract Class<?> getAdventureServiceClass();

	public abstract MapRegion[] getMapRegions();

	public abstract boolean isLicensed(String featureKey);

	public abstract void updateLicenses();

	public abstract void showLicensing(Activity activity);

	public abstract void askForLicensingApp(Activity activity);

}
