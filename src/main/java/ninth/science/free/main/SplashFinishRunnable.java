package ninth.science.free.main;

final class SplashFinishRunnable implements Runnable {
	final Splash splash;

	SplashFinishRunnable(Splash splash) {
		this.splash = splash;
	}

	@Override
	public final void run() {
		// Home is not opened once Back has left the splash.
		if (!splash.backPressed) {
			splash.activity.runOnUiThread(splash.startTask);
		}
	}
}
