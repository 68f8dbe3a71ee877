package app.melterix;

import com.blankj.utilcode.util.GsonUtils;
import com.mileno.speedfast.base.TowerApp;
import com.mileno.speedfast.server.CountryBean;

import java.io.IOException;

/**
 * The callback always receives a non-null string. Failure, a missing body, a null cc or any parse
 * exception all give "".
 */
public final class CountryCodeCallback implements z8.g_2 {
    public final j8.l_2<String, x7.o_2> callback;

    public CountryCodeCallback(j8.l_2<? super String, x7.o_2> callback) {
        this.callback = (j8.l_2<String, x7.o_2>) callback;
    }

    @Override
    public void a(z8.f_2 call, IOException e) {
        u3.m_2.e(call, "call");
        this.callback.invoke("");
    }

    @Override
    public void b(z8.f_2 call, z8.d0_2 response) {
        u3.m_2.e(call, "call");
        z8.f0_2 body = response.w;
        String json;
        // A null body, or a null result from body.d(), is parsed as "".
        if (body == null || (json = body.d()) == null) {
            json = "";
        }
        TowerApp instance = TowerApp.instance;
        // A null parse result throws when getCc() is called. The catch turns that into "".
        try {
            String cc = ((CountryBean) GsonUtils.fromJson(json, CountryBean.class)).getCc();
            if (cc == null) {
                cc = "";
            }
            this.callback.invoke(cc);
        } catch (Exception unused) {
            this.callback.invoke("");
        }
    }
}
