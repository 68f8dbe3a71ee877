/*
 * Connection UI states with integer codes 0, 1 and 2 in declaration order, read through getState.
 */
package com.mileno.speedfast.bean;

import androidx.annotation.Keep;

@Keep
public enum UiState {
	NO_CONNECT(0),

	CONNECTING(1),

	CONNECTED(2);

	private final int state;

	UiState(int state) {
		this.state = state;
	}

	public final int getState() {
		return this.state;
	}
}
