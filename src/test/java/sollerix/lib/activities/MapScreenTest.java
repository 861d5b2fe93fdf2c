/*
 * Runs the launcher and map screen under Robolectric. The launcher must start ActivityMap and
 * finish. The list must hold three layers in position order. A locked layer must open the
 * licensing app. Tapping the third layer must send a download intent; run through the tile service
 * against TileServer, it shows a 256-pixel tile, or clears the image when the column is out of
 * range. The map filter keys are checked too.
 */
package sollerix.lib.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import lanmelia.gr10_pyrenees.ActivityMain;
import lanmelia.gr10_pyrenees.TileDownloadServiceFranceGr10;
import lanmelia.licensing.LicenseService;
import sollerix.lib.R;
import sollerix.lib.Shared;
import sollerix.lib.download.TileDownloadService;
import stubs.TileServer;

@RunWith(RobolectricTestRunner.class)
public class MapScreenTest {

	private static ActivityMap openMap() {
		ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
		// The map screen is built from the intent that the launcher started, as the app would
		// receive it.
		return Robolectric.buildActivity(ActivityMap.class, shadowOf(main).getNextStartedActivity()).setup().get();
	}

	private static void tap(ActivityMap map, int position) {
		ListView list = map.findViewById(R.id.map_layers);
		// performItemClick calls the list's click listener with this position, which ActivityMap
		// uses to index its sorted layers.
		list.performItemClick(list.getChildAt(position), position, position);
	}

	/** Taps IGN Spain and runs the tile service on the intent that the screen sends. */
	private static Intent downloadStartTile(ActivityMap map) throws Exception {
		// Starts the local HTTP server once per JVM and routes https tile URLs to it.
		TileServer.start();
		// Position 2 is the third layer in position order.
		tap(map, 2);
		Intent download = shadowOf(map).getNextStartedService();
		assertEquals(TileDownloadServiceFranceGr10.class.getName(), download.getComponent().getClassName());
		return download;
	}

	private static void run(Intent download) {
		// The intent service runs synchronously here; idling the main looper then delivers the
		// ResultReceiver callback that sets the ImageView.
		Robolectric.buildIntentService(TileDownloadServiceFranceGr10.class, download).create().handleIntent();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void activityMainOpensTheMapScreen() {
		ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
		assertEquals(ActivityMap.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		assertTrue(main.isFinishing());
	}

	@Test
	public void theMapScreenListsTheLayersInPositionOrderAndAsksForTheLicensingApp() {
		ListView list = openMap().findViewById(R.id.map_layers);
		assertEquals(List.of("IGN Maps", "IGN Orthophotos", "IGN Spain Topo"),
				List.of(list.getItemAtPosition(0), list.getItemAtPosition(1), list.getItemAtPosition(2)));
		assertEquals(3, list.getCount());
		// A dialog is present because the map screen asks for the licensing app on create.
		assertNotNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void tappingALockedLayerOpensLicensing() {
		// With the licensing app installed, LicenseService marks licences not valid, and tapping
		// the first layer starts the licensing app instead of a download.
		LicenseService.install(RuntimeEnvironment.getApplication(), new LicenseService());
		ActivityMap map = openMap();
		tap(map, 0);
		assertEquals(new ComponentName("lanmelia.licensing", "lanmelia.licensing.ActivityMain"),
				shadowOf(map).getNextStartedActivity().getComponent());
	}

	@Test
	public void tappingAnOpenLayerDownloadsAndShowsItsStartTile() throws Exception {
		ActivityMap map = openMap();
		run(downloadStartTile(map));

		TileServer.Request request = TileServer.requests.get(TileServer.requests.size() - 1);
		// Zoom 12 is START_ZOOM within the layer's range. For the centre 46.6, 2.4, x = (2.4 +
		// 180) / 360 × 4096 ≈ 2075.3, giving column 2075. The Mercator y ≈ 0.3533 × 4096 ≈ 1447.3,
		// giving row 1447.
		assertEquals("12", request.query().get("TILEMATRIX"));
		assertEquals("1447", request.query().get("TILEROW"));
		assertEquals("2075", request.query().get("TILECOL"));
		// The User-Agent is the one the layer's setRequestHeaders put on the connection.
		assertEquals("example-agent", request.userAgent());
		ImageView tile = map.findViewById(R.id.map_tile);
		// TileServer draws 256 by 256 PNGs, so this width shows that the downloaded file reached
		// the ImageView.
		assertEquals(256, ((BitmapDrawable) tile.getDrawable()).getBitmap().getWidth());
	}

	@Test
	public void aTileThatTheServerRefusesShowsNothing() throws Exception {
		ActivityMap map = openMap();
		Intent download = downloadStartTile(map);
		ImageView tile = map.findViewById(R.id.map_tile);
		// An image is set first so that the null check below shows the failure cleared it.
		tile.setImageResource(lanmelia.gr10_pyrenees.R.drawable.ic_launcher);

		// 1 << 12 = 4096 is one past the last column at zoom 12, so TileServer answers 400.
		// getInputStream then throws an IOException, and the service sends RESULT_CANCELED.
		run(download.putExtra(TileDownloadService.EXTRA_X, 1 << 12));
		assertEquals("4096", TileServer.requests.get(TileServer.requests.size() - 1).query().get("TILECOL"));
		assertNull(tile.getDrawable());
	}

	@Test
	public void mapFilterEnablesOnlyTheKeysThatItLists() {
		// The app's BuildConfig.MapFilter lists ign_spain but not ign.
		assertTrue(Shared.MapFilter.isEnabled("ign_spain"));
		assertFalse(Shared.MapFilter.isEnabled("ign"));
	}

}
