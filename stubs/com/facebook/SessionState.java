// Stand-in for Facebook SDK 3's SessionState (sign-in service, not served).
package com.facebook;

public enum SessionState {
	CLOSED, OPENED
}
