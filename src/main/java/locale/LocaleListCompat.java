/*
 * Wraps a platform locale list behind LocaleListInterface, builds lists from comma-separated
 * language tags, and matches locales by language, pseudo-locale, script and country. Equality,
 * hashing and text all delegate to the wrapped list.
 */
package locale;

import android.os.LocaleList;

import java.util.Locale;

import localeutil.ScriptResolver;

public final class LocaleListCompat {
    public final LocaleListInterface impl;

    /**
     * A shared instance returned for null or empty tag strings, built from a list with no locales.
     */
    public static final LocaleListCompat EMPTY =
            new LocaleListCompat(new LocaleListWrapper(LocaleListHelper.create()));

    public LocaleListCompat(LocaleListWrapper impl) {
        this.impl = impl;
    }

    public static LocaleListCompat fromLanguageTags(String list) {
        if (list == null || list.isEmpty()) {
            return EMPTY;
        }

        // The -1 limit keeps trailing empty pieces, so "en,fr," gives three tags and three
        // locales, not two.
        final String[] tags = list.split(",", -1);
        final Locale[] locales = new Locale[tags.length];
        for (int i = 0; i < tags.length; i++) {
            // Each tag is parsed on its own, with no trimming, so a space after a comma stays part
            // of the next tag.
            locales[i] = LocaleMatcher.parseLanguageTag(tags[i]);
        }

        final LocaleList list2 = LocaleListHelper.create(locales);
        return new LocaleListCompat(new LocaleListWrapper(list2));
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof LocaleListCompat) {
            final LocaleListCompat localeList = (LocaleListCompat) other;
            // Two instances are equal exactly when their wrapped interfaces are equal, which
            // compares the underlying platform lists.
            return impl.equals(localeList.impl);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return impl.hashCode();
    }

    @Override
    public final String toString() {
        return impl.toString();
    }

    public static final class LocaleListHelper {

        public static LocaleList create(Locale... locales) {
            return new LocaleList(locales);
        }

        public static LocaleList getAdjustedDefault() {
            return LocaleList.getAdjustedDefault();
        }

        public static LocaleList getDefault() {
            return LocaleList.getDefault();
        }
    }

    public static final class LocaleMatcher {

        /**
         * The pseudo-locales en-XA and ar-XB, which only ever match themselves.
         */
        public static final Locale[] pseudoLocales =
                new Locale[]{new Locale("en", "XA"), new Locale("ar", "XB")};

        public static Locale parseLanguageTag(String locale) {
            return Locale.forLanguageTag(locale);
        }

        /**
         * Exact equality matches first. Different languages never match, and a pseudo-locale on
         * either side fails unless it was exactly equal. After that, if the range has no resolved
         * script, its country decides: with a range of fr and a locale of fr-CA, the empty country
         * matches, but fr-FR against fr-CA does not. Otherwise the resolved scripts of both
         * locales must be equal.
         */
        public static boolean matchesLocale(Locale languageRange, Locale locale) {
            if (languageRange.equals(locale)) {
                return true;
            }

            if (!languageRange.getLanguage().equals(locale.getLanguage())) {
                return false;
            }

            for (final Locale pseudo : pseudoLocales) {
                if (pseudo.equals(languageRange)) {
                    return false;
                }
            }

            // The loop does not break early, but a single hit is enough to reject.
            boolean isPseudo = false;
            for (final Locale pseudo : pseudoLocales) {
                if (pseudo.equals(locale)) {
                    isPseudo = true;
                }
            }

            if (isPseudo) {
                return false;
            }

            final String subtagsA =
                    ScriptResolver.getScript(ScriptResolver.maximize(ScriptResolver.wrap(languageRange)));
            if (subtagsA.isEmpty()) {
                final String country = languageRange.getCountry();
                return country.isEmpty() || country.equals(locale.getCountry());
            }

            // The locale's script is only resolved when the range has one to compare against.
            final String subtagsB =
                    ScriptResolver.getScript(ScriptResolver.maximize(ScriptResolver.wrap(locale)));
            return subtagsA.equals(subtagsB);
        }
    }
}
