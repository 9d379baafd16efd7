/*
 * On click, starts the Settings activity from Home as a plain launch that expects no result.
 */
package ninth.science.free.main;

import android.content.Intent;
import android.view.View;

final class HomeSettingsListener implements View.OnClickListener {
	final Home home;

	HomeSettingsListener(Home home) {
		this.home = home;
	}

	public final void onClick(View view) {
		Intent settings = new Intent(home.getApplicationContext(), Settings.class);
		home.startActivity(settings);
	}
}
