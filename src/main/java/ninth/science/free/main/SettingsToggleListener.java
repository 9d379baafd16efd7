/*
 * Handles clicks on the three settings toggle buttons. It picks the preference key from the view
 * id, stores the negation of its current value, and shows the image for the new value.
 */
package ninth.science.free.main;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;

import ninth_sciencefree.main.R;

final class SettingsToggleListener implements View.OnClickListener 
{
	final Settings settings;

	SettingsToggleListener(Settings settings)
	{
		this.settings = settings;
	}

	@Override
	public final void onClick(View v) 
	{
		Log.e("XXXX", "Listener");
		SharedPreferences sp = settings.getSharedPreferences("SETTINGS", Context.MODE_APPEND);
		int id = v.getId();
		// state holds the value before the flip, so true means the flag is now off and the off
		// image is shown. An id that matches no case writes nothing and sets the on image.
		boolean state = false;
		ImageButton im = (ImageButton) v;
		switch(id) {
		case R.id.soundButton:
			Log.e("XXXX", "Case1");
			// Defaults must match Settings.onCreate: SOUND true, and the other two false.
			// Otherwise the first click can show the same image that was already displayed.
			state = sp.getBoolean("SOUND", true);
			sp.edit().putBoolean("SOUND", !state).commit();
			break;
		case R.id.auto_next_button:
			Log.e("XXXX", "Case2");
			state = sp.getBoolean("AUTO_NEXT", false);
			sp.edit().putBoolean("AUTO_NEXT", !state).commit();
			break;
		case R.id.timed_quiz_button:
			Log.e("XXXX", "Case3");
			state = sp.getBoolean("TIMED_TEST", false);
			sp.edit().putBoolean("TIMED_TEST", !state).commit();
			break;
		}
		if(state) {
			im.setImageResource(R.drawable.off);
		}
		else { 
			im.setImageResource(R.drawable.on);
		}
	}

}
