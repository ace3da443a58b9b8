package util;

/**
 * String concatenation as the compiler writes it, used by the data binding mapper's messages.
 */
public final class StringBuilderFactory {
    private StringBuilderFactory() {
    }

    public static String concat(String prefix, Object value) {
        return prefix + value;
    }
}
