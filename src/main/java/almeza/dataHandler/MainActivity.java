/*
 * Opens and at once closes the quiz database on start, which creates and fills it the first time
 * the app runs.
 */
package almeza.dataHandler;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;

public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		QuizDatabase db = new QuizDatabase(this);
		db.open();
		db.close();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	
}
