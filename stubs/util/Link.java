package util;

/** Stand-in for a work library's link from a request to its scope. */
public class Link {
    public Object target;
}
