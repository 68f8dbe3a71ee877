/*
 * Wraps a list of RemoteServerItem entries in the field tower_palvelin, which its getter returns
 * as the same list reference.
 */
package com.mileno.speedfast.bean;

import java.util.List;

public final class ServersConfig {
	private final List<RemoteServerItem> tower_palvelin;

	public ServersConfig(List<RemoteServerItem> tower_palvelin) {
		this.tower_palvelin = tower_palvelin;
	}

	public final List<RemoteServerItem> getTower_palvelin() {
		return this.tower_palvelin;
	}
}
