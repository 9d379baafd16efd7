package ninth.science.free.main;

import java.util.Date;

public final class ScoreRecord 
{
	private Date date;
	private float score;
	private String chapter;
	private String scoreText;
	
	/**
	 * Note the argument order: scoreText comes before chapter. Fields are never changed after
	 * construction.
	 */
	public ScoreRecord(Date date, float score, String scoreText, String chapter) {
		this.date = date;
		this.score = score;
		this.chapter = chapter;
		this.scoreText = scoreText;
	}
		
	public final String getScoreText() {
		return scoreText;
	}
	
	public final Date getDate() {
		return date;
	}
	
	public final float getScore() {
		return score;
	}
	
	public final String getChapter() {
		return chapter;
	}
}
