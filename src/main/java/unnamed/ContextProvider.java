/*
 * Single getter, so components get a Context without knowing where it comes from.
 */
package unnamed;

import android.content.Context;

/** Gives the context a component is built with. */
public interface ContextProvider {
    Context getContext();
}
