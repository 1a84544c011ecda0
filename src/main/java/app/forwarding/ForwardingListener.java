/*
 * Adapts the conversation listener to a cache holder: each connection state change is handed
 * straight to the holder's accept method, without filtering.
 */
package app.forwarding;

import app.chat.kit.ConnectionState;
import app.chat.kit.ConversationListener;
import cache.CacheHolder;

public final class ForwardingListener implements ConversationListener {
    public final CacheHolder processor;

    public ForwardingListener(CacheHolder cacheHolder) {
        this.processor = cacheHolder;
    }

    @Override
    public final void onConnectionStateChanged(ConnectionState connectionState) {
        this.processor.accept(connectionState);
    }
}
