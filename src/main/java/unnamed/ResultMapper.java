package unnamed;

import androidx.arch.core.util.Function;

/** Maps an input to a result (androidx.arch.core's Function). */
public interface ResultMapper extends Function<Object, Object> {
}
