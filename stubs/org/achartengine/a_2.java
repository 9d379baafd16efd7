// Stand-in for the chart library: makes the View of a line chart or of a bar chart.
package org.achartengine;

import android.content.Context;
import android.view.View;

import org.achartengine.a.j;

public class a_2 {
	public static View a(Context context, org.achartengine.b.d dataset, org.achartengine.c.d renderer) {
		return new ChartView(context, new j(dataset, renderer, null));
	}

	public static View a(Context context, org.achartengine.b.d dataset, org.achartengine.c.d renderer,
			org.achartengine.a.c type) {
		return new ChartView(context, new j(dataset, renderer, type));
	}
}
