/*
 * Payload for any option code without its own class: it keeps the caller's code, reports the
 * UNKNOWN type, and renders both formatData and toText as the hex form of the bytes.
 */
package app.payload;

import org.minidns.edns.Edns;
import org.minidns.util.Hex;

public final class UnknownPayload extends Payload {
    public UnknownPayload(byte[] data, int code) {
        super(data, code);
    }

    @Override // app.payload.Payload
    public final StringBuilder formatData() {
        return Hex.from(this.data);
    }

    @Override // app.payload.Payload
    public final Edns.OptionCode getType() {
        return Edns.OptionCode.UNKNOWN;
    }

    @Override // app.payload.Payload
    public final CharSequence toText() {
        return Hex.from(this.data);
    }
}
