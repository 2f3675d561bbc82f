package messaging;

import java.nio.ByteBuffer;
import J4.BinaryReply;

/** Stand-in for Flutter's BinaryMessenger: named channels carrying encoded messages. */
public interface BinaryMessenger {
    void send(String channel, ByteBuffer message);

    void send(String channel, ByteBuffer message, BinaryReply reply);

    void setMessageHandler(String channel, MessageHandler handler);
}
