package app.melterix;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Failure is ignored and success reads only the body. No callback is invoked from either.
 */
public final class SilentCallback implements Callback {
    @Override
    public void onFailure(Call call, IOException e) {
        Intrinsics.checkNotNullParameter(call, "call");
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        Intrinsics.checkNotNullParameter(call, "call");
        ResponseBody body = response.body();
        // answer stays null when there is no body.
        String answer = body != null ? body.string() : null;
    }
}
