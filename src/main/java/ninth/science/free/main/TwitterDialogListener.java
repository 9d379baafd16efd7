/*
 * Receives the outcome of the Twitter sign-in dialog. Back, cancel and error are only logged. On
 * success, it posts share.pendingMessage as a status update, and TwitterPostListener reports the
 * result.
 */
package ninth.science.free.main;

import android.os.Bundle;
import android.util.Log;

import org.brickred.socialauth.android.DialogListener;
import org.brickred.socialauth.android.SocialAuthError;

final class TwitterDialogListener implements DialogListener {
	final TwitterShare share;

	TwitterDialogListener(TwitterShare share) {
		this.share = share;
	}

	@Override
	public final void onBack() {
		Log.d("try", "Dialog Closed by pressing Back Key");
	}

	@Override
	public final void onCancel() {
		Log.d("try", "Authentication Cancelled");
	}

	@Override
	public final void onComplete(Bundle values) {
		Log.d("try", "Authentication Successful");

		// Get name of provider after authentication
		String providerName = values.getString("provider");
		Log.d("try", "Provider Name = " + providerName);
		// Any exception from updateStatus is logged and swallowed, so the user sees no toast in
		// that case.
		try {
			share.adapter.updateStatus(share.pendingMessage, new TwitterPostListener(share));
		} catch (Exception e) {
			Log.d("try", "entered exception: " + e.getMessage());
		}
	}

	@Override
	public final void onError(SocialAuthError error) {
		Log.d("try", "Authentication Error: " + error.getMessage());
	}
}
