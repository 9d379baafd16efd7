// Stand-in for the chart library: the View of a chart; a drag pans it, a pinch zooms it, a double tap fits it back.
package org.achartengine;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import org.achartengine.a.j;

public class ChartView extends View {
	private final j chart;
	private final org.achartengine.d.c pan;
	private final org.achartengine.d.d zoom;
	private final org.achartengine.d.b fit;
	private float oldX, oldY, oldDistance;
	// Time of the last first finger down, -1 when the next down cannot make a double tap.
	private long lastDown = -1;

	ChartView(Context context, j chart) {
		super(context);
		this.chart = chart;
		pan = new org.achartengine.d.c(chart);
		zoom = new org.achartengine.d.d(chart, true, 1);
		fit = new org.achartengine.d.b(chart);
	}

	@Override
	protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
		chart.setSize(width, height);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		chart.draw(canvas);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			if (lastDown >= 0 && event.getEventTime() - lastDown <= ViewConfiguration.getDoubleTapTimeout()) {
				fit.a();
				invalidate();
				lastDown = -1;
			} else {
				lastDown = event.getEventTime();
			}
			oldX = event.getX();
			oldY = event.getY();
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			oldDistance = distance(event);
			break;
		case MotionEvent.ACTION_POINTER_UP:
			// The drag goes on from the finger that stays.
			int staying = event.getActionIndex() == 0 ? 1 : 0;
			oldX = event.getX(staying);
			oldY = event.getY(staying);
			break;
		case MotionEvent.ACTION_MOVE:
			if (event.getPointerCount() == 1) {
				pan.a(oldX, oldY, event.getX(), event.getY());
				oldX = event.getX();
				oldY = event.getY();
			} else {
				float distance = distance(event);
				// Fingers moved apart zoom in: the range narrows by the ratio of the distances.
				zoom.a(distance / oldDistance);
				zoom.b(0);
				oldDistance = distance;
			}
			invalidate();
			break;
		}
		return true;
	}

	private static float distance(MotionEvent event) {
		return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
	}
}
