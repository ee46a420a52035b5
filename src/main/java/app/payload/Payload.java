/*
 * Base for option payloads that holds the raw bytes, a numeric code and the byte count. Subclasses
 * supply the type and the text, and toString computes that text once and keeps it.
 */
package app.payload;

import org.minidns.edns.Edns;

public abstract class Payload {
    public final byte[] data;
    public final int code;
    public final int length;

    public String cachedString;

    public String label;

    public Payload(byte[] data, int code) {
        this.code = code;
        this.length = data.length;
        this.data = data;
    }

    public abstract StringBuilder formatData();

    public abstract Edns.OptionCode getType();

    public abstract CharSequence toText();

    /**
     * The first call stores the toText result, and later calls return it even if the bytes in data
     * have been changed since.
     */
    public final String toString() {
        if (this.cachedString == null) {
            this.cachedString = toText().toString();
        }
        return this.cachedString;
    }

    public Payload(byte[] data) {
        // Touches the type enum before the fixed code 3 is stored.
        Edns.OptionCode type = Edns.OptionCode.UNKNOWN;
        this.code = 3;
        this.length = data.length;
        this.data = data;
    }
}
