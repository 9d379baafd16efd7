// Stand-in for the chart library: a zoom event, made by the zoom tool.
package org.achartengine.d;

public class e {
	private final boolean zoomIn;
	private final float zoomRate;

	public e(boolean zoomIn, float zoomRate) {
		this.zoomIn = zoomIn;
		this.zoomRate = zoomRate;
	}
}
