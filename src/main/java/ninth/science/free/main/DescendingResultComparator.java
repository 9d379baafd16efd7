package ninth.science.free.main;

import java.util.Comparator;

final class DescendingResultComparator implements Comparator {
	final MainResults results;

	DescendingResultComparator(MainResults results) {
		this.results = results;
	}

	@Override
	public final int compare(Object first, Object second) {
		ScoreRecord record1 = (ScoreRecord) first;
		ScoreRecord record2 = (ScoreRecord) second;
		// Negated so the newest date sorts first; both records need non-null dates.
		return -record1.getDate().compareTo(record2.getDate());
	}
}
