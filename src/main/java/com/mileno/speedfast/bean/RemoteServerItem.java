/*
 * Immutable server entry holding cipher method, password, port, IP, country and city, set once by
 * the constructor and read through getters; ServersConfig holds a list of these.
 */
package com.mileno.speedfast.bean;

public final class RemoteServerItem {
	// cipher method
	private final String salaus;

	// password
	private final String salasana;

	// port
	private final int satama;

	private final String ip;

	// country
	private final String maa;

	// city
	private final String kaupunki;

	/**
	 * No argument is checked, so null strings or any port value are stored as given.
	 */
	public RemoteServerItem(String salaus, String salasana, int satama, String ip, String maa, String kaupunki) {
		this.salaus = salaus;
		this.salasana = salasana;
		this.satama = satama;
		this.ip = ip;
		this.maa = maa;
		this.kaupunki = kaupunki;
	}

	public final String getIp() {
		return this.ip;
	}

	public final String getKaupunki() {
		return this.kaupunki;
	}

	public final String getMaa() {
		return this.maa;
	}

	public final String getSalasana() {
		return this.salasana;
	}

	public final String getSalaus() {
		return this.salaus;
	}

	public final int getSatama() {
		return this.satama;
	}
}
