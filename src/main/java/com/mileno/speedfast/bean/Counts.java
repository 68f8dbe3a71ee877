/*
 * Mutable holder of a time in epoch milliseconds and a count, with setters that update both in
 * place.
 */
package com.mileno.speedfast.bean;

import java.util.Date;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Counts {
	private long time;
	private int count;

	/**
	 * Mask 3 sets both default bits, which gives the current time and a count of 1.
	 */
	public Counts() {
		this(0L, 0, 3, null);
	}

	public Counts(long time, int count) {
		this.time = time;
		this.count = count;
	}

	// Bit 1 of mask defaults the time to now, bit 2 defaults the count to 1
	public Counts(long time, int count, int mask, DefaultConstructorMarker marker) {
		this((mask & 1) != 0 ? new Date().getTime() : time, (mask & 2) != 0 ? 1 : count);
	}

	public final int getCount() {
		return this.count;
	}

	public final long getTime() {
		return this.time;
	}

	public final void setCount(int count) {
		this.count = count;
	}

	public final void setTime(long time) {
		this.time = time;
	}
}
