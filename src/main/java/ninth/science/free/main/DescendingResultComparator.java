/*
 * Orders ScoreRecord objects newest first by negating the ascending comparison of their dates.
 */
package ninth.science.free.main;

import java.util.Comparator;

final class DescendingResultComparator implements Comparator<ScoreRecord> {
	final MainResults results;

	DescendingResultComparator(MainResults results) {
		this.results = results;
	}

	@Override
	public final int compare(ScoreRecord first, ScoreRecord second) {
		return -first.getDate().compareTo(second.getDate());
	}
}
