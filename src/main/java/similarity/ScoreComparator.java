/*
 * Orders scored words by score, highest first, so sorting with it puts the best match at index 0.
 */
package similarity;

import java.util.Comparator;

public class ScoreComparator implements Comparator<ScoredWord> {
    @Override
    public int compare(ScoredWord x, ScoredWord y) {
        double a = x.getScore();
        double b = y.getScore();
        // Sort in decreasing order.
        return Double.compare(b, a);
    }
}
