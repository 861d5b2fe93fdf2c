/*
 * Each intent names a layer key, tile x, y and zoom, and a ResultReceiver. The service looks the
 * layer up among all providers and fetches its tile URL with the layer's request headers. It
 * copies the body into a cache file and sends RESULT_OK with that file's path. An IOException is
 * logged and sent as RESULT_CANCELED with no data.
 */
package sollerix.lib.download;

import sollerix.lib.maps.map.source.MapProvider;
import sollerix.lib.maps.map.source.TileSource;

import android.app.Activity;
import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.util.Log;

import org.oscim.core.Tile;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Downloads one tile of a layer into the cache folder and reports its path, or a failure, to the
 * caller's ResultReceiver.
 */
public class TileDownloadService extends IntentService {

	/**
	 * Extra names shared with ActivityMap, which fills them in, and with its receiver, which reads
	 * EXTRA_PATH.
	 */
	public static final String EXTRA_LAYER = "layer", EXTRA_X = "x", EXTRA_Y = "y", EXTRA_ZOOM = "zoom",
			EXTRA_RECEIVER = "receiver", EXTRA_PATH = "path";

	public TileDownloadService() {
		super("TileDownloadService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		ResultReceiver receiver = intent.getParcelableExtra(EXTRA_RECEIVER);
		String key = intent.getStringExtra(EXTRA_LAYER);
		// Missing coordinates or zoom default to 0.
		Tile tile = new Tile(intent.getIntExtra(EXTRA_X, 0), intent.getIntExtra(EXTRA_Y, 0), intent.getByteExtra(EXTRA_ZOOM, (byte) 0));

		try {
			TileSource layer = findLayer(key);
			HttpURLConnection connection = (HttpURLConnection) new URL(layer.getTileUrl(tile)).openConnection();
			layer.setRequestHeaders(connection);
			// One file per layer and tile: zoom 12, x 2075, y 1447 of key k gives k_12_2075_1447.
			// A repeat download overwrites it through REPLACE_EXISTING.
			File file = new File(getCacheDir(), key + "_" + tile.zoomLevel + "_" + tile.tileX + "_" + tile.tileY);
			try (InputStream in = connection.getInputStream()) {
				Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
			}
			finally {
				// Runs whether or not the copy succeeded, so the connection is released on failure
				// too.
				connection.disconnect();
			}
			Bundle result = new Bundle();
			result.putString(EXTRA_PATH, file.getPath());
			receiver.send(Activity.RESULT_OK, result);
		}
		catch (IOException e) {
			Log.e("TileDownloadService", "Tile " + tile + " of " + key + " failed", e);
			receiver.send(Activity.RESULT_CANCELED, null);
		}
	}

	private TileSource findLayer(String key) {
		for (MapProvider provider : MapProvider.createProviders(this))
			for (TileSource layer : provider.getLayers())
				if (layer.getKey().equals(key))
					return layer;
		return null;
	}

}
