/*
 * When a results page animation ends, scrolls MainResults.currentPage back to its top. The start
 * and repeat callbacks are empty.
 */
package ninth.science.free.main;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

final class ResultsScrollListener implements AnimationListener {
	final MainResults results;

	ResultsScrollListener(MainResults results) {
		this.results = results;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		// Runs at the end rather than the start, so the jump happens only after the page has
		// stopped moving.
		results.currentPage.fullScroll(View.FOCUS_UP);
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}
}
