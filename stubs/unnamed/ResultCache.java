// Stand-in for Google Mobile Ads' per-package signal cache: one reference per package name.
package unnamed;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

public final class ResultCache {
    public final int kind;
    public final ConcurrentHashMap<String, AtomicReference> references = new ConcurrentHashMap<>();

    public ResultCache(int kind) {
        this.kind = kind;
    }

    public AtomicReference forPackage(String packageName) {
        return this.references.computeIfAbsent(packageName, name -> new AtomicReference());
    }
}
