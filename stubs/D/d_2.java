package D;

/** Stand-in for Compose's RoundedCornerShape: a corner radius in dp, or a percent. */
public final class d_2 implements N1.m_2 {
    public final float radius;
    public final boolean percent;

    public d_2(float radius, boolean percent) {
        this.radius = radius;
        this.percent = percent;
    }

    @Override
    public String toString() {
        return "RoundedCornerShape(" + radius + (percent ? "%" : "dp") + ")";
    }
}
