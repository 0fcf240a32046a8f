/*
 * One leaderboard entry whose natural ordering puts higher scores first.
 */
package com.meldebex.meldebex.redbox;

public class ScoreEntry implements Comparable {
    private String id;
    private String playerName;
    private int score;
    private String rank;

    public ScoreEntry(String id, int score, String playerName, String rank) {
        this.id = id;
        this.playerName = playerName;
        this.score = score;
        this.rank = rank;

    }

    public int compareScore(ScoreEntry other) {

        // Negative when this score is higher. For example, this 50 and other 30 gives -20, so an
        // ascending sort lists scores from highest to lowest.
        return (other.getScore() - this.score);
    }

    public String getPlayerName() {
        return playerName;
    }

    public int getScore() {
        return score;
    }

    @Override
    public int compareTo(Object o) {
        // Throws ClassCastException if o is not a ScoreEntry.
        ScoreEntry other = (ScoreEntry)o;
        return compareScore(other);
    }
}
