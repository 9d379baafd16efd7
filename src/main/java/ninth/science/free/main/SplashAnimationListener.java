/*
 * Reacts to the splash fade animation. It makes the powered-by text visible as the fade begins and
 * starts Splash's splashThread as it ends, which relies on Splash.onCreate having created that
 * thread.
 */
package ninth.science.free.main;

import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

final class SplashAnimationListener implements Animation.AnimationListener 
{
	final Splash splash;
    private final TextView poweredByView;
    SplashAnimationListener(Splash splash, TextView poweredByView) {
		this.splash = splash;
		this.poweredByView = poweredByView;
	}
	public final void onAnimationStart(Animation animation) {
		poweredByView.setVisibility(View.VISIBLE);
	}
	public final void onAnimationRepeat(Animation animation) {
	}
	public final void onAnimationEnd(Animation animation) {
		splash.splashThread.start();
	}
}
