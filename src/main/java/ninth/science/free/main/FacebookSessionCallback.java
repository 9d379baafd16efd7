/*
 * Session status listener for one share. Once the session is open, it requests the current user
 * and hands the message to FacebookUserCallback. Any status where the session is not open does
 * nothing.
 */
package ninth.science.free.main;

import android.util.Log;

import com.facebook.Request;
import com.facebook.Session;
import com.facebook.Session.StatusCallback;
import com.facebook.SessionState;

final class FacebookSessionCallback implements StatusCallback {
	final FacebookPublisher publisher;
	private final String message;

	FacebookSessionCallback(FacebookPublisher publisher, String message) {
		this.publisher = publisher;
		this.message = message;
	}

	@Override
	public final void call(Session session, SessionState state, Exception exception) {
		if (session.isOpened()) {
			Log.d("try", "session oppened");
			Request.executeMeRequestAsync(session, new FacebookUserCallback(this, message));
		}
	}
}
