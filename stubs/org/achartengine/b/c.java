// Stand-in for the chart library: the XY series of a line.
package org.achartengine.b;

public class c extends e {
	public c(String title) {
		super(title);
	}
}
