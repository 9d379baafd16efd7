// Stand-in for the chart library: a category series, one value per category.
package org.achartengine.b;

import java.util.ArrayList;

public class a_2 {
	private final String title;
	private final ArrayList<Double> values = new ArrayList<Double>();

	public a_2(String title) {
		this.title = title;
	}

	public void a(double value) {
		values.add(value);
	}

	// As an XY series: category i at x = i + 1.
	public e a() {
		e series = new e(title);
		for (int i = 0; i < values.size(); i++) {
			series.a(i + 1, values.get(i));
		}
		return series;
	}
}
