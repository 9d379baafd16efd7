// Stand-in for SocialAuth for Android's SocialAuthAdapter (sign-in service, not served): authorizes at once, logs the status.
package org.brickred.socialauth.android;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class SocialAuthAdapter {
	private final DialogListener listener;

	public SocialAuthAdapter(DialogListener listener) {
		this.listener = listener;
	}

	/** Completes later, on the main thread, as after a login dialog. */
	public final void authorize(Context context, final Provider provider) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				Bundle values = new Bundle();
				values.putString("provider", provider.name());
				listener.onComplete(values);
			}
		});
	}

	public final void updateStatus(String message, SocialAuthListener listener) {
		Log.d("try", "status: " + message);
		listener.onExecute(Integer.valueOf(200));
	}

	public enum Provider {
		TWITTER
	}
}
