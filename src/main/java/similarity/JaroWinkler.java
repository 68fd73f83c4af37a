/*
 * Adds the Winkler prefix bonus to the Jaro score: up to four shared leading characters, case
 * ignored, each lift the score toward 1 by scalingFactor of the remaining gap.
 */
package similarity;

public class JaroWinkler extends JaroMetric implements SimilarityStrategy {
    private final double defaultScalingFactor = 0.1;
    private double scalingFactor;

    /**
     * Factors above 0.25 are capped at 0.25.
     */
    public JaroWinkler(double scalingFactor) {
        this.scalingFactor = scalingFactor > 0.25 ? 0.25 : scalingFactor;
    }

    public JaroWinkler() {
        this.scalingFactor = defaultScalingFactor;
    }

    private int commonPrefixLength(String s1, String s2) {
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

        // Counting stops at the first differing character.
        var commonPrefixLength = 0;
        for (var i = 0; i < shortString.length(); ++i)
            if (shortString.charAt(i) == longString.charAt(i)) ++commonPrefixLength;
            else break;

        return commonPrefixLength > 4 ? 4 : commonPrefixLength;
    }

    @Override
    public double similarity(String s1, String s2) {
        var jaroDistance = super.similarity(s1, s2);
        int commonPrefixLength = commonPrefixLength(s1, s2);
        // Example: "MARTHA" and "MARHTA" share "mar", so 0.944 + 0.1 * 3 * 0.056 ≈ 0.961.
        return jaroDistance + scalingFactor * commonPrefixLength * (1.0 - jaroDistance);
    }
}
