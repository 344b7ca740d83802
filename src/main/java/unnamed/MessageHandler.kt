/*
 * One suspend method gets each message, and the parameter type allows null.
 */
package unnamed

/** Handles the messages an actor receives, one at a time. */
fun interface MessageHandler {
    suspend fun consume(message: Any?)
}
