/*
 * Scores two strings with the Jaro measure, ignoring case: matchCharacters collects window-limited
 * matches in each direction, countTranspositions compares the two match strings, and similarity
 * averages three ratios.
 */
package similarity;

public class JaroMetric implements SimilarityStrategy {
    /**
     * Returns, in shortString order, each character that finds an unused equal character in
     * longString within the window; a used position is overwritten with '*' on a copy so it cannot
     * match twice.
     */
    private String matchCharacters(String shortString, String longString, int maxMatchDistance) {
        var matchStringBuilder = new StringBuilder();
        var tempLongStringBuilder = new StringBuilder(longString);
        for (int i = 0; i < shortString.length(); ++i) {
            var currentChar = shortString.charAt(i);
            int minIndex = Math.max(0, i - maxMatchDistance);
            var found = false;
            // The window runs from i - maxMatchDistance to i + maxMatchDistance, both included,
            // clipped to longString, so both directions use the same window.
            for (int j = minIndex; !found && j < Math.min(i + maxMatchDistance + 1, longString.length()); ++j) {
                if (tempLongStringBuilder.charAt(j) == currentChar) {
                    matchStringBuilder.append(currentChar);
                    tempLongStringBuilder.setCharAt(j, '*');
                    found = true;
                }
            }
        }
        return matchStringBuilder.toString();
    }

    /**
     * Counts positions where the two equal-length match strings differ and halves the count, since
     * each swapped pair shows up as two mismatches.
     */
    private int countTranspositions(String string1, String string2) {
        var transpositions = 0;
        for (int i = 0; i < string1.length(); ++i) {
            var ch1 = string1.charAt(i);
            var ch2 = string2.charAt(i);
            transpositions += ch1 != ch2 ? 1 : 0;
        }
        return transpositions / 2;
    }

    @Override
    public double similarity(String s1, String s2) {
        String shortString;
        String longString;
        if (s1.length() > s2.length()) {
            shortString = s2.toLowerCase();
            longString = s1.toLowerCase();
        }
        else {
            shortString = s1.toLowerCase();
            longString = s2.toLowerCase();
        }

        // Example: "MARTHA" against "MARHTA" gives window 4, match strings "martha" and "marhta",
        // two mismatches so one transposition, and (6/6 + 6/6 + 5/6) / 3 = 0.944.
        var maxMatchDistance = shortString.length() / 2 + 1;
        var match1String = matchCharacters(shortString, longString, maxMatchDistance);
        var match2String = matchCharacters(longString, shortString, maxMatchDistance);

        // Empty inputs, including two empty strings, score 0.
        if (match1String.length() == 0 || match2String.length() == 0) return 0.0d;

        if (match1String.length() != match2String.length()) return 0.0d;

        var matches = match1String.length();
        var transpositions = countTranspositions(match1String, match2String);
        return ((double) matches / shortString.length()
                + (double) match2String.length() / longString.length()
                + ((double) (matches - transpositions) / matches)) / 3;
    }
}
