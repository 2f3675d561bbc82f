package functions;

/** Kotlin's Function2 under the name the code uses, so its lambdas go straight to kotlinx. */
public interface Function2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
