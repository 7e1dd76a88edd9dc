package e.b.a.a.a;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the billing library's BillingProcessor (minified e.b.a.a.a.c). No store is on this
 * machine: nothing binds the store service (b), so it never initializes and never buys, and a
 * product counts as purchased only when its purchase cache holds it, which nothing in the app
 * writes (only a test's own call may).
 */
public class c_2 {

    public interface c_3 {
        void a(String productId, g_2 details);

        void a(int errorCode, Throwable error);

        void b();

        void c();
    }

    /** The store service; bound by nothing here. */
    public Object b;
    public final String c;
    /** Purchased products and subscriptions. */
    public final b d;
    public final b e_4;
    public final c_3 f;
    private final SharedPreferences preferences;

    public c_2(Context context, String licenseKey, c_3 handler) {
        this.c = context.getPackageName();
        this.f = handler;
        this.preferences = context.getSharedPreferences(b(), Context.MODE_PRIVATE);
        this.d = new b(preferences, b() + ".products.cache.v2_6");
        this.e_4 = new b(preferences, b() + ".subscriptions.cache.v2_6");
    }

    public boolean a(String productId) {
        return d.a(productId);
    }

    /** Initialized once the store service is bound. */
    public boolean c() {
        return b != null;
    }

    /** The base of the billing preference keys. */
    public String b() {
        return c + "_preferences";
    }

    public void a(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void a(int errorCode, Throwable error) {
        if (f != null) {
            f.a(errorCode, error);
        }
    }

    /** Reloads the owned products from the store; with no store bound there is nothing to load. */
    public boolean d() {
        return c();
    }

    public g_2 a(String productId, b cache) {
        return cache.a(productId) ? new g_2(productId) : null;
    }

    public boolean a(g_2 details) {
        return details != null;
    }

    /** Releases the store service. */
    public void e() {
        b = null;
    }
}
