package text;

/** Joins two texts (the compiler's outlined string concatenation). */
public final class TextJoin {
    private TextJoin() {}

    public static String concat(String first, String second) {
        return first + second;
    }
}
