package S4;

/**
 * Stand-in for Flutter's MethodChannel.Result (the engine is a host that can't be had here):
 * a call's answer: success, error or not implemented.
 */
public interface Result {
    void error(String errorCode, String message, Object details);

    void success(Object result);

    void notImplemented();
}
