/*
 * Measure rule that ignores its children and sizes the layout from the width and height unpacked
 * from the packed constraints, with an empty alignment mapping and a placement block that places
 * nothing.
 */
package app.text;

import collections.EmptyMapping;

import java.util.List;

import layout.MeasureOutcome;
import layout.MeasureRule;

import nodes.MeasureScopeNode;

import units.PackedConstraints;

public final class EmptyMeasurePolicy implements MeasureRule {
    public static final EmptyMeasurePolicy INSTANCE = new EmptyMeasurePolicy();

    @Override
    public final MeasureOutcome measure(MeasureScopeNode scope, List measurables, long constraints) {
        int width = PackedConstraints.widthOf(constraints);

        int height = PackedConstraints.heightOf(constraints);

        IgnoringLambda block = IgnoringLambda.INSTANCE;
        return scope.layout(width, height, EmptyMapping.INSTANCE, block);
    }
}
