package transform;

import java.util.ArrayList;

import options.Options;
import text.identifiers.Identifier;

/**
 * The transform step that FileLogWriter's merged Callback face names (R8 joined it into the audit
 * writer; its library is not identified): a callback that turns an identifier and options into a
 * result, and the result, which keeps what it was made from.
 */
public interface Transform {
    interface Callback {
        Result transform(Identifier identifier, Options options);
    }

    final class Result {
        public final Transformer transformer;
        public final Identifier identifier;
        public final Options options;
        public final ArrayList<?> items;

        public Result(Transformer transformer, Identifier identifier, Options options, ArrayList<?> items) {
            this.transformer = transformer;
            this.identifier = identifier;
            this.options = options;
            this.items = items;
        }
    }
}
