/*
 * Resets a chart's visible range. For a j chart with e() set, each scale either takes
 * multiRenderer.o(i) or is fitted to the data of its own series. Any other chart is cast to g, and
 * its renderer's b() receives its own B() value.
 */
package org.achartengine.d;

import org.achartengine.a.g;
import org.achartengine.a.j;

public final class b extends a_2
{
    public b(final org.achartengine.a.a_2 chart) {
        super(chart);
    }
    
    public final void a() {
    	if(this.chart instanceof j){
        if (((j) this.chart).e() != null) {
            final int count = multiRenderer.aq();
            // In this branch each scale with multiRenderer.n(i) set takes multiRenderer.o(i), and
            // series data are not read.
            if (multiRenderer.an()) {
                for (int i = 0; i < count; ++i) {
                    if (multiRenderer.n(i)) {
                        multiRenderer.a(multiRenderer.o(i), i);
                    }
                }
            }
            else {
                final org.achartengine.b.e[] series = ((j) this.chart).e().b();
                final int length = series.length;
                if (length > 0) {
                    for (int scale = 0; scale < count; ++scale) {
                        // Starting from the extremes lets the first matching series set every
                        // bound. Only series whose a() equals this scale count.
                        final double[] array = { Double.MAX_VALUE, -Double.MAX_VALUE, Double.MAX_VALUE, -Double.MAX_VALUE };
                        for (int k = 0; k < length; ++k) {
                            if (scale == series[k].a()) {
                                array[0] = Math.min(array[0], series[k].d());
                                array[1] = Math.max(array[1], series[k].f());
                                array[2] = Math.min(array[2], series[k].e());
                                array[3] = Math.max(array[3], series[k].g());
                            }
                        }
                        // Leave a margin of 1/40 of the span on every side.
                        final double marginX = Math.abs(array[1] - array[0]) / 40.0;
                        final double marginY = Math.abs(array[3] - array[2]) / 40.0;
                        // For example, X data from 0 to 80 give a margin of 2 and a range of -2 to
                        // 82.
                        multiRenderer.a(new double[] { array[0] - marginX, array[1] + marginX, array[2] - marginY, array[3] + marginY }, scale);
                    }
                }
            }
        }
    	}else{
    		// A chart that is neither j nor g fails here with ClassCastException.
    		final org.achartengine.c.b renderer=((g)this.chart).b();
    		 renderer.b(renderer.B());
    	}
    }
}
