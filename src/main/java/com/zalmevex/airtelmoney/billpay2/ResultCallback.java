/*
 * Callback interface receiving two int results; PaymentFragment exposes one as callback.
 */
package com.zalmevex.airtelmoney.billpay2;

public interface ResultCallback {
	public void onResult(int resultCode, int resultWhat);
}
