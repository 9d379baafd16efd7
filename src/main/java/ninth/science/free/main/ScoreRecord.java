package ninth.science.free.main;

import java.util.Date;

public final class ScoreRecord 
{
	private Date date;
	private float score;
	private String title;
	private String subject;
	
	/**
	 * Note the argument order: subject comes before title. Fields are never changed after
	 * construction.
	 */
	public ScoreRecord(Date date, float score, String subject, String title) {
		this.date = date;
		this.score = score;
		this.title = title;
		this.subject = subject;
	}
		
	public final String getScoreText() {
		return subject;
	}
	
	public final Date getDate() {
		return date;
	}
	
	public final float getScore() {
		return score;
	}
	
	public final String getChapter() {
		return title;
	}
}
