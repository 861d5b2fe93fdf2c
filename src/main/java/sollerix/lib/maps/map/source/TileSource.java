/*
 * Base of a map layer. Subclasses supply the URL for each tile, the request headers, the covered
 * regions and the map type. The constructor fixes the zoom range and list position. Subclasses set
 * the name, description and key fields.
 */
package sollerix.lib.maps.map.source;

import sollerix.lib.Shared;
import sollerix.lib.maps.map.MapRegion;

import org.oscim.core.Tile;

import java.net.HttpURLConnection;

/**
 * A layer of map tiles, each fetched from its own URL.
 */
public abstract class TileSource {

	/**
	 * These stay null, and getName and getKey return null, until a subclass assigns them.
	 */
	protected String name, description, key;

	private final String baseUrl;
	private final int minZoom, maxZoom, position;
	// Kept as given; its use is not known.
	private final int option;
	/**
	 * False until setEnabled(true) is called; ActivityMap lists only enabled layers.
	 */
	private boolean enabled;

	protected TileSource(String baseUrl, int minZoom, int maxZoom, int position, int option) {
		this.baseUrl = baseUrl;
		this.minZoom = minZoom;
		this.maxZoom = maxZoom;
		this.position = position;
		this.option = option;
	}

	public abstract Shared.MapType getMapType();

	public abstract MapRegion[] getRegions();

	public abstract String getTileUrl(Tile tile);

	public abstract void setRequestHeaders(HttpURLConnection connection);

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public String getName() {
		return name;
	}

	public String getKey() {
		return key;
	}

	public int getMinZoom() {
		return minZoom;
	}

	public int getMaxZoom() {
		return maxZoom;
	}

	public int getPosition() {
		return position;
	}

}
