/*
 * Holds the default selection colors and a StaticLocal whose supplier yields them; the background
 * is the handle color at 0.4 alpha.
 */
package ui.selection;

import locals.StaticLocal;

import graphics.ColorBuilder;
import graphics.ColorOps;

public abstract class SelectionDefaults {
    public static final StaticLocal selectionHandle;

    static {
        SelectionColorsSupplier supplier = SelectionColorsSupplier.defaultSupplier;
        selectionHandle = new StaticLocal(supplier);
        long color = ColorBuilder.fromArgb(4282550004L);
        defaultColors = new SelectionColors(color, ColorOps.withAlpha(color, 0.4f));
    }

    public static final SelectionColors defaultColors;
}
