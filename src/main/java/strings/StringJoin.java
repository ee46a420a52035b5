package strings;

/** Joins five texts in order (the compiler's outlined string concatenation). */
public final class StringJoin {
    private StringJoin() {}

    public static String concat(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }
}
