/*
 * Wraps raw option bytes as a payload whose type is always NSID, built through the base
 * constructor that fixes the code at 3; toText reads the bytes as US-ASCII, while formatData gives
 * them in hex.
 */
package app.payload;

import org.minidns.edns.Edns;
import org.minidns.util.Hex;

import java.nio.charset.StandardCharsets;

public final class NsidPayload extends Payload {
    static {
        new NsidPayload(new byte[0]);
    }

    public NsidPayload(byte[] data) {
        super(data);
    }

    @Override // app.payload.Payload
    public final StringBuilder formatData() {
        return Hex.from(this.data);
    }

    @Override // app.payload.Payload
    public final Edns.OptionCode getType() {
        return Edns.OptionCode.NSID;
    }

    @Override // app.payload.Payload
    public final CharSequence toText() {
        return new StringBuilder(Edns.OptionCode.NSID + ": ").append(new String(this.data, StandardCharsets.US_ASCII)).toString();
    }
}
