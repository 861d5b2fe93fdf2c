package stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import lanmelia.licensing.LicenseService;

/**
 * Starts the app under Robolectric, which stands in for Android, with the licensing app and the
 * tile servers as stand-ins, and prints the layers that the map screen lists.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		LicenseService.install(app, new LicenseService());
		TileServer.start();

		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity main = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
		Intent next = shadowOf(main).getNextStartedActivity();
		Activity map = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();

		ListView layers = map.findViewById(sollerix.lib.R.id.map_layers);
		for (int i = 0; i < layers.getCount(); i++)
			System.out.println(layers.getItemAtPosition(i));
	}

}
