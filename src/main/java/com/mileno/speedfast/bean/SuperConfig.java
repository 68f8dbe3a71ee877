/*
 * Wraps a list of strings in the field super_tower, which its getter returns as the same list
 * reference.
 */
package com.mileno.speedfast.bean;

import java.util.List;

public final class SuperConfig {
	private final List<String> super_tower;

	public SuperConfig(List<String> super_tower) {
		this.super_tower = super_tower;
	}

	public final List<String> getSuper_tower() {
		return this.super_tower;
	}
}
