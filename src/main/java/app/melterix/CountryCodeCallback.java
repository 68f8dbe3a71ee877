/*
 * Turns an asynchronous HTTP response into a country code string for a Kotlin callback. On success
 * the callback receives the parsed cc value. A network failure, a null cc, or an exception while
 * parsing all deliver "" instead, so the receiver gets a non-null string in each of these cases.
 */
package app.melterix;

import com.blankj.utilcode.util.GsonUtils;
import com.mileno.speedfast.server.CountryBean;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class CountryCodeCallback implements Callback {
    public final Function1<String, Unit> callback;

    public CountryCodeCallback(Function1<? super String, Unit> callback) {
        this.callback = (Function1<String, Unit>) callback;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Intrinsics.checkNotNullParameter(call, "call");
        this.callback.invoke("");
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        Intrinsics.checkNotNullParameter(call, "call");
        // body.string() sits outside the try. An IOException while reading the body propagates
        // from onResponse, and the callback is not invoked.
        ResponseBody body = response.body();
        String json;
        // A null body, or a null result from body.string(), is parsed as "".
        if (body == null || (json = body.string()) == null) {
            json = "";
        }
        try {
            // Any exception from parsing or from calling getCc is caught below and reported as "".
            String cc = GsonUtils.fromJson(json, CountryBean.class).getCc();
            if (cc == null) {
                cc = "";
            }
            this.callback.invoke(cc);
        } catch (Exception unused) {
            this.callback.invoke("");
        }
    }
}
