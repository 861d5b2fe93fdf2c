package sollerix.lib;

import java.util.Arrays;

public class Shared {

	public enum MapType {
		Raster
	}

	public static class MapFilter {

		/**
		 * True when key is one of the comma-separated values of the app's BuildConfig.MapFilter.
		 */
		public static boolean isEnabled(String key) {
			try {
				String filter = (String) AppBase.getInstance().getBuildConfigClass().getField("MapFilter").get(null);
				return Arrays.asList(filter.split(",")).contains(key);
			}
			catch (ReflectiveOperationException e) {
				return false;
			}
		}

	}

}
