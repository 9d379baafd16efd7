/*
 * Negative button of a reminder dialog. When the remember box is ticked, it saves false under the
 * second key; it does not run the action callback.
 */
package ninth.science.free.main;

import android.content.DialogInterface;

final class ReminderNegativeListener implements DialogInterface.OnClickListener {
	private final ActionCallback callback;
	private final String prefKey;

	private final String skipKey;

	ReminderNegativeListener(String prefKey, String skipKey,
			ActionCallback actionCallback) {
		this.prefKey = prefKey;
		this.skipKey = skipKey;
		callback = actionCallback;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The remember key holds false when the box is ticked, and a missing key reads as true,
		// meaning not ticked.
		if (!ReminderDialogs.prefs.getBoolean(this.prefKey, true)) {
			ReminderDialogs.prefs.edit().putBoolean(this.skipKey, false).commit();
		}
	}
}
