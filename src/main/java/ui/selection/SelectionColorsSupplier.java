/*
 * Zero-argument function with two shared instances chosen by variant: nullSupplier (0) yields null
 * and defaultSupplier (1) yields SelectionDefaults.defaultColors.
 */
package ui.selection;

import functions.Function0;

import runtime.Lambda;

public final class SelectionColorsSupplier extends Lambda implements Function0 {
    public static final SelectionColorsSupplier nullSupplier = new SelectionColorsSupplier(0, 0);
    public static final SelectionColorsSupplier defaultSupplier = new SelectionColorsSupplier(0, 1);
    public final int variant;

    public SelectionColorsSupplier(int arity, int id) {
        super(arity);
        variant = id;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                return null;
            // Any variant other than 0 takes this branch; defaultColors is read when invoke runs,
            // not when the instance is built.
            default:
                return SelectionDefaults.defaultColors;
        }
    }
}
