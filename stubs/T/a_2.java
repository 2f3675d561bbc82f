package T;

/** Stand-in for Compose's ComposableLambda: forwards to the lambda it wraps. */
public final class a_2 implements o5.e_2, o5.f_2 {
    public final int key;
    public final Object lambda;

    public a_2(int key, Object lambda) {
        this.key = key;
        this.lambda = lambda;
    }

    @Override
    public Object h(Object composer, Object changed) {
        return ((o5.e_2) lambda).h(composer, changed);
    }

    @Override
    public Object f(Object scope, Object composer, Object changed) {
        return ((o5.f_2) lambda).f(scope, composer, changed);
    }
}
