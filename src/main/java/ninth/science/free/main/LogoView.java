/*
 * An image view that, when its own animation ends, starts a stored animation on another view, so
 * the two animations play one after the other.
 */
package ninth.science.free.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

public class LogoView extends ImageView {
	private View target;
	private Animation animation;

	public LogoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public final void setAnimationTarget(View v, Animation a) {
		target = v;
		animation = a;
	}
	
	@Override
	protected void onAnimationEnd() {
		super.onAnimationEnd();
		// setAnimationTarget must have been called before this view's own animation ends.
		target.startAnimation(animation);
	}
	
	@Override
	protected void onAnimationStart() {
		super.onAnimationStart();
	}
}
