/*
 * Applies one SimilarityStrategy to lists of words: rankAll scores each word against the target in
 * input order, and findBestWith sorts that fresh list with a comparator and takes its first entry.
 */
package similarity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class StrategyMatcher implements Matcher {
    private SimilarityStrategy strategy;

    public StrategyMatcher(SimilarityStrategy strategy) {
        this.strategy = strategy;
    }

    @Override
    public double similarity(String s1, String s2) {
        return strategy.similarity(s1, s2);
    }

    @Override
    public List<ScoredWord> rankAll(List<String> inputWords, String targetWord) {
        var result = new ArrayList<ScoredWord>();
        for (var s : inputWords) {
            var score = strategy.similarity(s, targetWord);
            result.add(new ScoredWord(s, score));
        }
        return result;
    }

    @Override
    public ScoredWord findBest(List<String> inputWords, String targetWord) {
        return findBestWith(inputWords, targetWord, new ScoreComparator());
    }

    @Override
    public ScoredWord findBestWith(List<String> inputWords, String targetWord, Comparator<ScoredWord> comparator) {
        // An empty list yields null rather than a word.
        if (inputWords.size() == 0) return null;
        List<ScoredWord> sortedList = rankAll(inputWords, targetWord);
        // Collections.sort is stable, so with ScoreComparator a tie goes to the word listed first;
        // the caller's list is not reordered.
        Collections.sort(sortedList, comparator);
        return sortedList.get(0);
    }
}
