// Stand-in for the chart library: a round chart, which the chart tools move and scale.
package org.achartengine.a;

public class g extends a_2 {
	private final org.achartengine.c.b renderer;
	private int centerX, centerY;

	public g(org.achartengine.c.b renderer) {
		this.renderer = renderer;
	}

	public org.achartengine.c.b b() {
		return renderer;
	}

	public void a(int x) {
		centerX = x;
	}

	public void b(int y) {
		centerY = y;
	}

	public int c() {
		return centerX;
	}

	public int d() {
		return centerY;
	}
}
