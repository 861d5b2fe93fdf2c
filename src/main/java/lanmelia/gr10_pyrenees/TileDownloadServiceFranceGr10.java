/*
 * App-specific subclass of TileDownloadService with no added behaviour; App returns it as the tile
 * download service class.
 */
package lanmelia.gr10_pyrenees;

import sollerix.lib.download.TileDownloadService;

public class TileDownloadServiceFranceGr10 extends TileDownloadService {
}
