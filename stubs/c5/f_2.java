package c5;

/** Kotlin's AbstractMap under the name the code uses. */
public abstract class f_2<K, V> extends java.util.AbstractMap<K, V> {
}
