/*
 * An immutable holder: the constructor sets all four references once. module, repository and
 * runner are plain Object, so users cast them to what they expect.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

/** A module with its data repository, the coroutine context and the runner it works on. */
public final class ModuleGraph {
    public final Object module;
    public final Object repository;
    public final CoroutineContext context;
    public final Object runner;

    public ModuleGraph(Object module, Object repository, CoroutineContext context, Object runner) {
        this.module = module;
        this.repository = repository;
        this.context = context;
        this.runner = runner;
    }
}
