/*
 * Shows a web form in a WebView with JavaScript enabled and keeps the state text hidden.
 * showStateText hides the form and animates the state text into view. SuggestWebClient receives
 * this activity so it can reach that switch. Home and back both finish with code 123.
 */
package ninth.science.free.main;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.TextView;

import ninth_sciencefree.main.R;

public class Suggest extends Activity 
{

	WebView formView;
	TextView stateView;

	// Hides the form and fades in the state text instead.
	static void showStateText(Suggest suggest) {
		suggest.formView.setVisibility(View.GONE);
		Animation fadeOut = AnimationUtils.loadAnimation(suggest.getApplicationContext(), R.anim.fade_out);
		// Fill-after keeps the animation's final frame on the state text after it ends.
		fadeOut.setFillAfter(true);
		suggest.stateView.startAnimation(fadeOut);
		suggest.stateView.setVisibility(View.VISIBLE);
	}
	
	public void backHome(View v) {
		setResult(123);
		finish();
	}
	
	public void onBackPressed() {
		setResult(123);
		finish();
	}	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.suggest);
		
		stateView = (TextView)findViewById(R.id.state);

		formView = (WebView)findViewById(R.id.web);
		// The form starts visible and the state text starts gone; showStateText reverses both.
		formView.setVisibility(View.VISIBLE);
		formView.getSettings().setJavaScriptEnabled(true);
		stateView.setVisibility(View.GONE);

		formView.setWebViewClient(new SuggestWebClient(this));
		formView.loadUrl("https://docs.google.com/forms/d/FORM_ID/viewform");
	}

}
