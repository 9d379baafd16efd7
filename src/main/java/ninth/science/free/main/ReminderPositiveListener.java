/*
 * Positive button of a reminder dialog. When the remember box was ticked, it saves true under the
 * second key, then always runs the action callback.
 */
package ninth.science.free.main;

import android.content.DialogInterface;

final class ReminderPositiveListener implements DialogInterface.OnClickListener {
	private final ActionCallback callback;
	private final String prefKey;

	private final String skipKey;

	ReminderPositiveListener(String prefKey, String skipKey,
			ActionCallback actionCallback) {
		this.prefKey = prefKey;
		this.skipKey = skipKey;
		callback = actionCallback;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The remember key holds false when the box is ticked, and a missing key defaults to true,
		// so nothing is saved.
		if (!ReminderDialogs.prefs.getBoolean(this.prefKey, true)) {
			ReminderDialogs.prefs.edit().putBoolean(this.skipKey, true).commit();
		}
		this.callback.execute();
	}
}
