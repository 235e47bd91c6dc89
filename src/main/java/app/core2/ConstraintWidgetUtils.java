/*
 * Pins a widget that is MATCH_PARENT in its parent to fixed edges in a LinearSystem, one axis at a
 * time, and records the resolved position and size on the widget. An axis is handled only when the
 * root is not WRAP_CONTENT on it. For that axis it creates solver variables for both anchors,
 * fixes them at the margin-adjusted parent edges and clamps the size to the widget's minimum.
 * hasFlag is a separate bit-mask test.
 */
package app.core2;

import androidx.constraintlayout.core.LinearSystem;
import androidx.constraintlayout.core.widgets.ConstraintWidget$DimensionBehaviour;

import widgets.LayoutWidget;
import widgets.WidgetAnchor;
import widgets.WidgetContainer;

public abstract class ConstraintWidgetUtils {
    public static final boolean[] FLAGS = new boolean[3];

    public static void applyMatchParentConstraints(WidgetContainer root, LinearSystem system, LayoutWidget widget) {
        // Both resolutions start at -1, so an axis skipped below keeps -1 rather than a value from
        // an earlier pass, and a handled axis gets 2.
        widget.horizontalResolution = -1;
        widget.verticalResolution = -1;
        ConstraintWidget$DimensionBehaviour[] constraintWidget$DimensionBehaviourArr = root.dimensionBehaviors;
        ConstraintWidget$DimensionBehaviour constraintWidget$DimensionBehaviour = ConstraintWidget$DimensionBehaviour.WRAP_CONTENT;
        // Index 0 is the horizontal axis (left/right anchors, x, width); the pass is skipped when
        // the root wraps its content on that axis.
        if (!(constraintWidget$DimensionBehaviourArr[0] == constraintWidget$DimensionBehaviour) && widget.dimensionBehaviors[0] == ConstraintWidget$DimensionBehaviour.MATCH_PARENT) {
            WidgetAnchor leftAnchor = widget.left;
            int parentLeft = leftAnchor.margin;
            // The right edge is the parent width minus the right margin. For example, root width
            // 400 with margins 16 and 24 gives left 16, right 376 and width 360.
            int parentRight = root.getWidth() - widget.right.margin;
            WidgetAnchor left = widget.left;
            left.solverVariable = system.createObjectVariable(left);
            WidgetAnchor right = widget.right;
            right.solverVariable = system.createObjectVariable(right);
            system.addEquality(widget.left.solverVariable, parentLeft);
            system.addEquality(widget.right.solverVariable, parentRight);
            widget.horizontalResolution = 2;
            widget.x = parentLeft;
            int dimension = parentRight - parentLeft;
            widget.width = dimension;
            // If the margins leave less room than minWidth, width is raised to minWidth, while the
            // solver equalities keep the original edges.
            int i = widget.minWidth;
            if (dimension < i) {
                widget.width = i;
            }
        }
        if (!(root.dimensionBehaviors[1] == constraintWidget$DimensionBehaviour) && widget.dimensionBehaviors[1] == ConstraintWidget$DimensionBehaviour.MATCH_PARENT) {
            WidgetAnchor topAnchor = widget.top;
            int parentTop = topAnchor.margin;
            int parentBottom = root.getHeight() - widget.bottom.margin;
            WidgetAnchor top = widget.top;
            top.solverVariable = system.createObjectVariable(top);
            WidgetAnchor bottom = widget.bottom;
            bottom.solverVariable = system.createObjectVariable(bottom);
            system.addEquality(widget.top.solverVariable, parentTop);
            system.addEquality(widget.bottom.solverVariable, parentBottom);
            // A baseline variable is also fixed at the top edge plus baselineDistance when that
            // distance is positive or visibility equals 8.
            if (widget.baselineDistance > 0 || widget.visibility == 8) {
                WidgetAnchor baseline = widget.baseline;
                baseline.solverVariable = system.createObjectVariable(baseline);
                system.addEquality(widget.baseline.solverVariable, widget.baselineDistance + parentTop);
            }
            widget.verticalResolution = 2;
            widget.y = parentTop;
            int dimension2 = parentBottom - parentTop;
            widget.height = dimension2;
            int i2 = widget.minHeight;
            if (dimension2 < i2) {
                widget.height = i2;
            }
        }
    }

    /**
     * True only when every bit of flag is set in value. For example, value 6 with flag 4 gives
     * true, with flag 5 gives false, and flag 0 always gives true.
     */
    public static final boolean hasFlag(int value, int flag) {
        return (flag & value) == flag;
    }
}
