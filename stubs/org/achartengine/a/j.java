// Stand-in for the chart library: the XY chart, drawn as bars or as a line with points.
package org.achartengine.a;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Map;

public class j extends a_2 {
	// Bars are half an x unit wide.
	private static final double BAR_HALF_WIDTH = 0.25;
	private final org.achartengine.b.d dataset;
	private final org.achartengine.c.d renderer;
	// null for a line chart
	private final c barType;
	// the area the data is drawn in
	private float left, top, right, bottom;

	public j(org.achartengine.b.d dataset, org.achartengine.c.d renderer, c barType) {
		this.dataset = dataset;
		this.renderer = renderer;
		this.barType = barType;
	}

	public org.achartengine.c.d d() {
		return renderer;
	}

	public org.achartengine.b.d e() {
		return dataset;
	}

	/**
	 * x min, x max, y min, y max of the values on the scale, null when it has none. x reaches half a
	 * bar further on each side, so the first and last bar or point show whole; bars reach down to 0.
	 */
	public double[] a(int scale) {
		double[] range = null;
		for (org.achartengine.b.e series : dataset.b()) {
			if (series.a() == scale && series.size() > 0) {
				if (range == null) {
					range = new double[] { Double.MAX_VALUE, -Double.MAX_VALUE, Double.MAX_VALUE, -Double.MAX_VALUE };
				}
				range[0] = Math.min(range[0], series.d());
				range[1] = Math.max(range[1], series.f());
				range[2] = Math.min(range[2], series.e());
				range[3] = Math.max(range[3], series.g());
			}
		}
		if (range != null) {
			range[0] -= BAR_HALF_WIDTH;
			range[1] += BAR_HALF_WIDTH;
			if (barType != null) {
				range[2] = Math.min(range[2], 0);
				range[3] = Math.max(range[3], 0);
			}
		}
		return range;
	}

	// The data point {x, y} drawn at screen point x, y.
	public double[] a(float x, float y, int scale) {
		double[] range = range(scale);
		return new double[] { range[0] + (x - left) * (range[1] - range[0]) / (right - left),
				range[2] + (bottom - y) * (range[3] - range[2]) / (bottom - top) };
	}

	// Whether the chart is drawn rotated: the stand-in draws every chart upright.
	public static boolean a(org.achartengine.c.d renderer) {
		return false;
	}

	// Room is left for the labels: y labels on the left, up to three lines of x labels below.
	public void setSize(int width, int height) {
		float size = renderer.labelsSize();
		left = 3 * size;
		top = size;
		right = width - size;
		bottom = height - 4 * size;
	}

	// The renderer's range, with the limits it has not set taken from the data.
	private double[] range(int scale) {
		double[] range = { renderer.d(scale), renderer.f(scale), renderer.h(scale), renderer.j(scale) };
		boolean[] set = { renderer.e(scale), renderer.g(scale), renderer.i(scale), renderer.k(scale) };
		double[] data = a(scale);
		for (int i = 0; i < range.length; i++) {
			if (!set[i]) {
				range[i] = data == null ? Double.NaN : data[i];
			}
		}
		return range;
	}

	private float x(double value, double[] range) {
		return position(value, range[0], range[1], left, right);
	}

	private float y(double value, double[] range) {
		return position(value, range[2], range[3], bottom, top);
	}

	private static float position(double value, double min, double max, float from, float to) {
		if (max == min) {
			// A range of one value is drawn in the middle.
			return (from + to) / 2;
		}
		return (float) (from + (value - min) * (to - from) / (max - min));
	}

	public void draw(Canvas canvas) {
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(Color.DKGRAY);
		float size = renderer.labelsSize();
		paint.setTextSize(size);
		canvas.drawLine(left, top, left, bottom, paint);
		canvas.drawLine(left, bottom, right, bottom, paint);
		double[] range = range(0);
		for (double limit : range) {
			if (Double.isNaN(limit)) {
				// no values: empty axes
				return;
			}
		}
		if (!renderer.n(0)) {
			renderer.setInitialRange(range, 0);
		}

		paint.setTextAlign(Paint.Align.CENTER);
		for (Map.Entry<Double, String> label : renderer.xLabels().entrySet()) {
			if (label.getKey() >= range[0] && label.getKey() <= range[1]) {
				String[] lines = label.getValue().split("\n", -1);
				for (int i = 0; i < lines.length; i++) {
					canvas.drawText(lines[i], x(label.getKey(), range), bottom + (i + 1) * size, paint);
				}
			}
		}
		paint.setTextAlign(Paint.Align.RIGHT);
		for (Map.Entry<Double, String> label : renderer.yLabels().entrySet()) {
			if (label.getKey() >= range[2] && label.getKey() <= range[3]) {
				canvas.drawText(label.getValue(), left - size / 2, y(label.getKey(), range) + size / 3, paint);
			}
		}

		canvas.save();
		canvas.clipRect(left, top, right, bottom);
		org.achartengine.b.e[] series = dataset.b();
		for (int s = 0; s < series.length; s++) {
			org.achartengine.c.c seriesRenderer = renderer.seriesRenderer(s);
			paint.setColor(seriesRenderer.color());
			boolean circles = seriesRenderer instanceof org.achartengine.c.f
					&& ((org.achartengine.c.f) seriesRenderer).pointStyle() == f.CIRCLE;
			for (int i = 0; i < series[s].size(); i++) {
				double value = series[s].getX(i);
				float pointX = x(value, range);
				float pointY = y(series[s].getY(i), range);
				if (barType != null) {
					canvas.drawRect(x(value - BAR_HALF_WIDTH, range), pointY, x(value + BAR_HALF_WIDTH, range),
							y(0, range), paint);
					continue;
				}
				if (i > 0) {
					canvas.drawLine(x(series[s].getX(i - 1), range), y(series[s].getY(i - 1), range), pointX, pointY,
							paint);
				}
				if (circles) {
					canvas.drawCircle(pointX, pointY, size / 3, paint);
				}
			}
		}
		canvas.restore();
	}
}
