/*
 * Checks through Payment.create that a first valid registration succeeds with null and is read
 * back, that a second one gets 21002, that contradicting or unparsable input gets 21001 and stores
 * nothing, and that app IDs share no records.
 */
package net.talveren.gamelib.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PaymentBNETest {
	/**
	 * Holds the last listener answer: the success object, or the error code boxed as an Integer.
	 */
	private Object mResult;
	private final PaymentListener mListener = new PaymentListener() {
		@Override
		public void onSuccess(final Object result) {
			mResult = result;
		}

		@Override
		public void onError(final int code, final String message) {
			mResult = code;
		}
	};

	private static Payment payment(final String appID) {
		return Payment.create(RuntimeEnvironment.getApplication(), appID, "secret", null);
	}

	private Object register(final Payment payment, final boolean adultAge, final String birthday) {
		// The sentinel tells a missing callback apart from a null success.
		mResult = "no answer";
		payment.registerAge(adultAge, birthday, mListener);
		return mResult;
	}

	private AgeVerification verify(final Payment payment) {
		payment.verifyAge(mListener);
		return (AgeVerification) mResult;
	}

	@Test
	public void registersOnceThenVerifies() {
		Payment payment = payment("game");
		assertNull(register(payment, false, "2015-06-01"));
		assertEquals("minor", verify(payment).getAgeGroup());
		assertEquals("2015-06-01", verify(payment).getBirthday());
		assertEquals(21002, register(payment, true, "1990-01-01"));
		// A new app ID reads its own empty store, so it has no birthday.
		assertNull(verify(payment("other game")).getBirthday());
	}

	@Test
	public void refusesContradictionsAndStoresNothing() {
		Payment payment = payment("game");
		assertNull(verify(payment).getAgeGroup());
		assertNull(verify(payment).getBirthday());
		// adultDay is exactly 18 years ago; the day after it is one day short of 18, so an adult
		// claim contradicts it.
		LocalDate adultDay = LocalDate.now().minusYears(18);
		assertEquals(21001, register(payment, true, adultDay.plusDays(1).toString()));
		assertEquals(21001, register(payment, true, ""));
		// February 30 does not exist, so this date is refused just like the empty string.
		assertEquals(21001, register(payment, true, "1990-02-30"));
		assertNull(verify(payment).getAgeGroup());
		assertNull(register(payment, true, adultDay.toString()));
		assertEquals("adult", verify(payment).getAgeGroup());
	}
}
