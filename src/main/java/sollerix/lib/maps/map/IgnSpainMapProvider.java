/*
 * Map provider with a single raster layer, "ign_spain", added only when Shared.MapFilter enables
 * that code. The layer uses list position 2 and zoom 1 to 18, after the two layers of
 * IgnMapProvider. Unlike that provider it has no license check, and isAvailable always returns
 * true.
 */
package sollerix.lib.maps.map;

import sollerix.lib.AppBase;
import sollerix.lib.R;
import sollerix.lib.Shared;
import sollerix.lib.maps.map.source.MapProvider;
import sollerix.lib.maps.map.source.TileSourceList;

import android.content.Context;

public class IgnSpainMapProvider extends MapProvider {

	private String name,description;

	public IgnSpainMapProvider(Context context){
		// The name reuses the same string resource as IgnMapProvider.
		name = context.getString(R.string.map_ign_name);
		description = "";
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String getDescription() {
		return description;
	}

	@Override
	protected TileSourceList createLayers() {

		TileSourceList list = new TileSourceList();

		Context context = AppBase.getContext();

		if (Shared.MapFilter.isEnabled("ign_spain"))
			list.add( new IgnTileLayer (context,"ign_spain",
					"https://www.ign.es/wmts/mapa-raster?SERVICE=WMTS&REQUEST=GetTile&VERSION=1.0.0&LAYER=MTN&STYLE=normal&TILEMATRIXSET=GoogleMapsCompatible&TILEMATRIX={Z}&TILEROW={Y}&TILECOL={X}&FORMAT=image%2Fjpeg",
					R.string.map_ign_spain_topo,
					R.string.map_ign_spain_topo_desc, 1, 18, 2, "example-agent"));


		return list;
	}

	public boolean isAvailable () {

		return true;

	}

}
