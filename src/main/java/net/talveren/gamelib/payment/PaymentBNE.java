/*
 * A Payment variant that keeps the user's age registration in an AgeInfoStorage built from the
 * context and the inherited core. registerAge validates and persists a record only once, and
 * verifyAge reports the stored record as an AgeVerification. Results go to an optional listener,
 * and no exception escapes either call.
 */
package net.talveren.gamelib.payment;

import android.content.Context;

import java.util.Map;

import net.talveren.gamelib.payment.internal.AgeInfo;
import net.talveren.gamelib.payment.internal.AgeInfoStorage;

import org.json.JSONException;

public class PaymentBNE extends Payment {
	private AgeInfoStorage mAgeInfoStorage;
	
	protected PaymentBNE(final Context context, final String appID, final String secretKey,
			final Map<String, String> info) {
		super(context, appID, secretKey, info);
		mAgeInfoStorage = new AgeInfoStorage(context, mCore);
	}
	public AgeInfoStorage getAgeInfoStorage() {
		return mAgeInfoStorage;
	}
	
	@Override
	public void registerAge(final boolean adultAge, final String birthday, 
			final PaymentListener listener) {
		AgeInfo old_age_info = mAgeInfoStorage.load();
		// Registration can happen only once: any stored record blocks a new one with code 21002,
		// the same code used when saving fails.
		if (null != old_age_info) {
			if (null != listener) {
				listener.onError(21002, 
						"registerAge error, age info already exists");
			}
			return;
		} 
		AgeInfo age_info = new AgeInfo(adultAge, birthday);
		if (!age_info.validate()) {
			if (null != listener) {
				listener.onError(21001, 
						"Contradict between age_group and birthday");
			}
			return;
		}
		if (mAgeInfoStorage.save(age_info)) {
			if (null != listener) {
				listener.onSuccess(null);
			}
			return;
		} 
		if (null != listener) {
			listener.onError(21002, 
					"registerAge error, save failed");
		}
	}

	@Override
	public void verifyAge(final PaymentListener listener) {
		AgeInfo age_info = mAgeInfoStorage.load();
		try {
			// The loaded record may be null when nothing was registered; it is passed on as is,
			// and a JSON failure is reported as code 20002.
			AgeVerification ageVerification = new AgeVerification(
					AgeInfo.toAgeVerificationJson(age_info));
			if (null != listener) {
				listener.onSuccess(ageVerification);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			if (null != listener) {
				listener.onError(20002, "verifyAge error");
			}
		}
	}

}
