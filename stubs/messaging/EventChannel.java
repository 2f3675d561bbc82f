package messaging;

import java.nio.ByteBuffer;

/** Stand-in for Flutter's BinaryMessenger: named channels carrying encoded messages. */
public interface EventChannel {
    void send(String channel, ByteBuffer message);

    void send(String channel, ByteBuffer message, J4.g_2 reply);

    void setMessageHandler(String channel, MessageHandler handler);
}
