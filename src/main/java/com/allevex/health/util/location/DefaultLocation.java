/*
 * Fixed MapLocation with preset coordinates; LocationHelper uses it as the starting
 * currentLocation.
 */
package com.allevex.health.util.location;

public class DefaultLocation extends MapLocation {
	
	public DefaultLocation() {
		super(31.0211665269, 121.4634665039, "示例市示例区示例路1号");
	}
}
