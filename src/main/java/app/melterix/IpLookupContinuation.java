/*
 * A coroutine body that sends one GET request on the shared client. The response goes to
 * CountryCodeCallback, which hands the code to CountryCodeHandler. invoke builds a fresh instance
 * and runs invokeSuspend directly. Because the request is enqueued, the call returns without
 * waiting for the network.
 */
package app.melterix;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import kotlinx.coroutines.CoroutineScope;

import okhttp3.OkHttpClient;
import okhttp3.Request;

@DebugMetadata(c = "com.mileno.speedfast.server.MelteRixHelper$log$1", f = "MelteRixHelper.kt", l = {}, m = "invokeSuspend")
public final class IpLookupContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public Object invoke(Object scopeArg, Object obj) {
        CoroutineScope scope = (CoroutineScope) scopeArg;
        Continuation completion = (Continuation) obj;
        IpLookupContinuation continuation = new IpLookupContinuation(completion);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend is run directly with Unit rather than resumed. It has no suspension
        // points, so it completes at once.
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new IpLookupContinuation((Continuation) completion);
    }

    public IpLookupContinuation(Continuation<? super IpLookupContinuation> completion) {
        super(2, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the result passed in carries a failure, before any request is built.
        ResultKt.throwOnFailure(result);
        CountryCodeHandler handler = CountryCodeHandler.INSTANCE;
        Request.Builder builder = new Request.Builder();
        builder.method("GET", null);
        builder.url("https://api.myip.com");
        Request request = builder.build();
        OkHttpClient client = HttpClientHolder.client;
        // client is assigned in HttpClientHolder's static initializer. This throws
        // NullPointerException if it was ever cleared.
        Objects.requireNonNull(client);
        Intrinsics.checkNotNullParameter(request, "request");
        // OkHttp delivers the callback on its own dispatcher thread. The later advertising-ID
        // lookup therefore runs off the caller's thread.
        client.newCall(request).enqueue(new CountryCodeCallback(handler));
        return Unit.INSTANCE;
    }
}
