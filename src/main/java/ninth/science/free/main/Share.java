/*
 * A screen offering to share the share_message string resource on Facebook or Twitter. onCreate
 * builds two confirm dialogs whose Share buttons pass the message to ShareFacebookListener or
 * ShareTwitterListener, with one shared Cancel listener. It wires the two image buttons to show
 * those dialogs. The helper classes read the package-private shareMessage and dialog fields
 * directly. Activity results go to the active Facebook session, and home and back return code 123.
 */
package ninth.science.free.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.facebook.Session;

import ninth_sciencefree.main.R;

public class Share extends Activity 
{
	String shareMessage;
	AlertDialog twitterDialog;
	AlertDialog facebookDialog;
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
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.share);
        
		// One no-op listener serves as Cancel for both dialogs; pressing a button still dismisses
		// the dialog.
		DialogInterface.OnClickListener cancelListener = new ShareCancelListener(this);
        
		AlertDialog.Builder builder = new AlertDialog.Builder(Share.this);
        DialogInterface.OnClickListener twitterShareListener = new ShareTwitterListener(this);
		builder.setMessage("Share your score on Twitter ?")
		.setPositiveButton("Share", twitterShareListener)
		.setNegativeButton("Cancel", cancelListener);
		twitterDialog = builder.create();

		builder = new AlertDialog.Builder(Share.this);
		DialogInterface.OnClickListener facebookShareListener = new ShareFacebookListener(this);
		builder.setMessage("Share your score on Facebook ?")
		.setPositiveButton("Share", facebookShareListener)
		.setNegativeButton("Cancel", cancelListener);
		facebookDialog = builder.create();
		
		ImageButton facebookShare = (ImageButton) findViewById(R.id.facebook_share);
		ImageButton twitterShare = (ImageButton) findViewById(R.id.twitter_share);
		// The text comes from resources, unlike QuizResult, which builds its message from the
		// score.
		shareMessage = getResources().getString(R.string.share_message);
		Log.e("XXXX", shareMessage);

		facebookShare.setOnClickListener(new ShareFacebookButtonClick(this));
		twitterShare.setOnClickListener(new ShareTwitterButtonClick(this));
		
		TextView t = (TextView)findViewById(R.id.share_view_text);
		// LinkMovementMethod makes the links in this text view respond to taps.
		t.setMovementMethod(LinkMovementMethod.getInstance());
	}
	
	/**
	 * Nothing extra is saved, because onCreate rebuilds the dialogs and the message.
	 */
	public void onSaveInstanceState(Bundle onSavedInstance) {
		super.onSaveInstanceState(onSavedInstance);
		
	}
}
