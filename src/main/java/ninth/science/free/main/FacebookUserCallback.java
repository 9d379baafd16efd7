/*
 * Runs after the current user is fetched and decides whether to ask for permission or to post. It
 * checks that every permission in FacebookPublisher.PERMISSIONS has been granted to the active
 * session. If one is missing, it requests publish permissions and stops. Otherwise it builds a
 * feed story whose description is the message and posts it asynchronously, and
 * FacebookPostCallback reports the outcome.
 */
package ninth.science.free.main;

import android.os.Bundle;
import android.util.Log;

import com.facebook.HttpMethod;
import com.facebook.Request;
import com.facebook.Request.Callback;
import com.facebook.Request.GraphUserCallback;
import com.facebook.RequestAsyncTask;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.Session.NewPermissionsRequest;
import com.facebook.model.GraphUser;

import java.util.List;

final class FacebookUserCallback implements GraphUserCallback {
	final FacebookSessionCallback sessionCallback;
	private final String message;

	FacebookUserCallback(FacebookSessionCallback sessionCallback, String message) {
		this.sessionCallback = sessionCallback;
		this.message = message;
	}

	public final void onCompleted(GraphUser user, Response response) {

		Log.d("try", "rquest completed");
		Log.d("try", "publishstory()");
		Session session = Session.getActiveSession();
		Log.d("try", "session with me");
		// With no active session nothing happens, and no toast is shown.
		if (session != null) {

			List<String> permissions = session.getPermissions();
			Log.d("try", "got the permissions");

			// Starts as true and turns false at the first missing permission, so an empty
			// PERMISSIONS list counts as fully permitted.
			boolean hasPermission = true;
			for (String permission : FacebookPublisher.PERMISSIONS) {
				if (!permissions.contains(permission)) {
					hasPermission = false;
					break;
				}
			}
			// When a permission is missing, the message is not posted in this pass; the
			// publisher's flag only records that a request was made.
			if (!hasPermission) {
				sessionCallback.publisher.permissionRequested = true;

				Log.d("try", "doesn't have a permission");

				session.requestNewPublishPermissions(new NewPermissionsRequest(sessionCallback.publisher.activity,
						FacebookPublisher.PERMISSIONS));

			} else {

				// Name, caption, link and picture are fixed; only the description changes with the
				// message.
				Bundle params = new Bundle();

				params.putString("name", "studyapps.example");
				params.putString("caption", "Study Apps");
				params.putString("description", message);
				params.putString("link", "http://www.studyapps.example");
				params.putString("picture",
						"http://www.studyapps.example/logo.png");

				Log.d("try", "bundle created and filled");

				Callback postCallback = new FacebookPostCallback(this);

				Request request = new Request(session, "me/feed", params, HttpMethod.POST, postCallback);

				// RequestAsyncTask sends the POST off the UI thread, and the callback runs when
				// the request completes.
				RequestAsyncTask task = new RequestAsyncTask(request);
				Log.d("try", "executing request");
				task.execute();
				Log.d("try", "request excuted");

			}
		}
	}
}
