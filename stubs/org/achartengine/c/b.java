// Stand-in for the chart library: the renderer of a round chart, with its scale.
package org.achartengine.c;

public class b {
	private static final float START_SCALE = 1;
	private float scale = START_SCALE;

	public float A() {
		return scale;
	}

	public float B() {
		return START_SCALE;
	}

	public void b(float newScale) {
		scale = newScale;
	}
}
