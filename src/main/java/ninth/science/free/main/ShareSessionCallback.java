/*
 * Session listener for the FacebookShare screen. It logs each state change, and once the session
 * is open it requests the current user so WelcomeNameCallback can greet them by name. Any state
 * that is not open is only logged.
 */
package ninth.science.free.main;

import android.util.Log;

import com.facebook.Request;
import com.facebook.Session;
import com.facebook.Session.StatusCallback;
import com.facebook.SessionState;

final class ShareSessionCallback implements StatusCallback {
	final FacebookShare facebookShare;

	ShareSessionCallback(FacebookShare facebookShare) {
		this.facebookShare = facebookShare;
	}

	@Override
	public final void call(Session session, SessionState state, Exception exception) {
		Log.e("XXXX", "session callback");
		Log.e("XXXX", session.getState().toString());
		if (session.isOpened()) {
			Log.e("XXXX", "Session Open");
			Request.executeMeRequestAsync(session, new WelcomeNameCallback(this));
		}
	}
}
