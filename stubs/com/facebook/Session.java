// Stand-in for Facebook SDK 3's Session (sign-in service, not served): signs in a stand-in user, no login screen.
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class Session {
	private static Session activeSession = new Session(null);
	private final StatusCallback callback;
	private final List<String> permissions = new ArrayList<String>();
	private SessionState state = SessionState.CLOSED;

	private Session(StatusCallback callback) {
		this.callback = callback;
	}

	public static Session getActiveSession() {
		return activeSession;
	}

	public static void openActiveSession(Activity activity, boolean allowLoginUI, StatusCallback callback) {
		activeSession = new Session(callback);
		activeSession.callLater(SessionState.OPENED);
	}

	public final boolean isOpened() {
		return state == SessionState.OPENED;
	}

	public final SessionState getState() {
		return state;
	}

	public final List<String> getPermissions() {
		return permissions;
	}

	/**
	 * Grants every permission without asking, unlike the Facebook SDK, which asks the user.
	 */
	public final void requestNewPublishPermissions(NewPermissionsRequest request) {
		permissions.addAll(request.permissions);
		callLater(state);
	}

	/**
	 * Empty here, unlike the Facebook SDK, where it passes the login screen's result to the
	 * session.
	 */
	public final void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
	}

	/** The callback hears of the new state later, on the main thread, as after a login screen. */
	private void callLater(final SessionState newState) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				state = newState;
				callback.call(Session.this, newState, null);
			}
		});
	}

	public interface StatusCallback {
		void call(Session session, SessionState state, Exception exception);
	}

	public static final class NewPermissionsRequest {
		final List<String> permissions;

		public NewPermissionsRequest(Activity activity, List<String> permissions) {
			this.permissions = permissions;
		}
	}
}
