package e.a.b.a;

import android.os.Bundle;
import android.os.RemoteException;

/**
 * Stand-in for the store's in-app billing service interface (minified e.a.b.a.a). No store runs on
 * this machine, so nothing implements or binds it.
 */
public interface a {

    interface a_2 {

        interface a_3 {
            /** The buy bundle for a product: RESPONSE_CODE, and BUY_INTENT when it is 0. */
            Bundle a(int apiVersion, String packageName, String productId, String type, String developerPayload)
                    throws RemoteException;
        }
    }
}
