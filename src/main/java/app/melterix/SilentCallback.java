package app.melterix;

import com.mileno.speedfast.base.TowerApp;

import java.io.IOException;

/**
 * Failure reads only the message and success reads only the body. No callback is invoked from
 * either.
 */
public final class SilentCallback implements z8.g_2 {
    @Override
    public void a(z8.f_2 call, IOException e) {
        u3.m_2.e(call, "call");
        String msg = e.getMessage();
        TowerApp instance = TowerApp.instance;
    }

    @Override
    public void b(z8.f_2 call, z8.d0_2 response) {
        u3.m_2.e(call, "call");
        z8.f0_2 body = response.w;
        // d stays null when there is no body.
        String d = body != null ? body.d() : null;
        TowerApp instance = TowerApp.instance;
    }
}
