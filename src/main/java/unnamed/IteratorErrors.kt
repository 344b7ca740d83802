package unnamed

/** Errors of iterations that meet an element they cannot handle. */
object IteratorErrors {
    /** Person objects are not supported by this notification builder. */
    fun unexpectedElement(iterator: Iterator<*>): Throwable =
        UnsupportedOperationException("Unsupported element: " + iterator.next())
}
