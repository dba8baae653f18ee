/*
 * Wraps a Locale so that equality, hashing and text all go through its BCP 47 language tag, so two
 * holders are equal whenever their tags match, even if the Locale objects differ.
 */
package unnamed;

import java.util.Locale;

public final class LocaleHolder {
    public final Locale locale;

    public LocaleHolder(Locale locale) {
        this.locale = locale;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        if (!(other instanceof LocaleHolder)) {
            return false;
        }
        if (this == other) {
            return true;
        }
        // Tags are compared instead of Locale objects; hashCode hashes the same tag, so equal
        // holders always hash alike.
        String myTag = this.locale.toLanguageTag();
        String otherTag = ((LocaleHolder) other).locale.toLanguageTag();
        return SharedHelpers.areEqual(myTag, otherTag);
    }

    @Override
    public final int hashCode() {
        return this.locale.toLanguageTag().hashCode();
    }

    @Override
    public final String toString() {
        return this.locale.toLanguageTag();
    }
}
