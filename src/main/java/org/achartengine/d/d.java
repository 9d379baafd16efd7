/*
 * Zooms a chart by zoomRate, either in or out as chosen at construction. For a j chart, each
 * scale's X and Y spans are divided when zooming in or multiplied when zooming out, about their
 * centre. This is limited by multiRenderer.aj() and by which axes ac() and ad() allow. For any
 * other chart, the renderer's A() value is scaled instead. a(float) changes the rate for later
 * calls.
 */
package org.achartengine.d;

import java.util.ArrayList;
import java.util.List;

import org.achartengine.a.g;
import org.achartengine.a.j;

public final class d extends a_2
{
    private List listeners;
    private boolean xLimitReached;
    private boolean yLimitReached;
    private boolean zoomIn;
    private float zoomRate;
    
    public d(final org.achartengine.a.a_2 chart, final boolean zoomIn, final float zoomRate) {
        super(chart);
        this.listeners = new ArrayList();
        this.xLimitReached = false;
        this.yLimitReached = false;
        this.zoomIn = zoomIn;
        this.zoomRate = zoomRate;
    }    
    
    public final void a(final float zoomRate) {
        this.zoomRate = zoomRate;
    }
    
    private synchronized void b() {
        for (final Object item : this.listeners) {
        }
    }
    
    public final synchronized void a() {
        for (final Object item : this.listeners) {
        }
    }
    
    // axis: 0 zooms both axes, 1 only X, 2 only Y.
    public final void b(final int axis) {
    	if(this.chart instanceof j){
        final int count = multiRenderer.aq();
        for (int i = 0; i < count; ++i) {
            final double[] limits = this.a(i);
            // Fills limits from the chart's own range where the renderer has none set.
            this.a(limits, i);
            final double[] zoomLimits = multiRenderer.aj();
            final double centerX = (limits[0] + limits[1]) / 2.0;
            final double centerY = (limits[2] + limits[3]) / 2.0;
            double width = limits[1] - limits[0];
            double height = limits[3] - limits[2];
            // minX, maxX, minY and maxY equal the current limits and are used only for the
            // zoom-limit test.
            final double minX = centerX - width / 2.0;
            final double maxX = centerX + width / 2.0;
            final double minY = centerY - height / 2.0;
            final double maxY = centerY + height / 2.0;
            // xLimitReached and yLimitReached come from scale 0 only and are reused for every later
            // scale.
            if (i == 0) {
                this.xLimitReached = zoomLimits != null && (minX <= zoomLimits[0] || maxX >= zoomLimits[1]);
                this.yLimitReached = zoomLimits != null && (minY <= zoomLimits[2] || maxY >= zoomLimits[3]);
            }
            if (this.zoomIn) {
                // At a reached limit, zooming in still proceeds as long as zoomRate is 1 or more,
                // while zooming out stops.
                if (multiRenderer.ac() && (axis == 1 || axis == 0) && (!this.xLimitReached || !(this.zoomRate < 1.0f))) {
                    width /= this.zoomRate;
                }
                if (multiRenderer.ad() && (axis == 2 || axis == 0) && (!this.yLimitReached || !(this.zoomRate < 1.0f))) {
                    height /= this.zoomRate;
                }
            }
            else {
                if (multiRenderer.ac() && !this.xLimitReached && (axis == 1 || axis == 0)) {
                    width *= this.zoomRate;
                }
                if (multiRenderer.ad() && !this.yLimitReached && (axis == 2 || axis == 0)) {
                    height *= this.zoomRate;
                }
            }
            if (multiRenderer.ac() && (axis == 1 || axis == 0)) {
                // The new range keeps the old centre, so an X range of 0 to 10 zoomed in at rate 2
                // becomes 2.5 to 7.5.
                this.a(centerX - width / 2.0, centerX + width / 2.0, i);
            }
            if (multiRenderer.ad() && (axis == 2 || axis == 0)) {
                this.b(centerY - height / 2.0, centerY + height / 2.0, i);
            }
        }
    	}else{
    		final org.achartengine.c.b renderer=((g)this.chart).b();
    		if(this.zoomIn){
    			// This branch multiplies for zoom in and divides for zoom out, the reverse of the
    			// span arithmetic used for j charts.
    			renderer.b(renderer.A()*this.zoomRate);
    		}else{
    			renderer.b(renderer.A()/this.zoomRate);
    		}
    	}
        new e(this.zoomIn, this.zoomRate);
        this.b();
    }
}
