/*
 * Entry screen of the app. On creation it fills the shared GameResources icons, data handler and
 * sounds, which the chapter and graph screens read later. It also hands this activity to the
 * listeners of the settings, quiz and results buttons, and loads the saved settings. Results other
 * than the go-home code 123 are passed on to the active Facebook session.
 */
package ninth.science.free.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.ImageButton;

import com.facebook.Session;

import ninth_sciencefree.main.R;

public class Home extends Activity {
	
	// settings
	private boolean soundEnabled, autoNext, timedTest;
	private int quizSize;
	
	public void about(View v) {
		Intent intent = new Intent(getApplicationContext(), About.class);
		// A negative request code means Android returns no result from About to onActivityResult.
		startActivityForResult(intent, -1);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode != 123) {
			super.onActivityResult(requestCode, resultCode, data);
			Session.getActiveSession().onActivityResult(this, requestCode, resultCode, data);
		}
	}
	
	@Override
	public void onBackPressed() {
		// The shared resources are released here and set up again in onCreate on the next launch.
		GameResources.release();
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home);
		
		// These must run before any screen that reads GameResources is opened.
		GameResources.initIcons();
		GameResources.initDataHandler(Home.this.getApplicationContext());
		GameResources.loadSounds(getApplicationContext());
		
		ImageButton settingsButton = (ImageButton) findViewById(R.id.settingsButton);
		settingsButton.setOnClickListener(new HomeSettingsListener(this));
		
		ImageButton quizButton = (ImageButton) findViewById(R.id.quizButton);
		quizButton.setOnClickListener(new HomeSubjectListener(this));
		
		ImageButton resultsButton = (ImageButton) findViewById(R.id.resultsButton);
		resultsButton.setOnClickListener(new HomeResultsListener(this));
		
	    // Defaults apply until a value is saved: sound on, auto-next off, timed tests off, and 15
	    // questions per quiz.
	    SharedPreferences settings = getSharedPreferences("SETTINGS", Context.MODE_APPEND);
	    soundEnabled = settings.getBoolean("SOUND", true);
	    autoNext = settings.getBoolean("AUTO_NEXT", false);
	    timedTest = settings.getBoolean("TIMED_TEST", false);
	    quizSize = settings.getInt("QUIZ_SIZE", 15);
	    
	    Log.e("XXXX", "Settings : " + "Sound : " + soundEnabled + ", autoNext : " + autoNext + " ,timedQuiz :  " +  timedTest + " ,quizSize : " + quizSize);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.home, menu);
		return true;
	}
	
	public void share(View v) {
		Intent intent = new Intent(getApplicationContext(), Share.class);
		startActivityForResult(intent, 1);
	}

	public void suggest(View v) {
		Intent intent = new Intent(getApplicationContext(), Suggest.class);
		startActivityForResult(intent, 1);
	}
}
