/*
 * Holds a fixed proxy registry together with a concurrent map that starts empty.
 */
package unnamed;

import j$.util.concurrent.ConcurrentHashMap;

public final class ProxyCache {
    public final ProxyRegistry registry;

    public ProxyCache(ProxyRegistry registry) {
        this.registry = registry;
    }

    public final ConcurrentHashMap entries = new ConcurrentHashMap();
}
