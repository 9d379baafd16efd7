// Stand-in for Facebook SDK 3's RequestAsyncTask (sign-in service, not served): logs the post instead of sending it.
package com.facebook;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class RequestAsyncTask {
	private final Request request;

	public RequestAsyncTask(Request request) {
		this.request = request;
	}

	/** Answers later, on the main thread: posted while the session is open, an error otherwise. */
	public final void execute() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (request.session.isOpened()) {
					Log.d("try", request.httpMethod + " " + request.graphPath + ": "
							+ request.parameters.getString("description"));
					request.callback.onCompleted(new Response(null));
				} else {
					request.callback.onCompleted(new Response(new FacebookRequestError("Session is not open")));
				}
			}
		});
	}
}
