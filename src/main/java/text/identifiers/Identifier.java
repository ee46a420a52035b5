package text.identifiers;

/** The identifier a Transform.Callback is asked about (see transform.Transform). */
public class Identifier {
}
