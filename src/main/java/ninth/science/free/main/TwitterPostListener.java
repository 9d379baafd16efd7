/*
 * Reports the result of a Twitter status update. The response is expected to be an Integer HTTP
 * status: 200, 201 or 204 count as posted, and anything else as not posted.
 */
package ninth.science.free.main;

import android.widget.Toast;

import org.brickred.socialauth.android.SocialAuthError;
import org.brickred.socialauth.android.SocialAuthListener;

final class TwitterPostListener implements SocialAuthListener {
	final TwitterShare share;

	TwitterPostListener(TwitterShare share) {
		this.share = share;
	}

	@Override
	public final void onError(SocialAuthError e) {
	}

	@Override
	public final void onExecute(Object responseObject) {
		// Any response that is not an Integer makes this cast throw ClassCastException.
		Integer responseStatus = (Integer) responseObject;
		if (responseStatus.intValue() == 200 || responseStatus.intValue() == 201
				|| responseStatus.intValue() == 204) {
			Toast.makeText(share.context, "Message posted on your account", Toast.LENGTH_LONG).show();
		} else {
			Toast.makeText(share.context, "Message not posted", Toast.LENGTH_LONG).show();
		}
	}

}
