package app.icons;

import talsara.in.amoledlauncher.NotificationListener;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ListenerRegistry {
    /**
     * Notification data by key.
     */
    public static Map<String, NotificationListener.NotificationInfo> listeners=new ConcurrentHashMap<>();

    /**
     * @return The key of the entry in the map where 'active' is true, null
     * if no such entry can be found.
     */
    public static String findSelectedKey() {

        // The field is public and not final, so other code can reassign it or set it to null. This
        // check covers that case.
        if(listeners!=null){
            // If several entries are active, the key returned depends on the map's iteration
            // order, which is unspecified.
            for(Map.Entry<String, NotificationListener.NotificationInfo> e:listeners.entrySet()){
                if(e!=null){
                    if(e.getValue()!=null){
                        if(e.getValue().active){
                                if (e.getKey() != null) {
                                    return e.getKey();
                                }
                            }
                        }
                     }

            }
        }
        return null;
    }
}
