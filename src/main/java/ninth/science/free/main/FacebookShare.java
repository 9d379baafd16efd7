/*
 * Opens a Facebook session for sharing. Before that, it logs a Base64 SHA digest of each signing
 * signature of the named package. Activity results are forwarded to the active session, which the
 * login flow started by openActiveSession needs in order to complete.
 */
package ninth.science.free.main;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;

import com.facebook.Session;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import ninth_sciencefree.main.R;

public class FacebookShare extends Activity {
	
	 @Override
	 public void onActivityResult(int requestCode, int resultCode, Intent data) {
		 super.onActivityResult(requestCode, resultCode, data);
		 Session.getActiveSession().onActivityResult(this, requestCode, resultCode, data);
	 }
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.blank_layout);
		try {
			// A missing package or digest algorithm only prints a stack trace, so the session
			// below still opens.
			PackageInfo info = getPackageManager().getPackageInfo("almeza.main", PackageManager.GET_SIGNATURES);
			for (Signature signature : info.signatures) {
				MessageDigest md = MessageDigest.getInstance("SHA");
				md.update(signature.toByteArray());
				// One log line is written per signature, under the tag "KeyHash:".
				Log.d("KeyHash:", Base64.encodeToString(md.digest(), Base64.DEFAULT));
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}		
		Session.openActiveSession(this, true, new ShareSessionCallback(this));
	}
}
