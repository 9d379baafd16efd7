// Stand-in for the chart library: the style of the points of a line.
package org.achartengine.a;

public enum f {
	CIRCLE
}
