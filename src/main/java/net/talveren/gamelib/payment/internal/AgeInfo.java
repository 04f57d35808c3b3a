/*
 * Holds a claimed age group and birthday, checks that the two agree with today's date, and builds
 * the JSON that AgeVerification reads.
 */
package net.talveren.gamelib.payment.internal;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;

import org.json.JSONException;
import org.json.JSONObject;

public class AgeInfo {
	private static final int ADULT_AGE = 18;

	final boolean mAdultAge;
	final String mBirthday;

	public AgeInfo(final boolean adultAge, final String birthday) {
		mAdultAge = adultAge;
		mBirthday = birthday;
	}

	/**
	 * True when the birthday is a real yyyy-MM-dd date and the age group matches it today.
	 */
	public boolean validate() {
		if (null == mBirthday) {
			return false;
		}
		try {
			LocalDate birthday = LocalDate.parse(mBirthday);
			// An adult's 18th birthday is today or earlier: for birthday 2000-03-10 and today
			// 2018-03-10, plusYears gives 2018-03-10, which is not after today, so only adultAge
			// true passes.
			return mAdultAge == !birthday.plusYears(ADULT_AGE).isAfter(LocalDate.now());
		} catch (DateTimeParseException e) {
			return false;
		}
	}

	public static JSONObject toAgeVerificationJson(final AgeInfo ageInfo) throws JSONException {
		JSONObject json = new JSONObject();
		// A null AgeInfo gives an empty object, which AgeVerification reads as null for both
		// fields.
		if (null != ageInfo) {
			json.put("age_group", ageInfo.mAdultAge ? "adult" : "minor");
			json.put("birthday", ageInfo.mBirthday);
		}
		return json;
	}
}
