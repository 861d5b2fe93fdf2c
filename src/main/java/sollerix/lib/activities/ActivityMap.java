/*
 * Collects every provider's layers that are enabled and share a region with the app, sorts them by
 * position and lists their names, remembering each layer's provider. A tap on a layer whose
 * provider is unavailable opens licensing. Any other tap starts the app's tile download service
 * for the start tile at the first region's centre. A ResultReceiver on the main thread then shows
 * the downloaded file, or clears the image on failure.
 */
package sollerix.lib.activities;

import sollerix.lib.AppBase;
import sollerix.lib.R;
import sollerix.lib.download.TileDownloadService;
import sollerix.lib.maps.map.MapRegion;
import sollerix.lib.maps.map.source.MapProvider;
import sollerix.lib.maps.map.source.TileSource;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import org.oscim.core.MercatorProjection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The map screen: lists the enabled layers of the app's regions and shows the start tile of the
 * layer that is tapped.
 */
public class ActivityMap extends Activity {

	/**
	 * Preferred start zoom, clamped into each layer's own range in openLayer.
	 */
	private static final int START_ZOOM = 12;

	/**
	 * Keyed by layer so that openLayer can ask the layer's provider whether it is available. A key
	 * met again keeps the last provider put.
	 */
	private final Map<TileSource, MapProvider> providers = new HashMap<>();
	private final List<TileSource> layers = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_map);

		AppBase app = AppBase.getInstance();
		List<MapRegion> regions = Arrays.asList(app.getMapRegions());
		// disjoint is false when the layer covers at least one of the app's regions, so only such
		// layers are kept.
		for (MapProvider provider : MapProvider.createProviders(this))
			for (TileSource layer : provider.getLayers())
				if (layer.isEnabled() && !Collections.disjoint(regions, Arrays.asList(layer.getRegions())))
					providers.put(layer, provider);
		layers.addAll(providers.keySet());
		// HashMap key order is unspecified, so this sort fixes the order. names follows the same
		// order, so a tapped list position indexes layers directly.
		layers.sort(Comparator.comparingInt(TileSource::getPosition));

		List<String> names = new ArrayList<>();
		for (TileSource layer : layers)
			names.add(layer.getName());
		ListView list = findViewById(R.id.map_layers);
		list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
		list.setOnItemClickListener((parent, view, position, id) -> openLayer(layers.get(position)));

		if (app.usesLicenses())
			app.askForLicensingApp(this);
	}

	private void openLayer(TileSource layer) {
		AppBase app = AppBase.getInstance();
		if (!providers.get(layer).isAvailable()) {
			app.showLicensing(this);
			return;
		}

		// Only the first region's centre is used as the start point.
		MapRegion region = app.getMapRegions()[0];
		// Clamps 12 into [minZoom, maxZoom]: with a range of 0..10 the zoom is 10, and with 14..18
		// it is 14.
		byte zoom = (byte) Math.max(layer.getMinZoom(), Math.min(START_ZOOM, layer.getMaxZoom()));
		ImageView tile = findViewById(R.id.map_tile);
		// The main-looper handler makes onReceiveResult run on the UI thread, where the ImageView
		// may be touched.
		ResultReceiver receiver = new ResultReceiver(new Handler(Looper.getMainLooper())) {
			@Override
			protected void onReceiveResult(int resultCode, Bundle data) {
				tile.setImageDrawable(resultCode == RESULT_OK ? Drawable.createFromPath(data.getString(TileDownloadService.EXTRA_PATH)) : null);
			}
		};
		startService(new Intent(this, app.getTileDownloadServiceClass())
				.putExtra(TileDownloadService.EXTRA_LAYER, layer.getKey())
				.putExtra(TileDownloadService.EXTRA_X, MercatorProjection.longitudeToTileX(region.getLongitude(), zoom))
				.putExtra(TileDownloadService.EXTRA_Y, MercatorProjection.latitudeToTileY(region.getLatitude(), zoom))
				.putExtra(TileDownloadService.EXTRA_ZOOM, zoom)
				.putExtra(TileDownloadService.EXTRA_RECEIVER, receiver));
	}

}
