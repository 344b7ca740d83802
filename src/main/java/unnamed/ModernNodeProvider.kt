/*
 * The override's body is empty, so the node info comes back unchanged; everything else comes from
 * LegacyNodeProvider.
 */
package unnamed

import android.os.Bundle
import android.view.accessibility.AccessibilityNodeInfo

/** The API 26+ node provider: it also passes extra-data requests on, which the compat side ignores. */
class ModernNodeProvider(compat: DelegatingAdapter) : LegacyNodeProvider(compat) {
    override fun addExtraDataToAccessibilityNodeInfo(virtualViewId: Int, info: AccessibilityNodeInfo, extraDataKey: String, arguments: Bundle?) {
    }
}
