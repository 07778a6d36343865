/*
 * Argument checks that throw with a message built by String.format(msgFormat, args). The format is
 * applied only when the check fails.
 */
package media.mp4.parser.video.editor;

final class Preconditions {

    static void requireNonNull(Object input, String msgFormat, Object... args) {
        if (input == null) {
            throw new NullPointerException(String.format(msgFormat, args));
        }
    }

    static void checkArgument(boolean satisfied, String msgFormat, Object... args) {
        if (!satisfied) {
            throw new IllegalArgumentException(String.format(msgFormat, args));
        }
    }
}
