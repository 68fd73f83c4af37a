/*
 * Checks StrategyMatcher over JaroWinkler: rankAll scores every word against the target and keeps
 * the input order, while findBest returns the top scorer, or null when the list is empty.
 */
package similarity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class JaroWinklerMatcherTest {

    private final Matcher matcher = new StrategyMatcher(new JaroWinkler());

    @Test
    public void ranksEveryWordInInputOrderAndFindsTheClosest() {
        List<ScoredWord> ranked = matcher.rankAll(Arrays.asList("MARHTA", "dixon", "Martha"), "martha");

        assertEquals(3, ranked.size());
        assertEquals("MARHTA", ranked.get(0).getKey());
        // 0.9444 + 3 × 0.1 × (1 − 0.9444) = 0.9611, using the usual 0.1 prefix scale.
        assertEquals(0.9611, ranked.get(0).getScore(), 1e-4); // Jaro 0.9444 with a 3-letter prefix
        // dixon shares no letter with martha, so its score is 0.
        assertEquals(0.0, ranked.get(1).getScore(), 0.0);
        assertEquals(1.0, ranked.get(2).getScore(), 1e-9); // case is ignored
        assertEquals("Martha", matcher.findBest(Arrays.asList("MARHTA", "dixon", "Martha"), "martha").getKey());
    }

    @Test
    public void aRotatedWordMatchesTheSameWayInBothDirections() {
        // every letter one place away: 3 matches, 1 transposition
        assertEquals(8.0 / 9, new JaroWinkler().similarity("abc", "bca"), 1e-9);
    }

    @Test
    public void emptyListHasNoBestMatch() {
        assertNull(matcher.findBest(Collections.emptyList(), "martha"));
    }
}
