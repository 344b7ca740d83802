/*
 * Serializable holder for a failure's Throwable, with equality, hashing and toString delegating to
 * that exception.
 */
package unnamed

import java.io.Serializable

class ResultFailure(val exception: Throwable) : Serializable {

    override fun equals(other: Any?): Boolean = other is ResultFailure && exception == other.exception

    override fun hashCode(): Int = exception.hashCode()

    override fun toString(): String = "Failure($exception)"
}
