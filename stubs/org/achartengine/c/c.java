// Stand-in for the chart library: the renderer of one series.
package org.achartengine.c;

import android.graphics.Paint;

public class c {
	private int color;
	// Kept as given; the stand-in draws without them.
	private float textSize;
	private Paint.Align align;

	// Settings made without a value: the stand-in draws the same without them.
	public void c() {
	}

	public void g() {
	}

	public void a(int newColor) {
		color = newColor;
	}

	public int color() {
		return color;
	}

	public void a(float size) {
		textSize = size;
	}

	public void a(Paint.Align newAlign) {
		align = newAlign;
	}
}
