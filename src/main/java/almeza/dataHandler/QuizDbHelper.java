/*
 * Builds the quiz database from the spreadsheet. The constructor parses the sheet through
 * ExcelQuestionLoader. onCreate, which SQLiteOpenHelper runs only when the database does not exist
 * yet, creates sub_chap, sylabus and results and fills the first two. Each subject gets a Full
 * Test row plus one row per chapter in sub_chap, and every question goes into sylabus keyed by its
 * chapter's row id. onUpgrade drops all three tables and rebuilds them, so saved results are lost.
 */
package almeza.dataHandler;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;

public final class QuizDbHelper extends SQLiteOpenHelper {
	
	private static final String DATABASE_NAME = "quizData";
	private static final int DATABASE_VERSION = 1;
	ExcelQuestionLoader loader;
	
	private ArrayList<String> subjects;
	private ArrayList<ArrayList<String>> chapters;
	private ArrayList<ArrayList<String>> questions;
	private ArrayList<ArrayList<String>> options;
	private ArrayList<ArrayList<Integer>> answers;
	
	public QuizDbHelper(Context context) {
	
		super(context, DATABASE_NAME , null, DATABASE_VERSION);
		// The spreadsheet is read on every construction, even when onCreate will not run.
		loader=new ExcelQuestionLoader(context);
		subjects=loader.getSubjects();
		chapters=loader.getChapters();
		questions=loader.getQuestions();
		options=loader.getOptions();
		answers=loader.getAnswerIndexes();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		Log.d("try", "Oncreate Started");
		String s1="CREATE TABLE sub_chap("
				+ "id INTEGER PRIMARY KEY AUTOINCREMENT , subject TEXT , chapters TEXT "
				+ ", description TEXT , qCount TEXT)";
		
		db.execSQL(s1);
		Log.d("try", "Table 1 created");
		
		String s2="CREATE TABLE sylabus (" +
				" id INTEGER PRIMARY KEY" + 
				" , idSubCh INTEGER" + 
				" , question TEXT" + 
				" , option1 TEXT" + 
				" , option2 TEXT" + 
				" , option3 TEXT" + 
				" , option4 TEXT" + 
				" , rightAns TEXT)";
		db.execSQL(s2);
		Log.d("try", "Table 2 created");
		
		String s3="CREATE TABLE results ("+ 
				" id INTEGER"+ 
				" , date TEXT"+ 
				" , time TEXT"+ 
				" , score TEXT"+
				" , questionsNumQuiz TEXT"+
				" , PRIMARY KEY ( date , time )" +
				" )";
		db.execSQL(s3);
		Log.d("try","Table 3 created");
		
		// Question ids run 0, 1, 2 and so on across all chapters of all subjects.
		int sy_id=0;
		// Chapters counted across earlier subjects, the index of questions, options and answers.
		int ch=0;
		
		for(int i=0;i<subjects.size();i++)
		{
			// Values are pasted as SQL literals, which works only because the loader doubles
			// single quotes. Each subject takes the ids after the last one's: for example, after a
			// first subject with 3 chapters (ids 0, 2 to 4), the second's Full Test gets id 5.
			String s0="INSERT INTO sub_chap VALUES ("+String.valueOf(ch+2*i)
					+", '"+subjects.get(i)+"'"
					+", 'Full Test'"
					+", ' '"
					+", ' '"+")";
			db.execSQL(s0);

			
			for(int j=0;j<chapters.get(i).size();j++)
			{
				// Chapter ids start 2 after the subject's Full Test id, and sylabus.idSubCh uses the
				// same id.
				String s4="INSERT INTO sub_chap VALUES ("+String.valueOf(ch+2*i+j+2)
						+", '"+subjects.get(i)+"'"
						+", '"+chapters.get(i).get(j)+"'"
						+", ' '"
						+", '"+questions.get(ch+j).size()+"'"+")";
				db.execSQL(s4);
				Log.d("try", "new chapter instered");
				
				
				for(int k=0;k<questions.get(ch+j).size();k++)
				{
					
					String s5=
					"INSERT INTO sylabus VALUES ("+String.valueOf(sy_id)
							+", "+String.valueOf(ch+2*i+j+2)
							+", '"+questions.get(ch+j).get(k)+"'"
							+", '"+options.get(ch+j).get(4*k)+"'"
							+", '"+options.get(ch+j).get(4*k+1)+"'"
							+", '"+options.get(ch+j).get(4*k+2)+"'"
							+", '"+options.get(ch+j).get(4*k+3)+"'"
							+", '"+String.valueOf(answers.get(ch+j).get(k))+"'"
						+")";
					db.execSQL(s5);
					Log.d("try","new question instered");
					sy_id++;
				}
			}
			ch+=chapters.get(i).size();
			
			
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		Log.d("try","Onupgrade Started");
		db.execSQL("DROP TABLE IF EXISTS results");
		db.execSQL("DROP TABLE IF EXISTS sylabus");
		// Tables are dropped before onCreate because its CREATE TABLE statements would fail on
		// tables that already exist.
		db.execSQL("DROP TABLE IF EXISTS sub_chap");
		onCreate(db);
	}
}
