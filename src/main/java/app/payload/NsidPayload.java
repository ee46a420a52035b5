package app.payload;

import text.QuantityFormatter;

import util.ByteFormatter;

import java.nio.charset.StandardCharsets;

public final class NsidPayload extends Payload {
    static {
        // Builds one empty instance when the class loads and then discards it.
        new NsidPayload(new byte[0]);
    }

    public NsidPayload(byte[] data) {
        // Uses the base constructor, so every instance has code 3.
        super(data);
    }

    @Override // app.payload.Payload
    public final StringBuilder formatData() {
        return ByteFormatter.format(this.data);
    }

    @Override // app.payload.Payload
    public final Options.Type getType() {
        return Options.Type.NSID;
    }

    @Override // app.payload.Payload
    public final CharSequence toText() {
        // Decodes the bytes as US-ASCII, so bytes above 0x7F become replacement characters.
        return QuantityFormatter.newBuilder(Options.Type.NSID + ": ").append(new String(this.data, StandardCharsets.US_ASCII)).toString();
    }
}
