package e.b.a.a.a;

/**
 * Stand-in for the billing library's purchase details (minified e.b.a.a.a.g).
 */
public class g_2 {
    public final String productId;

    public g_2(String productId) {
        this.productId = productId;
    }
}
