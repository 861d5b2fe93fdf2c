/*
 * Drives the app's licence handling under Robolectric. LicenseService.install registers the
 * licensing package and binds its service to a given binder. The tests check what updateLicenses
 * stores under the purchase key and how a failing service is logged. They also check where
 * showLicensing and askForLicensingApp send the user, and that a boot broadcast triggers a check.
 */
package lanmelia.gr10_pyrenees;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Binder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import lanmelia.licensing.LicenseService;
import sollerix.lib.settings.Preferences;

@RunWith(RobolectricTestRunner.class)
public class LicenceTest {

	/**
	 * Preference key that the tests read after a licence check.
	 */
	private static final String KEY = "prefs_purchase_map_ign";
	private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=lanmelia.licensing";

	private final App app = (App) RuntimeEnvironment.getApplication();

	/**
	 * Idles the main looper first so that queued main-thread work from the check runs before the
	 * read. A default of true tells an unwritten key apart from a stored false.
	 */
	private static boolean stored(boolean defaultValue) {
		shadowOf(Looper.getMainLooper()).idle();
		return Preferences.getInstance().getBoolean(KEY, defaultValue);
	}

	@Test
	public void updateLicensesStoresTheLicenceThatTheServiceRefuses() {
		LicenseService.install(app, new LicenseService());
		// LicenseService marks every licence it returns as not valid, so both the stored value and
		// isLicensed("ign") are false, while "vector" stays licensed.
		app.updateLicenses();
		assertFalse(stored(true));
		assertFalse(app.isLicensed("ign"));
		assertTrue(app.isLicensed("vector"));
	}

	@Test
	public void withoutTheLicensingAppTheUnverifiedLicenceIsStoredAsFalse() {
		// No licensing package is installed here, yet a false value is still written.
		app.updateLicenses();
		assertFalse(stored(true));
	}

	@Test
	public void aFailingServiceIsOnlyLogged() {
		// Every transaction on this binder throws, so the key stays unwritten and the default true
		// comes back. The exception message is logged under the MapsApp tag.
		LicenseService.install(app, new Binder() {
			@Override
			protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
				throw new RemoteException("licence service failed");
			}
		});
		app.updateLicenses();
		assertTrue(stored(true));
		assertEquals("licence service failed", ShadowLog.getLogsForTag("MapsApp").get(0).msg);
	}

	@Test
	public void showLicensingOpensTheLicensingAppOrItsStorePage() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// With no licensing package installed, the started intent carries the store page URL as
		// its data.
		app.showLicensing(activity);
		assertEquals(STORE_PAGE, shadowOf(activity).getNextStartedActivity().getDataString());

		// Once the package is installed, the licensing app's main activity is started by component
		// instead.
		LicenseService.install(app, new LicenseService());
		app.showLicensing(activity);
		assertEquals(new ComponentName("lanmelia.licensing", "lanmelia.licensing.ActivityMain"),
				shadowOf(activity).getNextStartedActivity().getComponent());
	}

	@Test
	public void askForLicensingAppAsksOnceAndYesOpensTheStorePage() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		app.askForLicensingApp(activity);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(STORE_PAGE, shadowOf(activity).getNextStartedActivity().getDataString());

		// A second call shows no new dialog, so the count of shown dialogs stays at one.
		app.askForLicensingApp(activity);
		assertEquals(1, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void bootCompletedStartsALicenceCheck() {
		LicenseService.install(app, new LicenseService());
		// The boot broadcast leads to the same check as in the first test, so false is stored.
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		assertFalse(stored(true));
	}

}
