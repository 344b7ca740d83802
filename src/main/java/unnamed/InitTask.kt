/*
 * Runs every task in the holder's list in order, suspending on each, then returns what the source
 * loads when called with true.
 */
package unnamed

/**
 * The locked part of a data store's initialisation (VariantHolder kind 2): the init tasks in the
 * holder's list run in order, then the data is read as initialised.
 */
class InitTask(@JvmField val source: DataSource, @JvmField val holder: VariantHolder, @JvmField val parent: Any?) {
    suspend fun run(): Any? {
        // A task that throws ends the loop, so later tasks and the load are skipped.
        for (task in holder.third as List<*>) {
            @Suppress("UNCHECKED_CAST")
            (task as suspend () -> Unit)()
        }
        return source.load(true)
    }
}
