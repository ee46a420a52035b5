package app.payload;

import util.ByteFormatter;

public final class UnknownPayload extends Payload {
    public UnknownPayload(byte[] data, int code) {
        super(data, code);
    }

    @Override // app.payload.Payload
    public final StringBuilder formatData() {
        return ByteFormatter.format(this.data);
    }

    @Override // app.payload.Payload
    public final Options.Type getType() {
        return Options.Type.UNKNOWN;
    }

    @Override // app.payload.Payload
    public final CharSequence toText() {
        // This returns the same ByteFormatter output as formatData(); only the code passed in
        // differs between instances.
        return ByteFormatter.format(this.data);
    }
}
