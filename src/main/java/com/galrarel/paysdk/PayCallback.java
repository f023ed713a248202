/*
 * Reports whether a prepay request ended with the payment screen being opened.
 */
package com.galrarel.paysdk;

public interface PayCallback {
	void onResult(boolean launched);
}
