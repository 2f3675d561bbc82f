package Q1;

/** Stand-in for Flutter's RestorationChannel: the restoration bytes the framework last sent. */
public class RestorationChannel {
    public byte[] data;
}
