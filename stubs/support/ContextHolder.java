package support;

/** Stand-in for ACRA's holder of the reporting context. */
public class ContextHolder {
    public Object context;
}
