/*
 * Blocks the thread it runs on for two seconds, then posts question.feedbackRunnable to the UI
 * thread. If the sleep is interrupted, the runnable still posts, only sooner.
 */
package ninth.science.free.main;

final class DelayedUiRunnable implements Runnable {
	final Question question;

	DelayedUiRunnable(Question question) {
		this.question = question;
	}

	@Override
	public final void run() {
		try {
			Thread.sleep(2000L);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		question.activity.runOnUiThread(question.feedbackRunnable);
	}
}
