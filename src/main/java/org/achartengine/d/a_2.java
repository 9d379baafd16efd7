package org.achartengine.d;

import org.achartengine.a.j;

public abstract class a_2 {
   protected org.achartengine.a.a_2 chart;
   protected org.achartengine.c.d multiRenderer;
    
    /**
     * multiRenderer is set only for a j chart and stays null otherwise, so every helper here that
     * touches multiRenderer needs a j chart.
     */
    public a_2(final org.achartengine.a.a_2 chart) {
        this.chart = chart;
        if(chart instanceof j)
        	multiRenderer = ((j)chart).d();
    }
    
    protected final void a(final double xMin, final double xMax, final int id) {
        multiRenderer.a(xMin, id);
        multiRenderer.b(xMax, id);
    }
    
    protected final void b(final double yMin, final double yMax, final int id) {
        multiRenderer.c(yMin, id);
        multiRenderer.d(yMax, id);
    }
    
    // Copies the chart's own range into every limit the renderer does not have set yet.
    public final void a(final double[] range, final int id) {
    	double[] clippingLimits;
    	if(this.chart instanceof j){
    	  clippingLimits = ((j) this.chart).a(id);
	        // A null result from the chart leaves both range and the renderer unchanged.
	        if (clippingLimits != null) {
	            if (!multiRenderer.e(id)) {
	                // range is written in place, so the caller's array holds the effective values
	                // afterwards.
	                range[0] = clippingLimits[0];
	                multiRenderer.a(range[0],id);
	            }
	            if (!multiRenderer.g(id)) {
	                range[1] = clippingLimits[1];
	                multiRenderer.b(range[1],id);
	            }
	            if (!multiRenderer.i(id)) {
	                range[2] = clippingLimits[2];
	                multiRenderer.c(range[2],id);
	            }
	            if (!multiRenderer.k(id)) {
	                range[3] = clippingLimits[3];
	                multiRenderer.d(range[3],id);
	            }
	        }
    	}
    }
    
    /**
     * Callers read this like a range array: indexes 0 and 1 are paired with the X delta, 2 and 3
     * with the Y delta.
     */
    public final double[] a(final int id) {
        final double[] array = { multiRenderer.d(id), multiRenderer.f(id), multiRenderer.h(id), multiRenderer.j(id) };
        return array;
    }
}
