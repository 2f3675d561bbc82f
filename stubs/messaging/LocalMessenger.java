package messaging;

import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import J4.BinaryReply;

/**
 * Stand-in for the Flutter engine's messenger, in process. The Dart side is played by whoever
 * registers a Dart handler for a channel; with none, a message is answered null (not implemented),
 * as Flutter does.
 */
public final class LocalMessenger implements BinaryMessenger {
    private final Map<String, MessageHandler> platformHandlers = new ConcurrentHashMap<>();
    private final Map<String, MessageHandler> dartHandlers = new ConcurrentHashMap<>();

    @Override
    public void send(String channel, ByteBuffer message) {
        send(channel, message, null);
    }

    @Override
    public void send(String channel, ByteBuffer message, BinaryReply reply) {
        deliver(dartHandlers.get(channel), message, reply);
    }

    @Override
    public void setMessageHandler(String channel, MessageHandler handler) {
        if (handler == null) {
            platformHandlers.remove(channel);
        } else {
            platformHandlers.put(channel, handler);
        }
    }

    /** Dart side: receives what the app sends on channel. */
    public void setDartHandler(String channel, MessageHandler handler) {
        dartHandlers.put(channel, handler);
    }

    /** Dart side: sends a message to the app's handler for channel, synchronously. */
    public void dartSend(String channel, ByteBuffer message, BinaryReply reply) {
        deliver(platformHandlers.get(channel), message, reply);
    }

    private static void deliver(MessageHandler handler, ByteBuffer message, BinaryReply reply) {
        if (handler != null) {
            handler.onMessage(message, reply != null ? reply : r -> { });
        } else if (reply != null) {
            reply.reply(null);
        }
    }
}
