/*
 * On a boot-completed broadcast, asks the app to refresh its licences if it uses them; any other
 * action is ignored.
 */
package sollerix.lib;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Refreshes the licences once the device has booted.
 */
public class BootReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		AppBase app = AppBase.getInstance();
		if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction()) && app.usesLicenses())
			app.updateLicenses();
	}

}
