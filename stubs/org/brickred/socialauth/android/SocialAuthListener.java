// Stand-in for SocialAuth for Android's SocialAuthListener (sign-in service, not served).
package org.brickred.socialauth.android;

public interface SocialAuthListener {
	void onExecute(Object response);

	void onError(SocialAuthError error);
}
