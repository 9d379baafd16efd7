// Stand-in for the chart library: an XY series, the points of a line or of a row of bars.
package org.achartengine.b;

import java.util.ArrayList;

public class e {
	private final String title;
	private final ArrayList<double[]> points = new ArrayList<double[]>();
	private double minX = Double.MAX_VALUE, maxX = -Double.MAX_VALUE;
	private double minY = Double.MAX_VALUE, maxY = -Double.MAX_VALUE;

	public e(String title) {
		this.title = title;
	}

	public void a(double x, double y) {
		points.add(new double[] { x, y });
		minX = Math.min(minX, x);
		maxX = Math.max(maxX, x);
		minY = Math.min(minY, y);
		maxY = Math.max(maxY, y);
	}

	// The scale the series is drawn on: the stand-in has one scale, 0.
	public int a() {
		return 0;
	}

	public double d() {
		return minX;
	}

	public double f() {
		return maxX;
	}

	public double e() {
		return minY;
	}

	public double g() {
		return maxY;
	}

	public int size() {
		return points.size();
	}

	public double getX(int index) {
		return points.get(index)[0];
	}

	public double getY(int index) {
		return points.get(index)[1];
	}
}
