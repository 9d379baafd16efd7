// Stand-in for the chart library: the XY renderer, with the range per scale the chart draws and the chart tools move.
package org.achartengine.c;

import android.graphics.Paint;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class d {
	private final ArrayList<c> seriesRenderers = new ArrayList<c>();
	// One scale: x min, x max, y min, y max, NaN while not set.
	private final double[][] range = { { Double.NaN, Double.NaN, Double.NaN, Double.NaN } };
	// Per scale the range first drawn, null until it is drawn.
	private final double[][] initialRange = new double[range.length][];
	private final Map<Double, String> xLabels = new LinkedHashMap<Double, String>();
	private final Map<Double, String> yLabels = new LinkedHashMap<Double, String>();
	private float labelsSize;
	// Kept as given; the stand-in draws without them.
	private float textSize;
	private Paint.Align align;
	private int color;
	private String title;

	public void a(c seriesRenderer) {
		seriesRenderers.add(seriesRenderer);
	}

	public c seriesRenderer(int index) {
		return seriesRenderers.get(index);
	}

	// Settings made without a value: the stand-in draws the same without them.
	public void f() {
	}

	public void h() {
	}

	public void j() {
	}

	public void l() {
	}

	public void n() {
	}

	public void r() {
	}

	public void u() {
	}

	public void H() {
	}

	public void R() {
	}

	public void S() {
	}

	public void T() {
	}

	public void V() {
	}

	public void Y() {
	}

	public void ab() {
	}

	public void af() {
	}

	public void a(float size) {
		labelsSize = size;
	}

	public float labelsSize() {
		return labelsSize;
	}

	public void c(float size) {
		textSize = size;
	}

	public void a(Paint.Align newAlign) {
		align = newAlign;
	}

	public void b(int newColor) {
		color = newColor;
	}

	public void a(String newTitle) {
		title = newTitle;
	}

	public void a(double x, String text) {
		xLabels.put(x, text);
	}

	public void b(double y, String text) {
		yLabels.put(y, text);
	}

	public Map<Double, String> xLabels() {
		return xLabels;
	}

	public Map<Double, String> yLabels() {
		return yLabels;
	}

	// x axis max of scale 0
	public void a(double max) {
		range[0][1] = max;
	}

	public void a(double min, int scale) {
		range[scale][0] = min;
	}

	public void b(double max, int scale) {
		range[scale][1] = max;
	}

	public void c(double min, int scale) {
		range[scale][2] = min;
	}

	public void d(double max, int scale) {
		range[scale][3] = max;
	}

	public void a(double[] newRange, int scale) {
		System.arraycopy(newRange, 0, range[scale], 0, 4);
	}

	public double d(int scale) {
		return range[scale][0];
	}

	public double f(int scale) {
		return range[scale][1];
	}

	public double h(int scale) {
		return range[scale][2];
	}

	public double j(int scale) {
		return range[scale][3];
	}

	public boolean e(int scale) {
		return !Double.isNaN(range[scale][0]);
	}

	public boolean g(int scale) {
		return !Double.isNaN(range[scale][1]);
	}

	public boolean i(int scale) {
		return !Double.isNaN(range[scale][2]);
	}

	public boolean k(int scale) {
		return !Double.isNaN(range[scale][3]);
	}

	public int aq() {
		return range.length;
	}

	public boolean an() {
		for (double[] kept : initialRange) {
			if (kept != null) {
				return true;
			}
		}
		return false;
	}

	public boolean n(int scale) {
		return initialRange[scale] != null;
	}

	public double[] o(int scale) {
		return initialRange[scale];
	}

	public void setInitialRange(double[] firstRange, int scale) {
		initialRange[scale] = firstRange.clone();
	}

	// Pan and zoom work on both axes: nothing turns them off.
	public boolean Z() {
		return true;
	}

	public boolean aa() {
		return true;
	}

	public boolean ac() {
		return true;
	}

	public boolean ad() {
		return true;
	}

	// No pan limits and no zoom limits: nothing sets them.
	public double[] ai() {
		return null;
	}

	public double[] aj() {
		return null;
	}
}
