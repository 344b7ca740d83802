package unnamed;

import java.util.concurrent.Callable;

/** Work whose result is handed back to a consumer on another thread. */
public interface ResultCallable extends Callable {
}
