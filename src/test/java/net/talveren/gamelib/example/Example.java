/*
 * Runs the library the way a game would: it builds a Payment for one app ID, registers an adult
 * birthday, verifies it and prints each listener answer, then prints the text of a hand-made gzip
 * response.
 */
package net.talveren.gamelib.example;

import static net.talveren.gamelib.core.http.HttpResponseConverterTest.gzip;
import static net.talveren.gamelib.core.http.HttpResponseConverterTest.gzipResponse;

import java.io.IOException;

import net.talveren.gamelib.core.http.HttpResponseConverter;
import net.talveren.gamelib.payment.AgeVerification;
import net.talveren.gamelib.payment.Payment;
import net.talveren.gamelib.payment.PaymentListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * What a game does with the library; Robolectric gives the Context. mvn test -Dtest=Example
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
	@Test
	public void run() throws IOException {
		Payment payment = Payment.create(RuntimeEnvironment.getApplication(), "example-game",
				"secret", null);
		PaymentListener printer = new PaymentListener() {
			@Override
			public void onSuccess(final Object result) {
				// verifyAge answers with an AgeVerification, so any other success result, null
				// included, is treated as a registration.
				if (result instanceof AgeVerification) {
					AgeVerification verification = (AgeVerification) result;
					System.out.println("verifyAge: " + verification.getAgeGroup() + ", "
							+ verification.getBirthday());
				} else {
					System.out.println("registerAge: success");
				}
			}

			@Override
			public void onError(final int code, final String message) {
				System.out.println("error " + code + ": " + message);
			}
		};
		// Registering before verifying lets verifyAge print the stored group and birthday rather
		// than nulls.
		payment.registerAge(true, "1990-05-17", printer);
		payment.verifyAge(printer);
		// A game gets the response from its HTTP client; here it is made by hand.
		System.out.println("response: "
				+ HttpResponseConverter.toString(gzipResponse(gzip("Hallo, Spieler"))));
	}
}
