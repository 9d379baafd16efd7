/*
 * A settings screen backed by the SETTINGS shared preferences. It holds three flags, AUTO_NEXT,
 * SOUND and TIMED_TEST, and the quiz size QUIZ_SIZE. onCreate shows each flag as an on or off
 * image, then gives all three buttons one SettingsToggleListener, which flips the stored flag and
 * swaps the image. The spinner writes the chosen count back on each selection. The defaults here
 * (false, true, false and 15) must match those in the toggle listener and in readers such as
 * QuizResult.
 */
package ninth.science.free.main;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import ninth_sciencefree.main.R;

public class Settings extends Activity implements AdapterView.OnItemSelectedListener {
	/**
	 * One instance serves all three toggle buttons, which it tells apart by view id.
	 */
	private View.OnClickListener toggleListener;

	public void backHome(View v) {
		setResult(123);
		finish();
	}	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings_modified);
		
		TextView t = (TextView)findViewById(R.id.storelink);
		t.setMovementMethod(LinkMovementMethod.getInstance());
		
		// Each flag's image reflects its stored value, or its default when the value was never
		// written.
		SharedPreferences settings =  getSharedPreferences("SETTINGS", Context.MODE_APPEND);

		ImageButton nextButton = (ImageButton) findViewById(R.id.auto_next_button);
		boolean next = settings.getBoolean("AUTO_NEXT", false);
		if(next) {
			nextButton.setImageResource(R.drawable.on);
		}
		else {
			nextButton.setImageResource(R.drawable.off);
		}
		ImageButton sound = (ImageButton) findViewById(R.id.soundButton);
		boolean on = settings.getBoolean("SOUND", true);
		if(on) {
			sound.setImageResource(R.drawable.on);
		}
		else {
			sound.setImageResource(R.drawable.off);
		}
		ImageButton timedButton = (ImageButton) findViewById(R.id.timed_quiz_button);
		boolean timedOn = settings.getBoolean("TIMED_TEST", false);
		if(timedOn) {
			timedButton.setImageResource(R.drawable.on);
		}
		else {
			timedButton.setImageResource(R.drawable.off);
		}

		Spinner s = (Spinner) findViewById(R.id.question_count_spinner);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(),
				R.layout.spinner_item_1, R.id.spinner_choice, getResources().getStringArray(R.array.question_count_choices));
		adapter.setDropDownViewResource(R.layout.spinner_item);
		s.setAdapter(adapter);
		s.setOnItemSelectedListener(this);
		int questionCount = settings.getInt("QUIZ_SIZE", 15);
		// The stored size is matched by its text, so 15 selects the choice "15". getPosition
		// returns -1 when no choice equals it.
		s.setSelection(adapter.getPosition("" + questionCount));		

		toggleListener = new SettingsToggleListener(this);
		sound.setOnClickListener(toggleListener);
		nextButton.setOnClickListener(toggleListener);
		timedButton.setOnClickListener(toggleListener);
	}

	/**
	 * commit writes synchronously, so the new size is stored before this returns.
	 */
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		String selectedCount = (String) parent.getItemAtPosition(position);
		SharedPreferences settings = getSharedPreferences("SETTINGS", Context.MODE_APPEND);
		settings.edit().putInt("QUIZ_SIZE", Integer.parseInt(selectedCount)).commit();
	}

	/**
	 * With nothing selected, the stored QUIZ_SIZE stays unchanged.
	 */
	public void onNothingSelected(AdapterView<?> parent) {
	}

}
