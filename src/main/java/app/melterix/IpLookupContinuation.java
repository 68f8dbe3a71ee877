package app.melterix;

import j8.p_2;

import java.util.Objects;

import s8.g0_2;

import z8.a0_2;
import z8.y_2;

@d8.e_2(c = "com.mileno.speedfast.server.MelteRixHelper$log$1", f = "MelteRixHelper.kt", l = {}, m = "invokeSuspend")
public final class IpLookupContinuation extends d8.h_2 implements p_2 {
    @Override
    public Object invoke(Object scopeArg, Object obj) {
        g0_2 scope = (g0_2) scopeArg;
        b8.d_2 completion = (b8.d_2) obj;
        // Each invoke builds a fresh continuation and runs invokeSuspend at once. It always
        // returns Unit.
        IpLookupContinuation continuation = new IpLookupContinuation(completion);
        x7.o_2 unit = x7.o_2.a;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final b8.d_2<x7.o_2> create(Object obj, b8.d_2<?> completion) {
        return (b8.d_2<x7.o_2>) (b8.d_2) new IpLookupContinuation((b8.d_2) completion);
    }

    public IpLookupContinuation(b8.d_2<? super IpLookupContinuation> completion) {
        super(2, (b8.d_2) completion);
    }


    @Override
    public final Object invokeSuspend(Object result) {
        f.d_2.b(result);
        HttpClientHolder holder = HttpClientHolder.INSTANCE;
        CountryCodeHandler handler = CountryCodeHandler.INSTANCE;
        // A bodyless GET request. Its outcome reaches CountryCodeHandler through
        // CountryCodeCallback.
        a0_2.a_2 builder = new a0_2.a_2();
        builder.c("GET", null);
        builder.d("https://api.myip.com");
        a0_2 request = builder.a();
        y_2 client = HttpClientHolder.client;
        // client is a public, non-final static, so this check fails here with a
        // NullPointerException if it was cleared.
        Objects.requireNonNull(client);
        u3.m_2.e(request, "request");
        new d9.d_2(client, request, false).e(new CountryCodeCallback(handler));
        return x7.o_2.a;
    }
}
