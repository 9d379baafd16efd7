// Stand-in for the chart library: a dataset, the series of one chart.
package org.achartengine.b;

import java.util.ArrayList;

public class d {
	private final ArrayList<e> series = new ArrayList<e>();

	public void a(e added) {
		series.add(added);
	}

	public e[] b() {
		return series.toArray(new e[series.size()]);
	}
}
