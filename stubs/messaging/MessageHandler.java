package messaging;

import java.nio.ByteBuffer;

/** Stand-in for Flutter's BinaryMessenger.BinaryMessageHandler. */
public interface MessageHandler {
    void onMessage(ByteBuffer message, J4.g_2 reply);
}
