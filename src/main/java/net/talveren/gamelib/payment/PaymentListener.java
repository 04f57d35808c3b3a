/*
 * Receives each Payment request's result, or an error code and message.
 */
package net.talveren.gamelib.payment;

public interface PaymentListener {
	void onSuccess(Object result);

	void onError(int code, String message);
}
