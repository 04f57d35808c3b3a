package net.talveren.gamelib.payment;

import org.json.JSONObject;

/**
 * The registered age handed to onSuccess. Both values are null when no age is registered.
 */
public class AgeVerification {
	private final String mAgeGroup;
	private final String mBirthday;

	public AgeVerification(final JSONObject json) {
		mAgeGroup = json.optString("age_group", null);
		mBirthday = json.optString("birthday", null);
	}

	public String getAgeGroup() {
		return mAgeGroup;
	}

	public String getBirthday() {
		return mBirthday;
	}
}
