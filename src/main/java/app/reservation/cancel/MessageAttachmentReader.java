/*
 * Reads a JSON object into a B_2 built from a filename and Base64-decoded contents, and also acts
 * as a Smack stanza predicate that defers to ChatMarkersManager.a on the cast Message.
 * buildRequest wraps a name, signature and class in a u_2 and hands it to the given D_2's f.
 */
package app.reservation.cancel;

import Qa.D_2;
import Qa.u_2;

import android.util.Base64;
import android.util.JsonReader;

import java.io.IOException;

import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.util.Predicate;
import org.jivesoftware.smackx.chat_markers.ChatMarkersManager;

import w8.B_2;

public final class MessageAttachmentReader implements Predicate, x8.a_2.a_3 {
    @Override
    public Object a(JsonReader jsonReader) throws IOException {
        byte[] contents = null;
        String filename = null;
        jsonReader.beginObject();
        // Keys may come in any order and unknown ones are skipped; if a key repeats, its last
        // value wins.
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            nextName.getClass();
            if (nextName.equals("filename")) {
                filename = jsonReader.nextString();
                if (filename == null) {
                    throw new NullPointerException("Null filename");
                }
            } else if (nextName.equals("contents")) {
                // 2 = Base64.NO_WRAP
                contents = Base64.decode(jsonReader.nextString(), 2);
                if (contents == null) {
                    throw new NullPointerException("Null contents");
                }
            } else {
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        // Names every missing field at once: with neither key present the message becomes "Missing
        // required properties: filename contents".
        String missing = filename == null ? " filename" : "";
        if (contents == null) {
            missing = missing.concat(" contents");
        }
        if (missing.isEmpty()) {
            return new B_2(filename, contents);
        }
        throw new IllegalStateException("Missing required properties:".concat(missing));
    }

    @Override
    public boolean test(Object stanza) {
        // Casts without a check, so a stanza that is not a Message throws ClassCastException.
        return ChatMarkersManager.a((Message) stanza);
    }

    public static Xa.i_2 buildRequest(Class cls, String name, String signature, D_2 factory) {
        return factory.f(new u_2(name, signature, cls));
    }
}
