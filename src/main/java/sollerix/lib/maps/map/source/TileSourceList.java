/*
 * A named ArrayList of TileSource that MapProvider builds once and caches its layers in.
 */
package sollerix.lib.maps.map.source;

import java.util.ArrayList;

public class TileSourceList extends ArrayList<TileSource> {
}
