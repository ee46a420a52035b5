package transform;

import java.util.ArrayList;

import options.Options;
import text.identifiers.Identifier;

/** Makes a transform's result from the transformer, the identifier, the options and the items. */
public class Transformer {
    public static Transform.Result create(Transformer transformer, Identifier identifier, Options options, ArrayList<?> items) {
        return new Transform.Result(transformer, identifier, options, items);
    }
}
