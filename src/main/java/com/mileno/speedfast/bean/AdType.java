/*
 * Ad placements, each carrying a fixed string code that getCode returns.
 */
package com.mileno.speedfast.bean;

public enum AdType {
	TYPE_START("towerstart"),
	TYPE_CONNECT("towerconnect"),

	TYPE_BACK("towerback"),

	TYPE_HOME("towerhome"),

	TYPE_RESULT("towerresult");

	private final String code;

	AdType(String code) {
		this.code = code;
	}

	public final String getCode() {
		return this.code;
	}
}
