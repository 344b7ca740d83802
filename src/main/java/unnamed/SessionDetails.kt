/*
 * Holds one session id as a value, with equality, hashing and the printed form all derived from
 * that id alone.
 */
package unnamed

/** Container class for session Ids. */
class SessionDetails(val sessionId: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SessionDetails) return false
        // Ids compare by content, so separate instances holding equal ids count as equal.
        if (sessionId != other.sessionId) return false
        return true
    }

    override fun hashCode(): Int {
        return sessionId.hashCode()
    }

    override fun toString(): String {
        return "SessionDetails(sessionId=$sessionId)"
    }
}
