/*
 * Opens GraphActivity the way a user reaches it: results are saved, MainResults is opened for the
 * subject, and its Graph button starts the chart screen. The charts are checked by drawing the
 * flipper's current view onto a bitmap canvas and reading Robolectric's record of the rectangles,
 * lines and circles drawn. The first page draws one bar per chapter average, and the second plots
 * recent scores as circles. Hand-built touch events exercise panning, pinch zoom and double tap.
 * The last test builds the chart library's objects directly to check the vertical pan limit.
 */
package ninth.science.free.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.ArrayList;
import java.util.List;

import ninth_sciencefree.main.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCanvas;

@RunWith(RobolectricTestRunner.class)
public class GraphActivityTest {
	/**
	 * Set by openCharts before each test.
	 */
	private GraphActivity graph;

	// Stores results as QuizResult does, the oldest 50% in the second chapter, then 1%, 4% .. 100%
	// in the first, and opens the charts with MainResults' graph button.
	@Before
	public void openCharts() {
		Robolectric.buildActivity(Home.class).setup();
		String subject = GameResources.dataHandler.getSubjects().get(0);
		ArrayList<String> chapters = GameResources.dataHandler.getChapters(subject);
		// k = 0 stores 50% in chapter index 2 and is saved first, so it is the oldest result. k =
		// 1..10 store k*k (1, 4 .. 100) in chapter index 1, whose average is 385 / 10 = 38.5.
		for (int k = 0; k <= 10; k++) {
			int percent = k == 0 ? 50 : k * k;
			// The chapter name is the first "%&%" field of the stored row. The times 10:00 to
			// 10:10 keep the entries in save order.
			GameResources.dataHandler.saveResult(subject, chapters.get(k == 0 ? 2 : 1).split("%&%")[0],
					percent + "/100\n" + percent + "%", "01-Jan-2024", String.format("10:%02d:00 AM", k), "100");
		}
		MainResults results = Robolectric.buildActivity(MainResults.class,
				new Intent().putExtra("Subject", subject)).setup().get();
		ArrayList<View> button = new ArrayList<View>();
		// The button is found by its text "Graph".
		results.getWindow().getDecorView().findViewsWithText(button, "Graph", View.FIND_VIEWS_WITH_TEXT);
		button.get(0).performClick();
		graph = Robolectric.buildActivity(GraphActivity.class, shadowOf(results).getNextStartedActivity())
				.setup().get();
	}

	@Test
	public void chartsAveragePerChapterAndLastTenScores() {
		List<RectF> bars = bars(chart());
		// chapters without results get no bar; averages 38.5 and 50, drawn rounded
		assertEquals(2, bars.size());
		// 38.5 is drawn rounded to 39. The height ratio 39/50 holds only if both bars rise from a
		// common zero baseline.
		assertEquals(39.0 / 50, bars.get(0).height() / bars.get(1).height(), 1e-4);

		graph.findViewById(R.id.next).performClick();
		// Idling lets the flip to the next page finish before its labels are read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Graph 2 of 2", text(R.id.graph_page));
		assertEquals(graph.getString(R.string.line_string), text(R.id.graph_legend));
		ShadowCanvas line = draw(chart());
		// Ten circles are the last ten scores. With eleven saved and the 50% the oldest, these are
		// exactly the ten chapter-1 scores.
		assertEquals(10, line.getCirclePaintHistoryCount());
		// The first circle is 1% and the tenth is 100%, so their vertical distance spans 99 points
		// of score.
		float bottom = line.getDrawnCircle(0).centerY, height = bottom - line.getDrawnCircle(9).centerY;
		for (int k = 2; k <= 10; k++) {
			ShadowCanvas.CirclePaintHistoryEvent point = line.getDrawnCircle(k - 1);
			assertTrue(point.centerX > line.getDrawnCircle(k - 2).centerX);
			// Each point sits (score - 1) / 99 of that span above the first. For example, k = 5
			// gives 25%, which sits at 24/99. Points also move right in save order.
			assertEquals((k * k - 1) / 99f, (bottom - point.centerY) / height, 1e-4);
		}

		graph.findViewById(R.id.previous).performClick();
		assertEquals("Graph 1 of 2", text(R.id.graph_page));
		assertEquals(graph.getString(R.string.bar_string), text(R.id.graph_legend));
	}

	@Test
	public void dragPansPinchZoomsDoubleTapFits() {
		View chart = chart();
		RectF first = bars(chart).get(0);
		touch(chart, 1000, MotionEvent.ACTION_DOWN, 100, 100);
		touch(chart, 1050, MotionEvent.ACTION_MOVE, 130, 100);
		touch(chart, 1100, MotionEvent.ACTION_UP, 130, 100);
		RectF dragged = bars(chart).get(0);
		// A 30 px drag to the right moves the first bar exactly 30 px, with no vertical shift.
		assertEquals(new RectF(first.left + 30, first.top, first.right + 30, first.bottom), dragged);

		// Puts pointer index 1 into the action's pointer-index bits.
		int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
		touch(chart, 2000, MotionEvent.ACTION_DOWN, 100, 100);
		// The fingers start 100 px apart, and the move at 2050 puts them 200 px apart.
		touch(chart, 2000, MotionEvent.ACTION_POINTER_DOWN | second, 100, 100, 200, 100);
		touch(chart, 2050, MotionEvent.ACTION_MOVE, 50, 100, 250, 100);
		touch(chart, 2100, MotionEvent.ACTION_POINTER_UP | second, 50, 100, 250, 100);
		touch(chart, 2100, MotionEvent.ACTION_UP, 50, 100);
		ShadowCanvas zoomed = draw(chart);
		// fingers twice as far apart: twice as wide about the middle of the x axis
		ShadowCanvas.LinePaintHistoryEvent xAxis = zoomed.getDrawnLine(1);
		float middle = (xAxis.startX + xAxis.stopX) / 2;
		RectF bar = zoomed.getDrawnRect(0).rect;
		assertEquals(2 * dragged.width(), bar.width(), 1e-3);
		// Distances from the axis middle double too, so the zoom is centred on that middle.
		assertEquals(2 * (dragged.centerX() - middle), bar.centerX() - middle, 1e-3);

		// Two quick taps at the same spot restore the first bar exactly, undoing both the drag and
		// the zoom.
		touch(chart, 3000, MotionEvent.ACTION_DOWN, 100, 100);
		touch(chart, 3050, MotionEvent.ACTION_UP, 100, 100);
		touch(chart, 3100, MotionEvent.ACTION_DOWN, 100, 100);
		touch(chart, 3150, MotionEvent.ACTION_UP, 100, 100);
		assertEquals(first, bars(chart).get(0));
	}

	// Pan limits 0..10 on both axes with y shown from 5 to 10: the drag that lifts y holds it at the
	// limit, the drag back moves it.
	@Test
	public void verticalPanStopsAtTheYLimit() {
		org.achartengine.c.d renderer = new org.achartengine.c.d() {
			@Override
			public double[] ai() {
				return new double[] { 0, 10, 0, 10 };
			}
		};
		renderer.a(new double[] { 0, 10, 5, 10 }, 0);
		org.achartengine.a.j chart = new org.achartengine.a.j(new org.achartengine.b.d(), renderer, null);
		chart.setSize(100, 100);
		org.achartengine.d.c pan = new org.achartengine.d.c(chart);
		pan.a(50, 50, 50, 60);
		// After the first drag the value stays at 10, the limit.
		assertEquals(10, renderer.j(0), 0);
		pan.a(50, 60, 50, 50);
		// 9.5 is 10 - 0.5. A 10 px drag over a 100 px chart showing 5 units of y moves it by 10 *
		// 5 / 100 = 0.5.
		assertEquals(9.5, renderer.j(0), 1e-9);
	}

	private View chart() {
		return ((ViewFlipper) graph.findViewById(R.id.flipper)).getCurrentView();
	}

	private String text(int id) {
		return ((TextView) graph.findViewById(id)).getText().toString();
	}

	private static ShadowCanvas draw(View chart) {
		// Each call uses a fresh canvas, so its history holds one drawing only.
		Canvas canvas = new Canvas(Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888));
		chart.draw(canvas);
		return shadowOf(canvas);
	}

	private static List<RectF> bars(View chart) {
		ShadowCanvas canvas = draw(chart);
		List<RectF> bars = new ArrayList<RectF>();
		// Every drawn rectangle is counted as a bar.
		for (int i = 0; i < canvas.getRectPaintHistoryCount(); i++) {
			bars.add(canvas.getDrawnRect(i).rect);
		}
		return bars;
	}

	// One event with a pointer at each x, y pair.
	private static void touch(View chart, long time, int action, float... xy) {
		int[] ids = new int[xy.length / 2];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[ids.length];
		for (int i = 0; i < ids.length; i++) {
			ids[i] = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
		}
		// Pointer ids run 0, 1 .. in pair order. Down time and event time are both the given time.
		chart.dispatchTouchEvent(MotionEvent.obtain(time, time, action, ids.length, ids, coords, 0, 1, 1, 0, 0, 0, 0));
	}
}
