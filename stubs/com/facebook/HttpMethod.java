// Stand-in for Facebook SDK 3's HttpMethod (sign-in service, not served).
package com.facebook;

public enum HttpMethod {
	POST
}
