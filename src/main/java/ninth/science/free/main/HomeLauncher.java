/*
 * Leaves the splash screen by starting Home and then finishing Splash, so Back does not return to
 * it.
 */
package ninth.science.free.main;

import android.content.Intent;

final class HomeLauncher implements Runnable {
	final Splash splash;

	HomeLauncher(Splash splash) {
		this.splash = splash;
	}

	@Override
	public final void run() {
		Intent launcher = new Intent(splash.getApplicationContext(), Home.class);
		splash.startActivity(launcher);
		splash.finish();
	}
}
