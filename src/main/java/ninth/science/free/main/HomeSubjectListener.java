/*
 * On click, opens Subject for a result with request code 1, so Home is told when Subject returns.
 */
package ninth.science.free.main;

import android.content.Intent;
import android.view.View;

final class HomeSubjectListener implements View.OnClickListener {
	final Home home;

	HomeSubjectListener(Home home) {
		this.home = home;
	}

	public final void onClick(View view) {
		Intent startQuiz = new Intent(home.getApplicationContext(), Subject.class);
		home.startActivityForResult(startQuiz, 1);
	}
}
