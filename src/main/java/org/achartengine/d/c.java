/*
 * Pans a chart by the drag from one point to another. For a j chart, each scale's range is shifted
 * by the drag measured in that scale's values, kept within the optional pan limits from
 * multiRenderer.ai(). For any other chart, the drag is added to two integer values on the g chart.
 * xLimitReached and yLimitReached carry over between calls, so a pan that stopped at a limit
 * shapes the next one.
 */
package org.achartengine.d;

import java.util.ArrayList;
import java.util.List;

import org.achartengine.a.g;
import org.achartengine.a.j;

public final class c extends a_2
{
    private List listeners;
    private boolean xLimitReached;
    private boolean yLimitReached;
    
    public c(final org.achartengine.a.a_2 chart) {
        super(chart);
        this.listeners = new ArrayList();
        this.xLimitReached = false;
        this.yLimitReached = false;
    }
    
    private synchronized void a() {
        for (final Object item : this.listeners) {
        }
    }
    
    public final void a(final float from, final float from2, final float to, final float to2) {
        // The inside flags are set once per call, not once per scale. An X edge found outside for
        // one scale therefore stays outside for every later scale, while the Y flags are reset
        // only when the range moves back.
        boolean yMaxInside = true;
        boolean yMinInside = true;
        boolean xMinInside = true;
        boolean xMaxInside = true;
        // False when ai() gives no array or one not of four values; with no array, the limit tests
        // never stop a move.
        boolean hasPanLimits = true;
        if(this.chart instanceof j){
        final int count = multiRenderer.aq();
        final double[] panLimits;
        if (((panLimits = multiRenderer.ai()) == null || panLimits.length != 4)){
            hasPanLimits = false;
        }
        final j chart = (j) this.chart;
        for (int scale = 0; scale < count; scale++) {
            final double[] limits = this.a(scale);
            final double[] calcRange = chart.a(scale);
            // xLimitReached and yLimitReached record that the last pan stopped at the X or Y pan
            // limit. Only when both are set does a scale whose limits and computed range collapse
            // to one value end the pan for all remaining scales.
            if (this.xLimitReached && this.yLimitReached) {
                if ((limits[0] == limits[1] && calcRange[0] == calcRange[1])||(limits[2] == limits[3] && calcRange[2] == calcRange[3])){
                    return;
                }
            }
            // Fills limits with the chart's own range wherever the renderer has none set, so the
            // pan starts from the range actually in use.
            this.a(limits, scale);
            final double[] oldPoint = chart.a(from, from2, scale);
            final double[] newPoint = chart.a(to, to2, scale);
            // Each delta is the start point minus the end point, as returned by chart.a for this
            // scale.
            double deltaX = oldPoint[0] - newPoint[0];
            double deltaY = oldPoint[1] - newPoint[1];
            // ratio is the X span over the Y span. For example, spans of 10 and 5 give 2, and
            // deltas of 1 and 0.5 become -1 and 0.5 when rotated.
            final double ratio = Math.abs(limits[1] - limits[0]) / Math.abs(limits[3] - limits[2]);
            // Swap the deltas when the chart is drawn rotated.
            if (j.a(multiRenderer)) {
                final double rotatedY = deltaX / ratio;
                deltaX = -deltaY * ratio;
                deltaY = rotatedY;
            }
            if (multiRenderer.Z()) {
                if (null != panLimits) {
                    if (xMinInside) {
                        xMinInside = (panLimits[0] <= limits[0] + deltaX);
                    }
                    if (xMaxInside) {
                        xMaxInside = (panLimits[1] >= limits[1] + deltaX);
                    }
                }
                // X moves only when neither edge would leave the pan limits, or when no valid
                // four-value limits exist. Otherwise xLimitReached is set and X stays
                // put.
                if (hasPanLimits && (!xMinInside || !xMaxInside))
                {
                	// For example, an X range of 0 to 10 with pan limits of -5 to 12 and deltaX 3
                	// would end at 13, past 12, so X stays at 0 to 10.
                	this.xLimitReached = true;
                }
                else {
                    this.a(limits[0]+ deltaX, limits[1]+ deltaX, scale);
                    this.xLimitReached = false;
                }
            }
            if (multiRenderer.aa()) {
                if (yMinInside && null != panLimits) {
                    yMinInside = (panLimits[2] <= limits[2] + deltaY);
                }
                if (yMaxInside && null != panLimits) {
                    yMaxInside = (panLimits[3] >= limits[3] + deltaY);
                }
                // Y is blocked only when both edges would be outside. With one edge outside, the
                // move is still made if deltaY points away from that edge, and that edge's flag is
                // reset.
                if (hasPanLimits && !yMinInside && !yMaxInside)
                {
                	this.yLimitReached = true;
                }
                else {
                    if (!yMaxInside && deltaY < 0.0) {
                        this.b(limits[2] + deltaY, limits[3] + deltaY, scale);
                        yMaxInside = true;
                    }
                    else if (!yMinInside && deltaY > 0.0) {
                        this.b(limits[2] + deltaY, limits[3] + deltaY, scale);
                        yMinInside = true;
                    }
                    else if (yMinInside && yMaxInside) {
                        this.b(limits[2] + deltaY, limits[3] + deltaY, scale);
                    }
                    // yLimitReached is cleared even when none of the three branches moved the
                    // range.
                    this.yLimitReached = false;
                }
            }
        }
    	}else{
    		g roundChart=((g)this.chart);
    		// The drag distances are cast to int, which truncates toward zero, so a move from 10.7
    		// to 13.2 adds 2.
    		roundChart.a(roundChart.c() + (int)(to - from));
    		roundChart.b(roundChart.d() + (int)(to2 - from2));
    	}
        this.a();
    }
}
