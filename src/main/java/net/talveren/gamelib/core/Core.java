/*
 * Holds the app ID given at construction and returns it unchanged.
 */
package net.talveren.gamelib.core;

public class Core {
	private final String mAppID;

	public Core(final String appID) {
		mAppID = appID;
	}

	public String getAppID() {
		return mAppID;
	}
}
