package unnamed

/** The state of a result that has not completed yet. */
object IncompleteState
