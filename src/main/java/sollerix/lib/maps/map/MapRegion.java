package sollerix.lib.maps.map;

/**
 * A region that layers cover, with its centre, where the map starts.
 */
public enum MapRegion {

	France(46.6, 2.4);

	private final double latitude, longitude;

	MapRegion(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

}
