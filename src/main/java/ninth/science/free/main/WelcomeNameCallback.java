/*
 * Greets the signed-in Facebook user on the FacebookShare screen by setting the welcome TextView
 * to "Hello <name>!". A null user leaves the text unchanged.
 */
package ninth.science.free.main;

import android.widget.TextView;

import com.facebook.Request.GraphUserCallback;
import com.facebook.Response;
import com.facebook.model.GraphUser;

import ninth_sciencefree.main.R;

final class WelcomeNameCallback implements GraphUserCallback {
	final ShareSessionCallback sessionCallback;

	WelcomeNameCallback(ShareSessionCallback sessionCallback) {
		this.sessionCallback = sessionCallback;
	}

	@Override
	public final void onCompleted(GraphUser user, Response response) {
		if (user != null) {
			TextView welcome = (TextView) sessionCallback.facebookShare.findViewById(R.id.welcome);
			welcome.setText("Hello " + user.getName() + "!");
		}
	}
}
