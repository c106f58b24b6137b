// Stand-in for the runtime's string helpers.
package text;

public final class StringsKt {
    public static boolean isBlank(CharSequence text) {
        return text.chars().allMatch(Character::isWhitespace);
    }
}
