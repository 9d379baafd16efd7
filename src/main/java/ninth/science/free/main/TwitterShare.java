/*
 * Starts a Twitter share. With a network connection, it creates a SocialAuthAdapter tied to
 * TwitterDialogListener, asks it to authorize with Twitter, and keeps the message for that
 * listener to post. With no connection, it shows a toast.
 */
package ninth.science.free.main;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import org.brickred.socialauth.android.SocialAuthAdapter;
import org.brickred.socialauth.android.SocialAuthAdapter.Provider;

public final class TwitterShare {
	Context context;
	SocialAuthAdapter adapter;
	String pendingMessage;

	public TwitterShare(Context context) {
		this.context = context;
	}

	public final void share(String message) {
		boolean connected = false;
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
			connected = true;
		}

		if (connected) {
			// A new adapter is made for each share and replaces the previous one.
			this.adapter = new SocialAuthAdapter(new TwitterDialogListener(this));

			adapter.authorize(this.context, Provider.TWITTER);
			// Holds only the latest message, so a second share before sign-in completes replaces
			// the first.
			pendingMessage = message;

		} else {
			Toast.makeText(context, "You need an active internet connection to share", Toast.LENGTH_LONG).show();
		}
	}

}
