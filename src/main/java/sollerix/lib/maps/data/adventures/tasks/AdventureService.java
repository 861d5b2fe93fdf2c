package sollerix.lib.maps.data.adventures.tasks;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The app's adventure service; it binds to nothing.
 */
public class AdventureService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

}
