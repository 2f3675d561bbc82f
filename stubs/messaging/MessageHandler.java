package messaging;

import java.nio.ByteBuffer;
import J4.BinaryReply;

/** Stand-in for Flutter's BinaryMessenger.BinaryMessageHandler. */
public interface MessageHandler {
    void onMessage(ByteBuffer message, BinaryReply reply);
}
