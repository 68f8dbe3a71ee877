/*
 * Mutable server entry holding location, connection settings, a selection flag, a ping value and a
 * super flag, and deriving a flag drawable and a display label from the location fields. A second
 * constructor fills defaults picked by a bit mask, and every field has a setter so entries can be
 * changed in place.
 */
package com.mileno.speedfast.bean;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.mileno.speedfast.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Keep
public final class ServerItem {
	private String countryName;

	private String cityName;

	private String host;

	private int remotePort;
	private String method;

	private String password;

	private boolean select;

	private int ping;

	private boolean superTag;

	public ServerItem(String countryName, String cityName, String host, int remotePort, String method, String password,
			boolean select, int ping, boolean superTag) {
		this.countryName = countryName;
		this.cityName = cityName;
		this.host = host;
		this.remotePort = remotePort;
		this.method = method;
		this.password = password;
		this.select = select;
		this.ping = ping;
		this.superTag = superTag;
	}

	// Each set bit of mask replaces the matching argument by its default value
	public ServerItem(String countryName, String cityName, String host, int remotePort, String method,
			String password, boolean select, int ping, boolean superTag, int mask, DefaultConstructorMarker marker) {
		// Bit 4 is never read, so host always passes through. For example, mask 0x88 keeps every
		// argument except port, which becomes 1876, and ping, which becomes 999. Other bits set
		// country and city to null, method to chacha20-ietf-poly1305, password to a fixed string,
		// select to false and superTag to true.
		this((mask & 1) != 0 ? null : countryName, (mask & 2) != 0 ? null : cityName, host,
				(mask & 8) != 0 ? 1876 : remotePort,
				(mask & 0x10) != 0 ? "chacha20-ietf-poly1305" : method,
				(mask & 0x20) != 0 ? "SERVER_PASSWORD_PLACEHOLDER" : password,
				(mask & 0x40) != 0 ? false : select, (mask & 0x80) != 0 ? 999 : ping,
				(mask & 0x100) != 0 ? true : superTag);
	}

	public final String getCityName() {
		return cityName;
	}

	public final String getCountryName() {
		return countryName;
	}

	public final String getHost() {
		return host;
	}

	/** Flag icon for the country, or the smart icon when the country is unknown. */
	public final int getItemImg() {
		// A null country skips the switch, which would otherwise throw on a null string.
		if (countryName != null) {
			// Matching is exact and case-sensitive, so any other spelling or country falls back to
			// ic_smart.
			switch (this.countryName) {
				case "United States":
					return R.drawable.ic_unitedstates;
				case "United Kingdom":
					return R.drawable.ic_unitedkingdom;
				case "Germany":
					return R.drawable.ic_germany;
				case "France":
					return R.drawable.ic_france;
			}
		}
		return R.drawable.ic_smart;
	}

	/** "Country - City", or just the country when no city is set. */
	public final String getItemName() {
		String text;
		// TextUtils.isEmpty treats a null city and an empty city alike; country Germany with no
		// city gives Germany, and with city Berlin gives Germany - Berlin.
		if (TextUtils.isEmpty(cityName)) {
			text = (countryName != null) ? countryName : "";
		} else {
			// A null country with a set city yields the text null - City through string
			// concatenation.
			text = countryName + " - " + cityName;
		}
		return text;
	}

	public final String getMethod() {
		return method;
	}

	public final String getPassword() {
		return password;
	}

	public final int getPing() {
		return ping;
	}

	public final int getRemotePort() {
		return remotePort;
	}

	public final boolean getSelect() {
		return select;
	}

	public final boolean getSuperTag() {
		return superTag;
	}

	public final void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public final void setCountryName(String countryName) {
		this.countryName = countryName;
	}

	public final void setHost(String host) {
		this.host = host;
	}

	public final void setMethod(String method) {
		this.method = method;
	}

	public final void setPassword(String password) {
		this.password = password;
	}

	public final void setPing(int ping) {
		this.ping = ping;
	}

	public final void setRemotePort(int remotePort) {
		this.remotePort = remotePort;
	}

	public final void setSelect(boolean select) {
		this.select = select;
	}

	public final void setSuperTag(boolean superTag) {
		this.superTag = superTag;
	}
}
