/*
 * Three integer constants naming idle, paying and done payment states.
 */
package com.fendatix.tspmobile.ui.pay;

public final class PayState {

	public static final int STATE_IDLE = 0;
	public static final int STATE_PAYING = 1;
	public static final int STATE_DONE = 2;
}
