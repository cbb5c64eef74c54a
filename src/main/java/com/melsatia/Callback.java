/*
 * Lets RegisterTask report its outcome: 0 on success, 1 on failure.
 */
package com.melsatia;

public interface Callback {
	public void onResult(int mode);
}
