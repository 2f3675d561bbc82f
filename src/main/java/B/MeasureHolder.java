/*
 * Pairs a measurable with a fresh V_2 cache and a settable cachedMeasure, which starts as null.
 */
package B;

public final class MeasureHolder {
    public final V_2 cache;
    public A.f_2 cachedMeasure;
    public final A.w_2 measurable;

    public MeasureHolder(A.w_2 measurable) {
        this.measurable = measurable;
        this.cache = new V_2();
    }
}
