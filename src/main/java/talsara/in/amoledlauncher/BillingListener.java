/*
 * Implements four c_2.c_3 callback methods with empty bodies, so every call delivered here does
 * nothing.
 */
package talsara.in.amoledlauncher;

import e.b.a.a.a.c_2;
import e.b.a.a.a.g_2;

public final class BillingListener implements c_2.c_3 {

    @Override
    public void a(String productId, g_2 details) {


    }

    @Override
    public void a(int errorCode, Throwable error) {

    }

    @Override
    public void b() {

    }


    @Override
    public void c() {
    }


}
