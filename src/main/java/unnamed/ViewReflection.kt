/*
 * A shared cache holding a Method found by reflection and a flag that records whether the lookup
 * has run.
 */
package unnamed

import java.lang.reflect.Method

/** View.computeFitSystemWindows, looked up by reflection once, for APIs below 29. */
object ViewReflection {
    var lookupDone = false
    var fitSystemWindowsMethod: Method? = null
}
