/*
 * Application class that configures the shared base for this app and manages feature licensing.
 * updateLicenses asks a LicenseChecker to verify BuildConfig.LicenseList and stores each result as
 * a boolean preference, which isLicensed reads back for the "ign" feature. showLicensing and
 * askForLicensingApp send the user to a separate licensing app, or to its store listing when that
 * app is not installed. The prompt in askForLicensingApp is shown at most once.
 */
package lanmelia.gr10_pyrenees;

import sollerix.lib.AppBase;
import sollerix.lib.maps.map.MapRegion;
import sollerix.lib.settings.Preferences;
import sollerix.lib.utils.DialogUtils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import java.util.List;

import lanmelia.lib.License;
import lanmelia.lib.LicenseChecker;

public class App extends AppBase {

    /**
     * isLicensed looks up the preference key of License(mapKey, "ign"), and updateLicenses checks
     * License(mapKey, BuildConfig.LicenseList), where LicenseList is also "ign".
     */
    private final String mapKey = "map";

    @Override
    public boolean usesLicenses() { return true; }

    @Override
    public Class<?> getBuildConfigClass() {
        return BuildConfig.class;
    }

    @Override
    public Class<?> getTileDownloadServiceClass() {
        return TileDownloadServiceFranceGr10.class;
    }

    @Override
    public Class<?> getAdventureServiceClass() {
        return AdventureServiceFranceGr10.class;
    }

    @Override
    public MapRegion[] getMapRegions() {
        return new MapRegion[]{MapRegion.France};
    }

    @Override
    public boolean isLicensed (String featureKey) {

        // Only "ign" is gated and any other key counts as licensed. featureKey must not be null.
        // Until a result has been saved, the preference is missing and the default false makes
        // "ign" unlicensed.
        if (featureKey.equals("ign")) {

            License license = new License(mapKey, featureKey);

            return Preferences.getInstance().getBoolean(license.getPrefsKey(), false);

        }

        return true;

    }

    @Override
    public void updateLicenses() {

        // A loaded license is persisted through saveLicense. An error is only logged, so the value
        // saved earlier stays in effect.
        LicenseChecker licenceChecker = new LicenseChecker (this,new LicenseChecker.LicenseCheckerCallback() {

            @Override
            public void onLicenseLoaded(License license) {

                saveLicense(license);

            }

            @Override
            public void onLicenseError(String message) {
                Log.e("MapsApp",message);
            }
        });

        // Update license status.
        License license = new License(mapKey, BuildConfig.LicenseList);
        licenceChecker.checkLicense(license.toBundle());

    }

    private void saveLicense (License license) {

        Preferences prefs = Preferences.getInstance();

        // The value is stored under the license's own preference key, which is the key isLicensed
        // reads.
        prefs.setBoolean(license.getPrefsKey(), license.isValid());

    }

    @Override
    public void showLicensing (Activity activity) {

        // Open the licensing app if installed, otherwise its store page.

        LicenseChecker licenceChecker = new LicenseChecker (this,null);

        if (licenceChecker.isLicensingServiceInstalled()) {

            // The explicit component opens the licensing app's main activity directly instead of
            // resolving an action.
            Intent loginActivity = new Intent();
            loginActivity.setComponent(new ComponentName("lanmelia.licensing", "lanmelia.licensing.ActivityMain"));
            activity.startActivity(loginActivity);

        } else {

            openMarketPage(activity);

        }

    }

    @Override
    public void askForLicensingApp (Activity activity) {

        LicenseChecker licenceChecker = new LicenseChecker (this,null);

        // The method returns early when the licensing app is present, and also when the prompt has
        // already been shown once.
        if (licenceChecker.isLicensingServiceInstalled()) return;

        Preferences prefs = Preferences.getInstance();

        if (prefs.getBoolean("ask_for_licensing_app",false)) return;

        // The flag is set before the dialog appears, so the prompt is not repeated even if the
        // user dismisses it without answering.
        prefs.setBoolean("ask_for_licensing_app",true);

        View title = DialogUtils.createTitleView(activity.getLayoutInflater(),R.drawable.ic_launcher,getString(R.string.app_name));

        AlertDialog.Builder alert = new AlertDialog.Builder(activity);
        alert.setMessage("\n" + getString(R.string.msg_ask_licensing_app) + "\n");
        alert.setPositiveButton(R.string.label_yes, new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialog, int which) {
                openMarketPage(activity);
            }
        });
        // The "no" button has a null listener, so it only closes the dialog.
        alert.setNegativeButton(R.string.label_no,null);
        alert.setCustomTitle(title);
        AlertDialog alertDlg = alert.create();
        alertDlg.show();

    }

    private void openMarketPage (Activity activity) {

        Intent i = new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id=lanmelia.licensing"));
        boolean marketFound = false;

        // find all applications able to handle our intent
        final List<ResolveInfo> otherApps = getPackageManager().queryIntentActivities(i, 0);

        // The first resolver that belongs to the store app ends the loop. The intent is pinned to
        // that resolver's component and launched in a new task.
        for (ResolveInfo otherApp: otherApps) {
            // look for Google Play application
            if (otherApp.activityInfo.applicationInfo.packageName.equals("com.android.vending")) {

                ActivityInfo otherAppActivity = otherApp.activityInfo;
                ComponentName componentName = new ComponentName(
                        otherAppActivity.applicationInfo.packageName,
                        otherAppActivity.name
                );
                // open in a new task, reparenting it if needed
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                // this make sure only the Google Play app is allowed to
                // intercept the intent
                i.setComponent(componentName);

                marketFound = true;
                break;

            }
        }

        // if GP not present on device, open web browser
        if (!marketFound) {
            // When no resolver belongs to the store app, a plain view intent for the web listing
            // is used instead.
            i = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=lanmelia.licensing"));
        }

        activity.startActivity(i);

    }

}
