package J4;

import java.nio.ByteBuffer;

/** Stand-in for Flutter's BinaryMessenger.BinaryReply: a null reply means not implemented. */
public interface BinaryReply {
    void reply(ByteBuffer reply);
}
