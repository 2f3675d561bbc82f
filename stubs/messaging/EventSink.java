package messaging;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import bridge.ChannelBinding;
import bridge.StreamRequestHandler;

/**
 * Stand-in for Flutter's EventChannel sink: sends each event to the Dart side while the stream has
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
        if (!ended.get() && ((AtomicReference<?>) binding.data).get() == this) {
            ChannelBinding channel = (ChannelBinding) binding.link;
            ((EventChannel) channel.messenger).send((String) channel.data, ((ErrorEncoder) channel.link).b(event));
        }
    }
}
