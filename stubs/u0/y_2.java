package u0;

/** Stand-in for Compose UI's MeasurePolicy, named by the layout it measures. */
public class y_2 {
    public final String kind;

    public y_2(String kind) {
        this.kind = kind;
    }
}
