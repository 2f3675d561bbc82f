/*
 * Holds one shared T.a_2 built around the FloatContentComposable singleton.
 */
package app.clipboard2;

public abstract class FloatComposeHolder {
    public static final T.a_2 composable = new T.a_2(99243873, false, FloatContentComposable.INSTANCE);
}
