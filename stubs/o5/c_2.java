package o5;

/** Kotlin's Function1 under the name the code uses. */
public interface c_2 extends kotlin.jvm.functions.Function1<Object, Object> {
    Object j(Object first);

    @Override
    default Object invoke(Object first) {
        return j(first);
    }
}
