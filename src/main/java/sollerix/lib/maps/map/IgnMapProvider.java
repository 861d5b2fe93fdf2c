/*
 * Map provider offering up to two raster tile layers, each added only when its code ("ign_map" or
 * "ign_orthos") is enabled in Shared.MapFilter. createLayers builds IgnTileLayer instances from
 * URL templates with {Z}, {Y} and {X} placeholders, zoom 1 to 18, at list positions 0 and 1.
 * isLicensed ties the provider to the app's "ign" license.
 */
package sollerix.lib.maps.map;

import sollerix.lib.AppBase;
import sollerix.lib.R;
import sollerix.lib.Shared;
import sollerix.lib.maps.map.source.MapProvider;
import sollerix.lib.maps.map.source.TileSourceList;

import android.content.Context;

public class IgnMapProvider extends MapProvider {

	private String name,description;

	public IgnMapProvider(Context context){
		name = context.getString(R.string.map_ign_name);
		// The description is always empty; only the name comes from resources.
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

		// Layers are built with the application context from AppBase, not with the context passed
		// to the constructor.
		Context context = AppBase.getContext();

		// Geoportal.
		if (Shared.MapFilter.isEnabled("ign_map"))
			list.add( new IgnTileLayer (context,"ign_map",
					"http://wxs.ign.fr/IGN_MAPS_API_KEY/geoportail/wmts?SERVICE=WMTS&REQUEST=GetTile&VERSION=1.0.0&LAYER=GEOGRAPHICALGRIDSYSTEMS.MAPS&STYLE=normal&TILEMATRIXSET=PM&TILEMATRIX={Z}&TILEROW={Y}&TILECOL={X}&FORMAT=image%2Fjpeg",
					R.string.map_ign_maps,
					R.string.map_ign_maps_desc, 1, 18, 0, "example-agent"));

		if (Shared.MapFilter.isEnabled("ign_orthos"))
			list.add( new IgnTileLayer (context,"ign_orthos",
					"http://wxs.ign.fr/IGN_ORTHOS_API_KEY/geoportail/wmts?SERVICE=WMTS&REQUEST=GetTile&VERSION=1.0.0&LAYER=ORTHOIMAGERY.ORTHOPHOTOS&STYLE=normal&TILEMATRIXSET=PM&TILEMATRIX={Z}&TILEROW={Y}&TILECOL={X}&FORMAT=image%2Fjpeg",
					R.string.map_ign_orthos,
					R.string.map_ign_orthos_desc, 1, 18, 1, "example-ortho-agent"));


		return list;
	}

	public boolean isLicensed () {

		return AppBase.getInstance().isLicensed("ign");

	}

}
