package actions;

/** Told to redraw after a clip's top flag was flipped back. */
public interface Refresher {
    void refresh();
}
