/*
 * Contract for scoring words against a target: a single pair score, a score per word, and the
 * best-ranked word.
 */
package similarity;

import java.util.Comparator;
import java.util.List;

public interface Matcher {
    double similarity(String s1, String s2);
    List<ScoredWord> rankAll(List<String> inputWords, String targetWord);
    ScoredWord findBest(List<String> inputWords, String targetWord);
    ScoredWord findBestWith(List<String> inputWords, String targetWord, Comparator<ScoredWord> comparator);
}
