/*
 * Main activity for this app; it only tells the shared base class to use ActivityMap as its map
 * screen.
 */
package lanmelia.gr10_pyrenees;

import sollerix.lib.activities.ActivityMainBase;
import sollerix.lib.activities.ActivityMap;

public class ActivityMain extends ActivityMainBase {

    @Override
    public Class<?> getMapActivityClass() {
        return ActivityMap.class;
    }
}
