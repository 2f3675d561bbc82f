package S4;

/**
 * Stand-in for Flutter's MethodChannel.Result (the engine is a host that can't be had here):
 * a is error, b is success, c is not implemented.
 */
public interface o_2 {
    void a(String errorCode, String message, Object details);

    void b(Object result);

    void c();
}
