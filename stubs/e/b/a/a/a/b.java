package e.b.a.a.a;

import android.content.SharedPreferences;

import java.util.Collections;

/**
 * Stand-in for the billing library's purchase cache (minified e.b.a.a.a.b): the product ids kept
 * under one key of the billing preferences. Nothing in the app writes it.
 */
public class b {
    private final SharedPreferences preferences;
    private final String key;

    b(SharedPreferences preferences, String key) {
        this.preferences = preferences;
        this.key = key;
    }

    /** Whether the product is held. */
    public boolean a(String productId) {
        return preferences.getStringSet(key, Collections.emptySet()).contains(productId);
    }
}
