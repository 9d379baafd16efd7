// Stand-in for the chart library: the chart, base of the XY chart j and the round chart g.
package org.achartengine.a;

public abstract class a_2 {
}
