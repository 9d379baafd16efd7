// Stand-in for Facebook SDK 3's GraphUser (sign-in service, not served).
package com.facebook.model;

public interface GraphUser {
	String getName();
}
