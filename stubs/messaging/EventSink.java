package messaging;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import bridge.EventChannel;
import bridge.StreamRequestHandler;

/**
 * Stand-in for Flutter's BinaryMessenger sink: sends each event to the Dart side while the stream has
 * not ended and this sink is still the channel's active one.
 */
public final class EventSink implements S4.EventSink {
    public final AtomicBoolean ended = new AtomicBoolean();
    public final StreamRequestHandler binding;

    public EventSink(StreamRequestHandler binding) {
        this.binding = binding;
    }

    @Override
    public void success(Object event) {
        if (!ended.get() && ((AtomicReference<?>) binding.activeSink).get() == this) {
            EventChannel channel = (EventChannel) binding.channel;
            ((BinaryMessenger) channel.messenger).send((String) channel.name, ((MethodCodec) channel.codec).encodeSuccessEnvelope(event));
        }
    }
}
