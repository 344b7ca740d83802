/*
 * Implementers supply load, which is told whether initialization already happened, and a Cache
 * that takes each LoadResult; runWith returns whatever the task yields.
 */
package unnamed

/**
 * A data store as its one-time initialisation sees it: the coordinator that runs the init tasks
 * under its lock, the read of the stored data, and the in-memory state the result goes to.
 */
interface DataSource {
    fun dispatcher(): Coordinator

    suspend fun load(initialized: Boolean): Any?

    val state: Cache

    interface Coordinator {
        suspend fun runWith(task: InitTask): Any?
    }

    interface Cache {
        fun update(result: LoadResult)
    }
}
