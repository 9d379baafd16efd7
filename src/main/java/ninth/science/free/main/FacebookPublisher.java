/*
 * Entry point for sharing a message on Facebook. publish checks for a network connection, then
 * opens the active session with a FacebookSessionCallback that carries the message. That callback
 * fetches the user, and FacebookUserCallback then either asks for publish_actions or posts to the
 * feed. With no connection, publish only shows a toast.
 */
package ninth.science.free.main;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.widget.Toast;

import com.facebook.Session;

import java.util.Arrays;
import java.util.List;

public final class FacebookPublisher {
	Activity activity;
	static final List<String> PERMISSIONS = Arrays.asList("publish_actions");
	/**
	 * Set to true by FacebookUserCallback when it asks for publish permission. Nothing here resets
	 * it.
	 */
	boolean permissionRequested = false;

	public FacebookPublisher(Activity activity) {
		this.activity = activity;
	}

	public final void publish(String message) {
		boolean connected = false;
		ConnectivityManager connectivityManager = (ConnectivityManager) activity
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
			connected = true;
		}

		if (connected) {
			Log.d("try", "openning session");
			// Passing true lets the SDK show its login screen when no session is cached.
			Session.openActiveSession(activity, true, new FacebookSessionCallback(this, message));

		} else {
			Toast.makeText(activity, "You need an active internet connection to share", Toast.LENGTH_LONG).show();
		}
	}

}
