/*
 * Runs the splash screen. The logo slides down while fading in from 0.2 to full opacity over 3.5
 * seconds. A separate fade animation is given to the logo view together with the powered-by text.
 * Its listener reveals that text when the fade starts and starts splashThread, which runs
 * finishTask, when the fade ends. onCreate builds every task and the thread before starting the
 * logo animation.
 */
package ninth.science.free.main;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import ninth_sciencefree.main.R;

public class Splash extends Activity {

	Activity activity = this;
	/**
	 * Only SplashAnimationListener starts this thread, when the fade ends. A Thread can start only
	 * once, so a second start throws IllegalThreadStateException.
	 */
	Thread splashThread;
	private int screenHeight;
	private int screenWidth;
	private Runnable finishTask;
	Runnable startTask;
	boolean backPressed = false;

	public void onBackPressed() {
		// The flag is set before the default back handling runs.
		backPressed = true;
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);

		DisplayMetrics metrics = getApplicationContext().getResources().getDisplayMetrics();
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
		LogoView logo = (LogoView) findViewById(R.id.splash_logo);
		TextView poweredBy = (TextView) findViewById(R.id.splash_powered_by);

		Animation splashFadeOut = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.splash_fade_out);
		logo.setAnimationTarget(poweredBy, splashFadeOut);
		splashFadeOut.setAnimationListener(new SplashAnimationListener(this, poweredBy));

		// Slides the logo down by half its measured height plus half the screen, e.g. 200 and 800
		// px give 500.
		// Nothing is laid out yet, so the logo is measured at its own size first.
		logo.measure(0, 0);
		// Integer halves are summed, so an odd height loses its half pixel.
		TranslateAnimation translate = new TranslateAnimation(0, 0, 0, logo.getMeasuredHeight() / 2 + screenHeight / 2);
		// Slide and fade share the same 3500 ms duration. Because of the true flag, the set
		// applies its linear interpolator to both.
		translate.setDuration(3500);
		AlphaAnimation alpha = new AlphaAnimation(0.2f, 1.0f);
		alpha.setDuration(3500);
		AnimationSet set = new AnimationSet(true);
		set.setInterpolator(new LinearInterpolator());

		set.addAnimation(translate);
		set.addAnimation(alpha);
		// Fill-after keeps the logo at its slid, fully opaque end state instead of snapping back.
		set.setFillAfter(true);

		startTask = new HomeLauncher(this);

		finishTask = new SplashFinishRunnable(this);		

		splashThread = new Thread(finishTask);

		logo.startAnimation(set);
	}
}
