package app.melterix;

import z8.y_2;

public final class HttpClientHolder {
    public static y_2 client;
    public static final HttpClientHolder INSTANCE = new HttpClientHolder();

    static {
        y_2.a_2 builder = new y_2.a_2();
        // One client is built from a default builder when the class loads, and every request
        // shares it.
        client = new y_2(builder);
    }

    public static final String randomId(HttpClientHolder holder) {
        m8.c_2.a_2 random = m8.c_2.r;
        // The leading "" makes this string concatenation, not int addition. For example, 3 and 7
        // give "37", not 10.
        return "" + random.c(0, 9) + random.c(0, 9);
    }
}
