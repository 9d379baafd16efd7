/*
 * Wraps the quiz SQLite database with queries that return rows flattened into strings, with their
 * fields joined by sep. open must run before any query, since it sets db. Subject and chapter
 * names select one sub_chap row, and that row's id then keys the sylabus questions and the stored
 * results.
 */
package almeza.dataHandler;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;

public final class QuizDatabase {

	
	private SQLiteDatabase db;
	private QuizDbHelper dbHelper;
	/**
	 * This is the field joiner for every returned string, so callers must split on the same three
	 * characters.
	 */
	private String sep="%&%";
	
	public QuizDatabase(Context context) {
		dbHelper = new QuizDbHelper(context);
	}

	public void open() {
		Log.d("try", "connecting");
		db = dbHelper.getWritableDatabase();
		Log.d("try", "connected");
	}

	public void close() {
		dbHelper.close();
	}

	public ArrayList<String> getSubjects() {
		ArrayList<String> a = new ArrayList<String>();
		String p;
		Cursor curs = db.query("sub_chap", new String[] { "subject" }, null,
				null, null, null, null);
		
		curs.moveToFirst();
		Log.d("try","count = "+curs.getColumnName(0));
		while (!curs.isAfterLast())
		{
			p=curs.getString(0);
			// sub_chap has one row per chapter, so each subject repeats. contains() keeps only its
			// first appearance, in row order.
			if(a.contains(p)==false)a.add(p);
			curs.moveToNext();
		}
		curs.close();
		return a;
	}

	public ArrayList<String> getChapters(String book) {
		ArrayList<String> a = new ArrayList<String>();
		Cursor curs = db.query("sub_chap",
				new String[] { "chapters","description","qCount" }, 
				"subject=?",
				new String[] { book },
				null, null, null);

		curs.moveToFirst();
		while (!curs.isAfterLast()) 
		{
			// Each entry is the chapter name, description and question count, in that order.
			a.add(curs.getString(0)+sep+curs.getString(1)+sep+curs.getString(2));
			curs.moveToNext();
		}

		curs.close();
		return a;
	}

	public ArrayList<String> getQuestions(String book, String chapter) {
		ArrayList<String> a = new ArrayList<String>();
		Cursor idCursor = db.query("sub_chap",
				new String[] { "id" }, 
				"subject=? AND chapters=?",
				new String[] { book, chapter }, null, null, null);

		// The pair must match exactly one sub_chap row; no match or several matches return null
		// rather than an empty list.
		if (idCursor.getCount() == 1) {
			idCursor.moveToFirst();
			long id = idCursor.getLong(0);
			idCursor.close();
			Cursor rowCursor = db.query("sylabus",
					new String[] { "question","option1","option2","option3","option4","rightAns" },
					"idSubCh=?", new String[] { String.valueOf(id) },
					null, null, null);

			rowCursor.moveToFirst();
			while (!rowCursor.isAfterLast()) {

				// The fields are the question, the four options and rightAns, which is the stored
				// index of the right option, or -1 when none matched.
				a.add(rowCursor.getString(0)+sep+rowCursor.getString(1)+sep+rowCursor.getString(2)+sep+rowCursor.getString(3)+sep+rowCursor.getString(4)+sep+rowCursor.getString(5));
				rowCursor.moveToNext();
			}

			rowCursor.close();
		}else{
			idCursor.close();
			Log.d("test", "error1 in database");
			return null;
		}
		
		
		return a;
	}
	public void saveResult(String subject,String chap,String score,String date
			,String time,String qCount_forThisQuiz){
		ContentValues cv=new ContentValues();
    	Cursor c = db.query("sub_chap", new String[] { "id" }, 
    			"subject=? AND chapters=?", new String[] {subject,chap}, 
    			null, null, null);

    	// Without a single matching row nothing is saved and only a log line is written.
    	if(c.getCount()!=1) Log.d("test", "error1 in database");
    	else{
    		c.moveToFirst();
			cv.put("id",c.getLong(0));
			cv.put("date", date);
			cv.put("time", time);
			cv.put("score", score);
			cv.put("questionsNumQuiz", qCount_forThisQuiz);
			// results uses date and time as its primary key, so a second save with the same pair
			// fails and insert returns -1.
			long r=db.insert("results", null, cv);
    		Log.d("try", "inserted "+r+" rows");
    	}
    	c.close();
		
	}
	public ArrayList<String> getResults(String subject,String chap){
		ArrayList<String> a = new ArrayList<String>();
		Cursor idCursor = db.query("sub_chap",
				new String[] { "id" }, 
				"subject=? AND chapters=?",
				new String[] { subject, chap }, null, null, null);

		if (idCursor.getCount() == 1) {
			idCursor.moveToFirst();
			long id = idCursor.getLong(0);
			idCursor.close();
			Cursor rowCursor = db.query("results",null,"id=?", new String[] { String.valueOf(id) },
					null, null, null);

			rowCursor.moveToFirst();
			while (!rowCursor.isAfterLast()) {

				// Columns 1 to 4 are date, time, score and question count, following the column
				// order of results; column 0, the id, is left out.
				a.add(rowCursor.getString(1)+sep+rowCursor.getString(2)+sep+rowCursor.getString(3)+sep+rowCursor.getString(4));
				rowCursor.moveToNext();
			}

			rowCursor.close();
			return a;
		}else Log.d("test", "error1 in database");
		idCursor.close();
		return null;
		
	}
	
	
	
}
