/*
 * Shows an About screen that loads a page named by a string resource into a web view with
 * JavaScript on, and keeps a state text hidden until showStateText swaps it in. The web view
 * client gets this activity, so it can reach the stateText and webView fields through the static
 * helper. The home button and the back key both finish with result code 123.
 */
package ninth.science.free.main;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import ninth_sciencefree.main.R;

public class About extends Activity {
	TextView stateText;
	WebView webView;
	
	// Hides the web view and fades in the state text instead
	static void showStateText(About about) {
		about.webView.setVisibility(WebView.GONE);
		Animation animation = AnimationUtils.loadAnimation(about.getApplicationContext(), R.anim.fade_out);
		// Keeps the animation's end state applied after it finishes, instead of snapping back to
		// the view's normal look.
		animation.setFillAfter(true);
		about.stateText.startAnimation(animation);
		about.stateText.setVisibility(TextView.VISIBLE);
	}
	
	public void backHome(View v) {
		About.this.setResult(123);
		About.this.finish();
	}
	
	@Override
	public void onBackPressed() {
		About.this.setResult(123);
		About.this.finish();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
		
		stateText = (TextView) findViewById(R.id.state);
		webView = (WebView)findViewById(R.id.about_web);
		webView.setVisibility(WebView.VISIBLE);
		WebSettings ws = webView.getSettings();
        ws.setJavaScriptEnabled(true);
        stateText.setVisibility(TextView.GONE);
        
        webView.setWebViewClient(new AboutWebClient(About.this));

        webView.loadUrl(getResources().getString(R.string.youtube_channel));
		
		((TextView)findViewById(R.id.top_text)).setMovementMethod(LinkMovementMethod.getInstance());
	}
	
	public void showVideo(View v) {
		// ACTION_VIEW lets whichever installed app handles the link open the video.
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=HKPj9iqy7KE"));
		startActivity(intent);
	}
}
