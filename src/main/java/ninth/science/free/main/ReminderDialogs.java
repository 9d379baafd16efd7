/*
 * Builds a confirmation dialog with a remember-choice check box. It opens the named preferences
 * into a static field shared with the listeners and wires the check box to store under
 * rememberChoiceKey. When the box is ticked, both buttons record the choice under preferencesKey.
 * Only the positive button runs the callback.
 */
package ninth.science.free.main;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;

import ninth_sciencefree.main.R;

public final class ReminderDialogs {
	/**
	 * Replaced on every call, so the listeners of an older dialog write to whichever file the
	 * latest call opened.
	 */
	static SharedPreferences prefs;

	public static AlertDialog showReminderDialog(Context baseContext, Context context,
			String preferencesName, String rememberChoiceKey, String preferencesKey, int layoutId,
			ActionCallback actionCallback, String positiveButtonText, String negativeButtonText) {

		prefs = baseContext.getSharedPreferences(preferencesName, Context.MODE_APPEND);
		AlertDialog.Builder builder = new AlertDialog.Builder(context);

		View view = View.inflate(baseContext, layoutId, null);
		CheckBox rememberChoiceCheckBox = (CheckBox) view.findViewById(R.id.remeberChoiceCheck);
		rememberChoiceCheckBox
				.setOnCheckedChangeListener(new RememberChoiceListener(rememberChoiceKey));

		DialogInterface.OnClickListener positiveButtonListener = new ReminderPositiveListener(rememberChoiceKey,
				preferencesKey, actionCallback);
		DialogInterface.OnClickListener negativeButtonListener = new ReminderNegativeListener(rememberChoiceKey,
				preferencesKey, actionCallback);

		builder.setMessage(null).setView(view)
				.setPositiveButton(positiveButtonText, positiveButtonListener)
				.setNegativeButton(negativeButtonText, negativeButtonListener);

		// Returned without being shown, so the caller must call show.
		return builder.create();
	}
}
