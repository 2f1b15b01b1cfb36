/*
 * Encodes objects to a stream using per-class encoders gathered by Builder. Builder fills two maps
 * from direct registrations or a Configurator, and build copies them, together with the fallback,
 * into an ObjectEncoder. Each encode call then hands those maps to a fresh StreamEncoderContext
 * that writes to the given stream. Types with no registered encoder go to the fallback, which by
 * default throws an EncodingException naming the class.
 */
package encoding;

import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

public class ObjectEncoder {
    private final com.google.firebase.encoders.ObjectEncoder fallbackEncoder;
    private final Map objectEncoders;
    private final Map valueEncoders;

    ObjectEncoder(Map objectEncoders, Map valueEncoders, com.google.firebase.encoders.ObjectEncoder fallbackEncoder) {
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void encode(Object obj, OutputStream outputStream) throws IOException {
        // A new context per call means no encoding state carries over between calls; only the maps
        // and the fallback are shared.
        new StreamEncoderContext(outputStream, this.objectEncoders, this.valueEncoders, this.fallbackEncoder).encode(obj);
    }

    public byte[] encodeToBytes(Object obj) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            encode(obj, byteArrayOutputStream);
        } catch (IOException unused) {
            // The bytes written so far are returned.
        }
        return byteArrayOutputStream.toByteArray();
    }

    public static final class Builder implements com.google.firebase.encoders.config.EncoderConfig {
        /**
         * Default for types with no registered encoder; it never returns normally.
         */
        private static final com.google.firebase.encoders.ObjectEncoder DEFAULT_FALLBACK = (value, context) -> throwNoEncoder(value, (ObjectEncoderContext) context);
        private final Map objectEncoders;
        private final Map valueEncoders;
        private com.google.firebase.encoders.ObjectEncoder fallbackEncoder;

        private static void throwNoEncoder(Object obj, ObjectEncoderContext context) {
            throw new com.google.firebase.encoders.EncodingException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
        }

        public ObjectEncoder build() {
            // Copies the maps so registrations made on the builder after build do not reach the
            // built encoder.
            return new ObjectEncoder(new HashMap(this.objectEncoders), new HashMap(this.valueEncoders), this.fallbackEncoder);
        }

        public Builder configure(com.google.firebase.encoders.config.Configurator configurator) {
            // The configurator registers its encoders by calling back into this builder.
            configurator.a(this);
            return this;
        }

        @Override
        public Builder a(Class cls, com.google.firebase.encoders.ObjectEncoder encoder) {
            this.objectEncoders.put(cls, encoder);
            // Registering an object encoder drops any value encoder for the same class, and a
            // second registration for a class replaces the first.
            this.valueEncoders.remove(cls);
            return this;
        }

        public Builder() {
            this.objectEncoders = new HashMap();
            this.valueEncoders = new HashMap();
            this.fallbackEncoder = DEFAULT_FALLBACK;
        }
    }
}
