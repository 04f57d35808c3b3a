/*
 * Persists one AgeInfo per app ID in SharedPreferences and reads it back, or returns null when
 * nothing was saved.
 */
package net.talveren.gamelib.payment.internal;

import android.content.Context;
import android.content.SharedPreferences;

import net.talveren.gamelib.core.Core;

public class AgeInfoStorage {
	private static final String KEY_ADULT_AGE = "adult_age";
	private static final String KEY_BIRTHDAY = "birthday";

	private final SharedPreferences mPreferences;

	public AgeInfoStorage(final Context context, final Core core) {
		// The app ID in the file name keeps each game's age record apart.
		mPreferences = context.getSharedPreferences("age_info_" + core.getAppID(),
				Context.MODE_PRIVATE);
	}

	public AgeInfo load() {
		// The birthday key marks a saved record; without it there is nothing to load.
		if (!mPreferences.contains(KEY_BIRTHDAY)) {
			return null;
		}
		return new AgeInfo(mPreferences.getBoolean(KEY_ADULT_AGE, false),
				mPreferences.getString(KEY_BIRTHDAY, null));
	}

	public boolean save(final AgeInfo ageInfo) {
		// commit writes before returning and reports whether the write succeeded.
		return mPreferences.edit().putBoolean(KEY_ADULT_AGE, ageInfo.mAdultAge)
				.putString(KEY_BIRTHDAY, ageInfo.mBirthday).commit();
	}
}
