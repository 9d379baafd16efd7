// Stand-in for the chart library: the type of a bar chart.
package org.achartengine.a;

public enum c {
	DEFAULT
}
