/*
 * Serializable wrapper that compiles a regular expression once and tests whole inputs against it.
 */
package unnamed;

import java.io.Serializable;
import java.util.regex.Pattern;

public final class PatternValidator implements Serializable {
    public final Pattern pattern;

    public PatternValidator(String regex) {
        // An invalid regex makes the constructor throw PatternSyntaxException.
        Pattern compile = Pattern.compile(regex);
        this.pattern = compile;
    }

    public final boolean matches(CharSequence input) {
        // Succeeds only if the whole input matches; a match on a prefix or substring alone fails.
        return this.pattern.matcher(input).matches();
    }

    @Override
    public final String toString() {
        String pattern = this.pattern.toString();
        return pattern;
    }
}
