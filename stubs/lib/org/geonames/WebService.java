// Stands in for the GeoNames client's WebService.timezone (org.geonames), which asks the GeoNames
// time-zone web service: a small working replacement that looks the place up in a table of zone areas
// (latitude/longitude boxes) covering the bundled cities, and elsewhere takes longitude / 15 to the
// nearest half hour.
package org.geonames;

public class WebService {

	// {south, north, west, east, standard offset in hours}; the first box holding the place wins.
	private static final double[][] ZONES = {
		{28.0, 30.5, 80.0, 84.0, 5.75},		// Nepal, west
		{26.4, 28.4, 84.0, 88.2, 5.75},		// Nepal, east
		{5.9, 37.1, 68.0, 97.5, 5.5},		// India, Sri Lanka
		{22.5, 26.5, 51.5, 56.5, 4.0},		// United Arab Emirates
		{1.1, 1.5, 103.6, 104.1, 8.0},		// Singapore
		{49.9, 60.9, -8.2, 1.8, 0.0},		// United Kingdom
		{24.5, 47.5, -85.0, -66.9, -5.0},	// North American Eastern
		{-37.5, -28.1, 141.0, 153.7, 10.0},	// New South Wales
	};

	public static Timezone timezone(double latitude, double longitude) {
		for (double[] z : ZONES) {
			if (latitude >= z[0] && latitude <= z[1] && longitude >= z[2] && longitude <= z[3]) {
				return new Timezone(z[4]);
			}
		}
		return new Timezone(Math.round(longitude / 7.5) / 2.0);
	}
}
