/*
 * Lazily builds a shared holder around a NetworkManager created in its constructor, handed out
 * through the synchronized getInstance.
 */
package sync6;

import com.instabug.library.networkv2.NetworkManager;

public final class NetworkManagerHolder {
    public final NetworkManager networkManager;
    public static NetworkManagerHolder instance = null;

    public NetworkManagerHolder() {
        this.networkManager = new NetworkManager();
    }

    /**
     * Synchronized so that concurrent first calls here create just one holder; later calls return
     * the cached instance.
     */
    public static synchronized NetworkManagerHolder getInstance() {
        if (instance == null) {
            instance = new NetworkManagerHolder();
        }
        return instance;
    }
}
