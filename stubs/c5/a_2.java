package c5;

/** Kotlin's AbstractCollection under the name the code uses. */
public abstract class a_2<E> extends java.util.AbstractCollection<E> {
}
