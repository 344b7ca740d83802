/*
 * Forms a dependency graph for propagating positions. resolve sets a value and notifies the
 * dependents; each dependent, once all its dependencies are resolved, hands itself to its owner,
 * which may work out a value and call resolve again to carry on the propagation. clear resets an
 * anchor for a fresh pass.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A position in the widget layout graph: its value, the anchors it waits on (dependencies) and the
 * ones that wait on it (dependents). Its owner, if any, works out its value.
 */
public final class ConstraintWidgetAnchor implements ConstraintElement {
    public final ConstraintElement owner;
    public int value;
    public boolean resolved;
    public int type;
    public final ArrayList<ConstraintWidgetAnchor> dependents = new ArrayList<>();
    public final ArrayList<ConstraintWidgetAnchor> dependencies = new ArrayList<>();

    public ConstraintWidgetAnchor(ConstraintElement owner) {
        this.owner = owner;
    }

    /** Takes its value and tells every anchor that waits on it. */
    public void resolve(int value) {
        this.value = value;
        this.resolved = true;
        for (ConstraintWidgetAnchor dependent : this.dependents) {
            dependent.update(this);
        }
    }

    /** Once every anchor it waits on has a value, its owner works out its own. */
    @Override
    public void update(ConstraintElement element) {
        // Returns early while any dependency is unresolved, so only the last dependency to resolve
        // reaches the owner. With two dependencies, the first resolve stops here and the second
        // goes on; with none, the owner is called at once.
        for (ConstraintWidgetAnchor dependency : this.dependencies) {
            if (!dependency.resolved) {
                return;
            }
        }
        // An anchor without an owner only keeps the values pushed into it by resolve.
        if (this.owner != null) {
            this.owner.update(this);
        }
    }

    public void clear() {
        // Both lists are emptied, so the links have to be rebuilt by apply before the next
        // propagation.
        this.dependents.clear();
        this.dependencies.clear();
        this.resolved = false;
        this.value = 0;
    }
}
