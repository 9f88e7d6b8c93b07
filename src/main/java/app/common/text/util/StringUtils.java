package app.common.text.util;

/**
 * Small string and StringBuilder helpers.
 */
public class StringUtils {

    /** text followed by String.valueOf(value). */
    public static String concat(String text, Object value) {
        return text + value;
    }

    /** Appends every part to builder, in order, and returns the result. */
    public static String joinUrl(StringBuilder builder, String... parts) {
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    /** A new builder holding text, ready for more appends. */
    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }

    /**
     * The name without its extension, followed by separator, ready for a new extension: "memo" or
     * "memo.mp3" with "." both give "memo.".
     */
    public static StringBuilder stripExtension(String name, String separator) {
        int index = name.lastIndexOf(separator);
        return newBuilder(index >= 0 ? name.substring(0, index) : name).append(separator);
    }
}
