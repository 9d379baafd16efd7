// Stand-in for SocialAuth for Android's SocialAuthError (sign-in service, not served).
package org.brickred.socialauth.android;

public class SocialAuthError extends Exception {
}
