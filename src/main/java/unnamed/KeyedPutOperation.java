package unnamed;

import java.util.HashMap;

public final class KeyedPutOperation implements ValueOperation {
    public final int mode;
    public final AdListener target;
    public final String key;

    public KeyedPutOperation(AdListener target, String key, int mode) {
        this.mode = mode;
        this.target = target;
        this.key = key;
    }

    @Override
    public final AdListener apply(Value value) {
        String str = this.key;
        AdListener bundle = this.target;
        switch (this.mode) {
            case 0: {
                AdListener copy = bundle.copy();
                copy.put(str, value);
                ((HashMap) copy.explicitKeys).put(str, Boolean.TRUE);
                return copy;
            }

            default: {
                bundle.put(str, value);
                return bundle;
            }
        }
    }
}
