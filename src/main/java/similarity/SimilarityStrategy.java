package similarity;

// Scores how similar two strings are.
public interface SimilarityStrategy {
    /**
     * Both implementations here ignore case, and a higher result means more alike.
     */
    double similarity(String s1, String s2);
}
