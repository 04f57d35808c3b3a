/*
 * Abstract entry point for age checks: create always returns a PaymentBNE, each instance keeps its
 * app ID in a Core for subclasses, and registerAge and verifyAge answer through a PaymentListener.
 */
package net.talveren.gamelib.payment;

import android.content.Context;

import java.util.Map;

import net.talveren.gamelib.core.Core;

public abstract class Payment {
	protected Core mCore;

	protected Payment(final Context context, final String appID, final String secretKey,
			final Map<String, String> info) {
		mCore = new Core(appID);
	}

	public static Payment create(final Context context, final String appID,
			final String secretKey, final Map<String, String> info) {
		return new PaymentBNE(context, appID, secretKey, info);
	}

	public abstract void registerAge(final boolean adultAge, final String birthday,
			final PaymentListener listener);

	public abstract void verifyAge(final PaymentListener listener);
}
