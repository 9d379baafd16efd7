/*
 * Last step of the Facebook share chain. When the feed post finishes, it shows a long toast saying
 * whether the message was posted, reaching the activity through the user, session and publisher
 * callbacks.
 */
package ninth.science.free.main;

import android.util.Log;
import android.widget.Toast;

import com.facebook.Request.Callback;
import com.facebook.Response;

final class FacebookPostCallback implements Callback {
	final FacebookUserCallback userCallback;

	FacebookPostCallback(FacebookUserCallback facebookUserCallback) {
		userCallback = facebookUserCallback;
	}

	@Override
	public final void onCompleted(Response response) {
		// Any error on the response counts as failure, and its message is logged before the toast.
		if (response.getError() != null) {
			Log.d("try", response.getError().getErrorMessage());
			Toast.makeText(userCallback.sessionCallback.publisher.activity, "Message not posted", Toast.LENGTH_LONG).show();
		} else {
			Toast.makeText(userCallback.sessionCallback.publisher.activity, "Message posted on your account", Toast.LENGTH_LONG)
					.show();
		}
	}
}
