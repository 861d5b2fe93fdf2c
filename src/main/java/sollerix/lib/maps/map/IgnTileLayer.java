/*
 * Raster tile source that fills a URL template with a tile's column, row and zoom, and sends a
 * fixed user agent with each tile request. The constructor stores the template, display strings
 * and key, and enables the layer immediately.
 */
package sollerix.lib.maps.map;

import sollerix.lib.Shared;
import sollerix.lib.maps.map.source.TileSource;

import android.content.Context;

import org.oscim.core.Tile;

import java.net.HttpURLConnection;

public class IgnTileLayer extends TileSource {

	private String urlTemplate, userAgent;


	public IgnTileLayer (Context context,String code, String url, int nameId, int descriptionId,int minZoom,int maxZoom,int pos, String userAgent) {

		super("https://wxs.ign.fr",minZoom,maxZoom,pos,0);

		setEnabled(true);
		
		name = context.getString(nameId);

		description = context.getString(descriptionId);

		key = code;

		urlTemplate = url;

		this.userAgent = userAgent;

	}


	@Override
	public Shared.MapType getMapType() {
		return Shared.MapType.Raster;
	}

	@Override
	public MapRegion[] getRegions() {

		return new MapRegion[]{MapRegion.France};

	}

	@Override
	public String getTileUrl(Tile tile) {

		String url = urlTemplate;

		// Every occurrence of each token becomes a plain decimal number: for tileX 5, tileY 7 and
		// zoom 3, {X}, {Y} and {Z} become 5, 7 and 3.
		url = url.replace("{X}",Integer.toString(tile.tileX));
		url = url.replace("{Y}",Integer.toString(tile.tileY));
		url = url.replace("{Z}",Integer.toString(tile.zoomLevel));

		return url;
	}

	@Override
	public void setRequestHeaders(HttpURLConnection connection) {

		try{
			connection.addRequestProperty("User-Agent", userAgent );
		}
		catch(Exception e){
			// Failures are ignored.
		}

	}

}
