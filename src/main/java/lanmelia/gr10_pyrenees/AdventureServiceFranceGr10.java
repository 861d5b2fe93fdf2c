/*
 * App-specific subclass of AdventureService that adds no behaviour and gives this app its own
 * service class.
 */
package lanmelia.gr10_pyrenees;

import sollerix.lib.maps.data.adventures.tasks.AdventureService;

public class AdventureServiceFranceGr10 extends AdventureService {
}
