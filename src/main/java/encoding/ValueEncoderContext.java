/*
 * Writes exactly one string or boolean per field for a StreamEncoderContext. The parent first
 * calls setContext with a field descriptor and a null-handling flag; an encoder then calls c or d,
 * which forwards the value with that descriptor to the parent's writeString or writeBoolean.
 */
package encoding;


import java.io.IOException;

class ValueEncoderContext implements com.google.firebase.encoders.ValueEncoderContext {
    private com.google.firebase.encoders.FieldDescriptor encoderCtx;
    private final StreamEncoderContext parent;
    private boolean committed = false;
    /**
     * Passed unchanged to the parent's write calls; this class does not act on it.
     */
    private boolean ignoreNulls = false;

    ValueEncoderContext(StreamEncoderContext parent) {
        this.parent = parent;
    }

    // Only one value may be encoded per context.
    private void ensureNotCommitted() {
        if (this.committed) {
            throw new com.google.firebase.encoders.EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        this.committed = true;
    }

    void setContext(com.google.firebase.encoders.FieldDescriptor descriptor, boolean z) {
        // Clearing committed re-arms the context so one instance can be reused field after field;
        // a second write before the next setContext throws.
        this.committed = false;
        this.encoderCtx = descriptor;
        this.ignoreNulls = z;
    }

    @Override
    public com.google.firebase.encoders.ValueEncoderContext c(String str) throws IOException {
        ensureNotCommitted();
        this.parent.writeString(this.encoderCtx, str, this.ignoreNulls);
        return this;
    }

    @Override
    public com.google.firebase.encoders.ValueEncoderContext d(boolean z) throws IOException {
        ensureNotCommitted();
        this.parent.writeBoolean(this.encoderCtx, z, this.ignoreNulls);
        return this;
    }
}
