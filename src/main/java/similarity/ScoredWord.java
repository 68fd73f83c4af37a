/*
 * Pairs a word with its similarity score; equality needs the same key and exactly the same score.
 */
package similarity;

public class ScoredWord {
    private String key;
    private double score;

    public ScoredWord(String key, double score) {
        this.key = key;
        this.score = score;
    }

    public String getKey() {
        return this.key;
    }

    public double getScore() {
        return this.score;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null || obj.getClass() != this.getClass()) return false;
        ScoredWord other = (ScoredWord)obj;
        return this.key.equals(other.key) && this.score == other.score;
    }

    @Override
    public int hashCode() {
        // Equal objects hash alike because the score term comes from the score alone, truncated
        // after scaling by one million.
        int hash = 253;
        hash += this.key.hashCode();
        hash = hash * 23 + (int)(this.score * 1000000);
        return hash;
    }
}
