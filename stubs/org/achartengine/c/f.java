// Stand-in for the chart library: the renderer of the series of a line, with its point style.
package org.achartengine.c;

public class f extends c {
	private org.achartengine.a.f pointStyle;

	public void a(org.achartengine.a.f style) {
		pointStyle = style;
	}

	public org.achartengine.a.f pointStyle() {
		return pointStyle;
	}

	// A setting made without a value: the stand-in draws the same without it.
	public void p() {
	}
}
