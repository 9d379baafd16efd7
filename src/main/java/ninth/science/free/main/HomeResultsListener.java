/*
 * Opens the ResultsSubject activity when the Home button is clicked.
 */
package ninth.science.free.main;

import android.content.Intent;
import android.view.View;

final class HomeResultsListener implements View.OnClickListener {
	final Home home;

	HomeResultsListener(Home home) {
		this.home = home;
	}

	public final void onClick(View view) {
		Intent showResults = new Intent(home.getApplicationContext(), ResultsSubject.class);
		// A negative request code makes this behave like startActivity, so no onActivityResult
		// arrives for it.
		home.startActivityForResult(showResults, -1);
	}
}
