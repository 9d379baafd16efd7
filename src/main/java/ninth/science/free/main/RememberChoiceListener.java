/*
 * Stores the inverse of a remember-choice check box under its key, in the preferences
 * ReminderDialogs last opened: checked writes false and unchecked writes true.
 */
package ninth.science.free.main;

import android.widget.CompoundButton;

final class RememberChoiceListener implements CompoundButton.OnCheckedChangeListener {
	private final String key;

	RememberChoiceListener(String key) {
		this.key = key;
	}

	@Override
	public final void onCheckedChanged(CompoundButton button, boolean checked) {
		if (checked) {
			ReminderDialogs.prefs.edit().putBoolean(key, false).commit();
		} else {
			ReminderDialogs.prefs.edit().putBoolean(key, true).commit();
		}
	}
}
