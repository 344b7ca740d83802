/*
 * Positions a helper widget along one axis from the widgets it references. apply wires one anchor
 * node into a dependency graph. The node's inputs are the start or end anchors of the referenced
 * widgets, on the horizontal or vertical run that the helper's orientation picks. The helper's own
 * run start and end are then made to depend on the node. update resolves the node from those
 * inputs plus the helper's margin, end copies the resolved value into the widget's x or y, and
 * clear resets the node and run group for another pass.
 */
package unnamed;

import java.util.ArrayList;

public final class ChainWidgetHelper extends ConstraintWidgetLink {

    public ChainWidgetHelper(ConstraintWidget widget) {
        super(widget);
    }

    @Override
    public boolean isDependent() {
        return false;
    }

    @Override
    public void update(ConstraintElement element) {
        // Casts without a type check, so this expects the widget to be a HelperWidget, unlike
        // apply and end, which test first.
        HelperWidget helperWidget = (HelperWidget) this.widget;
        int orientation = helperWidget.orientation;
        // -1 marks that no minimum has been seen yet, while the maximum starts at 0; with no
        // dependencies the node resolves to -1 plus the margin or to the margin itself.
        int dependenciesMinPosition = -1;
        int dependenciesMaxPosition = 0;
        ArrayList<ConstraintWidgetAnchor> dependencies = node.dependencies;
        for (ConstraintWidgetAnchor dependency : dependencies) {
            int dependencyPosition = dependency.value;
            if (dependenciesMinPosition == -1 || dependencyPosition < dependenciesMinPosition) {
                dependenciesMinPosition = dependencyPosition;
            }
            if (dependenciesMaxPosition < dependencyPosition) {
                dependenciesMaxPosition = dependencyPosition;
            }
        }
        // Orientations 0 and 2 take the smallest input, 1 and 3 the largest. Example: inputs 10,
        // 40 and 25 with margin 5 resolve to 15 for orientation 0 and to 45 for orientation 1.
        if (orientation == 0 || orientation == 2) {
            node.resolve(dependenciesMinPosition + helperWidget.margin);
        } else {
            node.resolve(dependenciesMaxPosition + helperWidget.margin);
        }
    }

    @Override
    public void apply() {
        if (!(widget instanceof HelperWidget)) {
            return;
        }
        ConstraintWidgetAnchor anchor = node;
        // Marked resolved before any wiring, and this happens even for an orientation outside 0 to
        // 3, which adds no dependencies at all.
        anchor.resolved = true;
        ArrayList<ConstraintWidgetAnchor> dependencies = anchor.dependencies;
        HelperWidget helper = (HelperWidget) widget;
        int orientation = helper.orientation;
        boolean allWidgets = helper.allowsGoneWidget;
        if (orientation == 0) {
            anchor.type = 4;
            for (int i = 0; i < helper.widgetsCount; i++) {
                ConstraintWidget ref = helper.widgets[i];
                // A referenced widget whose visibility is 8 is left out unless allowsGoneWidget is
                // set.
                if (allWidgets || ref.visibility != 8) {
                    ConstraintWidgetAnchor startAnchor = ref.horizontalRun.start;
                    // Links both ways: the referenced anchor lists this node as a dependent, and
                    // the node lists the anchor among the dependencies that update later scans.
                    startAnchor.dependents.add(anchor);
                    dependencies.add(startAnchor);
                }
            }
            // The helper's own run start and end are made to follow this node.
            addDependency(this.widget.horizontalRun.start);
            addDependency(this.widget.horizontalRun.end);
        } else if (orientation == 1) {
            anchor.type = 5;
            for (int i = 0; i < helper.widgetsCount; i++) {
                ConstraintWidget ref = helper.widgets[i];
                if (allWidgets || ref.visibility != 8) {
                    ConstraintWidgetAnchor endAnchor = ref.horizontalRun.end;
                    endAnchor.dependents.add(anchor);
                    dependencies.add(endAnchor);
                }
            }
            addDependency(this.widget.horizontalRun.start);
            addDependency(this.widget.horizontalRun.end);
        } else if (orientation == 2) {
            anchor.type = 6;
            for (int i = 0; i < helper.widgetsCount; i++) {
                ConstraintWidget ref = helper.widgets[i];
                if (allWidgets || ref.visibility != 8) {
                    ConstraintWidgetAnchor startAnchor = ref.verticalRun.start;
                    startAnchor.dependents.add(anchor);
                    dependencies.add(startAnchor);
                }
            }
            addDependency(this.widget.verticalRun.start);
            addDependency(this.widget.verticalRun.end);
        } else if (orientation == 3) {
            anchor.type = 7;
            for (int i = 0; i < helper.widgetsCount; i++) {
                ConstraintWidget ref = helper.widgets[i];
                if (allWidgets || ref.visibility != 8) {
                    ConstraintWidgetAnchor endAnchor = ref.verticalRun.end;
                    endAnchor.dependents.add(anchor);
                    dependencies.add(endAnchor);
                }
            }
            addDependency(this.widget.verticalRun.start);
            addDependency(this.widget.verticalRun.end);
        }
    }

    @Override
    public void end() {
        if (this.widget instanceof HelperWidget) {
            HelperWidget helperWidget = (HelperWidget) this.widget;
            int orientation = helperWidget.orientation;
            // Orientations 0 and 1 wire horizontal runs, so the value lands in x; 2 and 3 land in
            // y.
            if (orientation == 0 || orientation == 1) {
                this.widget.x = this.node.value;
            } else {
                this.widget.y = this.node.value;
            }
        }
    }

    @Override
    public void clear() {
        this.runGroup = null;
        this.node.clear();
    }

    /**
     * Makes the given anchor depend on this node by recording the link on both sides.
     */
    public void addDependency(ConstraintWidgetAnchor dependency) {
        this.node.dependents.add(dependency);
        dependency.dependencies.add(this.node);
    }
}
