/*
 * Shows the score of a finished quiz from the intent extras and picks a message band for it. It
 * saves the attempt through GameResources.dataHandler and prepares two confirm dialogs for sharing
 * the score. Small listener classes hold this activity and read its package-private shareMessage,
 * twitterDialog and facebookDialog fields, so onCreate must set them before any button is used.
 * Home and back return code 123, while retry returns 34234.
 */
package ninth.science.free.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.facebook.Session;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import ninth_sciencefree.main.R;

public class QuizResult extends Activity
{
	/**
	 * These are inclusive, ascending upper bounds of the percent bands, and scoreMessages[i] is
	 * the text for band i, so both arrays must keep the same length and order.
	 */
	private static int[] scoreThresholds = {40, 60, 75, 85, 99, 100};
	private static String[] scoreMessages = {"Work Hard", "Can be better", "That's good",
			"Great going", "Excellent", "You're GENIUS !!"
	};

	private String subject;
	private String chapter;
	private int questionCount;
	private int correct;
	private int percent;
	private TextView scoreView;
	private TextView resultView;
	private boolean soundOn;

	/**
	 * The share dialog listeners read this field and post it. onCreate builds it from percent and
	 * chapter.
	 */
	String shareMessage;
	AlertDialog twitterDialog;
	AlertDialog facebookDialog;
	/**
	 * Result 123 is the code that Subject and ResultsSubject treat as a request to close all the
	 * way back.
	 */
	public void backHome(View v) {
		setResult(123);
		finish();
	}	
	@Override
	public void onActivityResult(int requestCode, int responseCode, Intent intent) {
		super.onActivityResult(requestCode, responseCode, intent);
		// Every result is forwarded to the Facebook SDK session so it can process results of
		// activities it launched.
		Session.getActiveSession().onActivityResult(this, requestCode, responseCode, intent);
		Log.d("try", "exited");    
	}

	public void onBackPressed() {
		setResult(123);
		finish();
	}	

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.quiz_result_2);

		// SOUND defaults to true, the same default that Settings and SettingsToggleListener use.
		SharedPreferences settings = getSharedPreferences("SETTINGS", Context.MODE_APPEND);
		soundOn = settings.getBoolean("SOUND", true);

		// The intent must carry Subject, Chapter, QuestionCount and Correct.
		Bundle b = getIntent().getExtras();
		subject = b.getString("Subject");
		chapter = b.getString("Chapter");
		questionCount = b.getInt("QuestionCount");
		correct = b.getInt("Correct");

		// Integer division truncates, so 7 correct of 9 gives 700 / 9 = 77. A QuestionCount of 0
		// throws ArithmeticException.
		percent = (correct * 100) / questionCount;
		scoreView = (TextView) findViewById(R.id.score);
		resultView = (TextView) findViewById(R.id.resul_text);
		// For 7 of 9, the view shows 7/9, a blank line, then 77%.
		scoreView.setText(correct + "/" + questionCount + "\n\n" + percent + "%");
		// The first band whose bound is at least percent wins. For 70, it passes 40 and 60 and
		// stops at 75, giving "That's good"; 77 stops at 85, giving "Great going".
		for(int i = 0; i < scoreThresholds.length; i++) {
			if(percent <= scoreThresholds[i]) {
				// play sound
				if(i == (scoreThresholds.length - 1) && soundOn) {
					// Only the last band, a perfect 100, plays the clap, and only when SOUND is
					// on.
					GameResources.playSound(GameResources.soundClapping);
					Log.e("XXXX", "Playing clap sound");
				}
				resultView.setText(scoreMessages[i]);
				break;
			}
		}

		ImageButton retryButton = (ImageButton) findViewById(R.id.retry_button);
		retryButton.setOnClickListener(new QuizResultRetryClick(this));

		// One no-op listener serves as Cancel for both dialogs; pressing a dialog button still
		// dismisses the dialog.
		DialogInterface.OnClickListener cancelListener = new QuizResultCancelListener(this);

		AlertDialog.Builder builder = new AlertDialog.Builder(QuizResult.this);
		DialogInterface.OnClickListener twitterShareListener = new QuizResultTwitterShareListener(this);
		builder.setMessage("Share your score on Twitter ?")
		.setPositiveButton("Share", twitterShareListener)
		.setNegativeButton("Cancel", cancelListener);
		// Each dialog is built once here and is only shown later by the share buttons' click
		// listeners.
		twitterDialog = builder.create();

		builder = new AlertDialog.Builder(QuizResult.this);
		DialogInterface.OnClickListener facebookShareListener = new QuizResultFacebookShareListener(this);
		builder.setMessage("Share your score on Facebook ?")
		.setPositiveButton("Share", facebookShareListener)
		.setNegativeButton("Cancel", cancelListener);
		facebookDialog = builder.create();

		// The fixed US locale keeps month names and AM/PM markers in English whatever the device
		// language is.
		String date = new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(new Date());
		String time = new SimpleDateFormat("hh:mm:ss aa", Locale.US).format(new Date());
		// Store the result of this attempt.
		Log.e("XXXX", "Subject " + subject + " chapter" + chapter);
		// The saved text matches the score view but has a single newline, for example 7/9,
		// newline, 77%. The question count is also stored as a string.
		GameResources.dataHandler.saveResult(subject, chapter, correct + "/" + 
				questionCount + "\n" + percent + "%", date, time, "" + questionCount);

		ImageButton facebookShare = (ImageButton) findViewById(R.id.facebook_share);
		ImageButton twitterShare = (ImageButton) findViewById(R.id.twitter_share);
		// The message embeds the truncated percent and the chapter name.
		shareMessage = "Hey, I am using this amazing FREE android app from Brightleaf Learning! \"10th Science & Technology MCQs - FREE\", for my studies. I appeared for MCQ test and scored " + percent + "% in \"" + chapter + "\". Download this latest app from Google Play Store.";
		Log.e("XXXX", shareMessage);

		// These buttons only open the confirm dialogs; posting happens in the dialogs' Share
		// listeners.
		facebookShare.setOnClickListener(new QuizResultFacebookResultClick(this));
		twitterShare.setOnClickListener(new QuizResultTwitterResultClick(this));
		
		TextView t = (TextView)findViewById(R.id.storelink);
		// LinkMovementMethod makes the links in this text view respond to taps.
		t.setMovementMethod(LinkMovementMethod.getInstance());
		
	} // end of onCreate()

	/**
	 * Nothing extra is saved, because onCreate rebuilds all state from the intent extras.
	 */
	public void onSaveInstanceState(Bundle onSavedInstance) {
		super.onSaveInstanceState(onSavedInstance);
	}

	/**
	 * This opens FacebookShare with request code 1, and its result returns through
	 * onActivityResult.
	 */
	public void share(View v) 
	{
    	Intent i = new Intent(getApplicationContext(), FacebookShare.class);
    	startActivityForResult(i, 1);
	}	

} // end of class
