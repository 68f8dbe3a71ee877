package com.mileno.speedfast.server;

/**
 * The IP lookup's answer, read by Gson; only the country code is used.
 */
public final class CountryBean {
    private String cc;

    public final String getCc() {
        return this.cc;
    }
}
