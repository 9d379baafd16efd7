package org.achartengine.d;

import java.util.ArrayList;
import java.util.List;

import org.achartengine.a.g;
import org.achartengine.a.j;

public final class d extends a_2
{
    private List e;
    private boolean f;
    private boolean g;
    private boolean c;
    private float d;
    
    /**
     * With zoomIn set, spans are divided by zoomRate, otherwise multiplied. For a g chart it is
     * the other way round: A() is multiplied on zoom in.
     */
    public d(final org.achartengine.a.a_2 chart, final boolean zoomIn, final float zoomRate) {
        super(chart);
        this.e = new ArrayList();
        this.f = false;
        this.g = false;
        this.c = zoomIn;
        this.d = zoomRate;
    }    
    
    public final void a(final float zoomRate) {
        this.d = zoomRate;
    }
    
    private synchronized void b() {
        for (final Object item : this.e) {
        }
    }
    
    public final synchronized void a() {
        for (final Object item : this.e) {
        }
    }
    
    // axis: 0 zooms both axes, 1 only X, 2 only Y.
    public final void b(final int axis) {
    	if(this.a instanceof j){
        final int count = b.aq();
        for (int i = 0; i < count; ++i) {
            final double[] limits = this.a(i);
            this.a(limits, i);
            final double[] zoomLimits = b.aj();
            final double centerX = (limits[0] + limits[1]) / 2.0;
            final double centerY = (limits[2] + limits[3]) / 2.0;
            double width = limits[1] - limits[0];
            double height = limits[3] - limits[2];
            final double minX = centerX - width / 2.0;
            final double maxX = centerX + width / 2.0;
            final double minY = centerY - height / 2.0;
            final double maxY = centerY + height / 2.0;
            // f and g come from scale 0 only and are reused for every later scale.
            if (i == 0) {
                this.f = zoomLimits != null && (minX <= zoomLimits[0] || maxX >= zoomLimits[1]);
                this.g = zoomLimits != null && (minY <= zoomLimits[2] || maxY >= zoomLimits[3]);
            }
            if (this.c) {
                // Past a zoom limit, zoom in still applies when the rate is at least 1, but a rate
                // below 1 is blocked. For example, rate 2 turns 0..10 into 2.5..7.5 around the
                // centre.
                if (b.ac() && (axis == 1 || axis == 0) && (!this.f || !(this.d < 1.0f))) {
                    width /= this.d;
                }
                if (b.ad() && (axis == 2 || axis == 0) && (!this.g || !(this.d < 1.0f))) {
                    height /= this.d;
                }
            }
            else {
                // Past a zoom limit, zoom out on that axis is always blocked.
                if (b.ac() && !this.f && (axis == 1 || axis == 0)) {
                    width *= this.d;
                }
                if (b.ad() && !this.g && (axis == 2 || axis == 0)) {
                    height *= this.d;
                }
            }
            // The setter runs even when the span is unchanged, rewriting the same limits.
            if (b.ac() && (axis == 1 || axis == 0)) {
                this.a(centerX - width / 2.0, centerX + width / 2.0, i);
            }
            if (b.ad() && (axis == 2 || axis == 0)) {
                this.b(centerY - height / 2.0, centerY + height / 2.0, i);
            }
        }
    	}else{
    		final org.achartengine.c.b renderer=((g)this.a).b();
    		if(this.c){
    			renderer.b(renderer.A()*this.d);
    		}else{
    			renderer.b(renderer.A()/this.d);
    		}
    	}
        new e(this.c, this.d);
        this.b();
    }
}
