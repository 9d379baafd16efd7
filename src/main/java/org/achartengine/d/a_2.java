package org.achartengine.d;

import org.achartengine.a.j;

public abstract class a_2 {
   protected org.achartengine.a.a_2 a;
   protected org.achartengine.c.d b;
    
    /**
     * b is set only for a j chart and stays null otherwise, so every helper here that touches b
     * needs a j chart.
     */
    public a_2(final org.achartengine.a.a_2 chart) {
        this.a = chart;
        if(chart instanceof j)
        	b = ((j)chart).d();
    }
    
    protected final void a(final double xMin, final double xMax, final int id) {
        b.a(xMin, id);
        b.b(xMax, id);
    }
    
    protected final void b(final double yMin, final double yMax, final int id) {
        b.c(yMin, id);
        b.d(yMax, id);
    }
    
    // Copies the chart's own range into every limit the renderer does not have set yet.
    public final void a(final double[] range, final int id) {
    	double[] clippingLimits;
    	if(this.a instanceof j){
    	  clippingLimits = ((j) this.a).a(id);
	        // A null result from the chart leaves both range and the renderer unchanged.
	        if (clippingLimits != null) {
	            if (!b.e(id)) {
	                // range is written in place, so the caller's array holds the effective values
	                // afterwards.
	                range[0] = clippingLimits[0];
	                b.a(range[0],id);
	            }
	            if (!b.g(id)) {
	                range[1] = clippingLimits[1];
	                b.b(range[1],id);
	            }
	            if (!b.i(id)) {
	                range[2] = clippingLimits[2];
	                b.c(range[2],id);
	            }
	            if (!b.k(id)) {
	                range[3] = clippingLimits[3];
	                b.d(range[3],id);
	            }
	        }
    	}
    }
    
    /**
     * Callers read this like a range array: indexes 0 and 1 are paired with the X delta, 2 and 3
     * with the Y delta.
     */
    public final double[] a(final int id) {
        final double[] array = { b.d(id), b.f(id), b.h(id), b.j(id) };
        return array;
    }
}
