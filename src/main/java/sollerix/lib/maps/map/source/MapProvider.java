package sollerix.lib.maps.map.source;

import sollerix.lib.maps.map.IgnMapProvider;
import sollerix.lib.maps.map.IgnSpainMapProvider;

import android.content.Context;

/**
 * A provider of map layers; its layers are built once, on first use.
 */
public abstract class MapProvider {

	private TileSourceList layers;

	/**
	 * The providers that the map screen lists and the tile service downloads from.
	 */
	public static MapProvider[] createProviders(Context context) {
		return new MapProvider[]{new IgnMapProvider(context), new IgnSpainMapProvider(context)};
	}

	public abstract String getName();

	public abstract String getDescription();

	protected abstract TileSourceList createLayers();

	public TileSourceList getLayers() {
		if (layers == null)
			layers = createLayers();
		return layers;
	}

	public boolean isLicensed() {
		return true;
	}

	public boolean isAvailable() {
		return isLicensed();
	}

}
