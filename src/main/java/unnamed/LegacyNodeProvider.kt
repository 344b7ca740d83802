/*
 * Forwards each platform call to compat and returns its answer: node creation looks up by virtual
 * view id, focus search goes by the focus type, and actions go to onTransact with their arguments.
 * When the compat side gives null, the platform gets null.
 */
package unnamed

import android.os.Bundle
import android.view.accessibility.AccessibilityNodeInfo
import android.view.accessibility.AccessibilityNodeProvider

/**
 * The platform node provider behind a compat provider (DelegatingAdapter type 2): node lookups,
 * focus search and actions are answered by the compat side.
 */
open class LegacyNodeProvider(@JvmField val compat: DelegatingAdapter) : AccessibilityNodeProvider() {
    override fun createAccessibilityNodeInfo(virtualViewId: Int): AccessibilityNodeInfo? {
        return compat.lookupSession(virtualViewId)?.unwrap()
    }

    override fun findFocus(focus: Int): AccessibilityNodeInfo? {
        return compat.findSession(focus)?.unwrap()
    }

    override fun performAction(virtualViewId: Int, action: Int, arguments: Bundle?): Boolean {
        return compat.onTransact(virtualViewId, action, arguments)
    }
}
