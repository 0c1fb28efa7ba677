// Stands in for the GeoNames client's Timezone (org.geonames): the answer of WebService.timezone.
package org.geonames;

public class Timezone {

	private final double gmtOffset;

	Timezone(double gmtOffset) {
		this.gmtOffset = gmtOffset;
	}

	/** Standard offset from GMT in hours, e.g. 5.5 for India. */
	public double getGmtOffset() {
		return gmtOffset;
	}
}
