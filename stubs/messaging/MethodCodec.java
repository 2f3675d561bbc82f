package messaging;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.ByteBuffer;

/**
 * Stand-in for Flutter's StandardMethodCodec, as a plain round trip through Java serialization
 * (strings, numbers, booleans, byte arrays, lists and maps). A method call is {method, arguments};
 * a success envelope is {value}; an error envelope is {code, message, details}.
 */
public final class MethodCodec {
    public static final MethodCodec INSTANCE = new MethodCodec();

    public ByteBuffer encodeMethodCall(MethodCall call) {
        return encode(new Object[]{call.method, call.arguments});
    }

    public MethodCall decodeMethodCall(ByteBuffer message) {
        Object[] call = (Object[]) decode(message);
        return new MethodCall((String) call[0], call[1]);
    }

    public ByteBuffer encodeSuccessEnvelope(Object result) {
        return encode(new Object[]{result});
    }

    public ByteBuffer encodeError(String code, String message, Object details) {
        return encode(new Object[]{code, message, details});
    }

    /** One element: success value; three: error code, message and details. */
    public Object[] decodeEnvelope(ByteBuffer envelope) {
        return (Object[]) decode(envelope);
    }

    private static ByteBuffer encode(Serializable value) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(value);
        } catch (IOException e) {
            throw new IllegalArgumentException("Unsupported value", e);
        }
        ByteBuffer buffer = ByteBuffer.allocateDirect(bytes.size());
        buffer.put(bytes.toByteArray()).flip();
        return buffer;
    }

    private static Object decode(ByteBuffer buffer) {
        ByteBuffer view = buffer.duplicate();
        byte[] bytes = new byte[view.remaining()];
        view.get(bytes);
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalArgumentException("Message corrupted", e);
        }
    }
}
