/*
 * Reads the first sheet of a bundled spreadsheet into parallel lists: subjects, chapters,
 * questions, four options per question and right-answer indexes. Callers read these lists through
 * the getters. The constructor opens the workbook and parses it at once, so the lists are filled
 * when it returns. Each row's kind is chosen by the background colour of its first cell. Rows are
 * grouped in the order they appear: a chapter joins the last subject seen and a question joins the
 * last chapter seen. Text has single quotes doubled so it can be pasted into SQL literals.
 */
package almeza.dataHandler;

import jxl.Cell;
import jxl.Sheet;
import jxl.Workbook;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;

public final class ExcelQuestionLoader{
	
	private Workbook inputWorkbook;
	
	// Format values in the first column that mark a subject, chapter or question row.
	private int excelGroupSubject=44;
	private int excelGroupChapter=13;
	private int excelGroupQuestion=192;
	
	private ArrayList<String> subjects;
	/**
	 * Indexed by subject position; each inner list holds that subject's chapter names.
	 */
	private ArrayList<ArrayList<String>> chapters;
	/**
	 * Indexed by chapter position counted across all subjects, not within one subject; options and
	 * answers use the same index.
	 */
	private ArrayList<ArrayList<String>> questions;
	/**
	 * Holds four entries per question, so question k of a chapter has its options at 4k to 4k+3.
	 */
	private ArrayList<ArrayList<String>> options;
	private ArrayList<ArrayList<Integer>> answers;
	
	public ArrayList<String> getSubjects() {
		return subjects;
	}


	public ArrayList<ArrayList<String>> getChapters() {
		return chapters;
	}


	public ArrayList<ArrayList<String>> getQuestions() {
		return questions;
	}


	public ArrayList<ArrayList<String>> getOptions() {
		return options;
	}


	public ArrayList<ArrayList<Integer>> getAnswerIndexes() {
		return answers;
	}


	public ExcelQuestionLoader(Context context) {
		subjects=new ArrayList<String>();
		chapters=new ArrayList<ArrayList<String>>();
		questions=new ArrayList<ArrayList<String>>();
		options=new ArrayList<ArrayList<String>>();
		answers=new ArrayList<ArrayList<Integer>>();
		try{
			inputWorkbook=Workbook.getWorkbook(context.getAssets().open("Data/Science_free.xls"));
		}catch (IOException e) {
			e.printStackTrace();
			Log.d("try","1st"+e.getMessage());
		}catch (jxl.read.biff.BiffException e){
			e.printStackTrace();
			Log.d("try",e.getMessage());
		}
		parseSheet();
	}
	private void parseSheet(){
		Sheet s = inputWorkbook.getSheet(0);
		
		// Both counters start at -1 and are raised before use, so the first subject and the first
		// chapter get index 0.
		int chap=-1;
		String newSubName;
		int subject=-1;
		for (int j = 0; j < s.getRows(); j++) {
			Cell rS = s.getCell(0, j);
			// rST is the numeric background colour of the row's first cell, which is compared with
			// the three marker fields.
			int rST=rS.getCellFormat().getBackgroundColour().getValue();
			
			if(rST==excelGroupSubject)
			{
				newSubName=rS.getContents();
				subject++;
				if(newSubName.contains("'"))
				{
					newSubName=rS.getContents().replace("'", "''");
				}
				
				subjects.add(newSubName);
				Log.d("try", "S "+rS.getContents());
			}
			else if(rST==excelGroupChapter)
			{
				chap++;
				// Skips the row right after a chapter row, so that row is never read as a subject,
				// chapter or question.
				j++;

				
				String newChapName=rS.getContents();
				
				// A new inner list is added only when the first chapter of a subject arrives,
				// which keeps chapters.get(subject) valid.
				if(chapters.size()==subject){
					chapters.add(new ArrayList<String>());
				}
				
				if(rS.getContents().contains("'"))
				{
					newChapName=rS.getContents().replace("'", "''");
				}
				
				chapters.get(subject).add(newChapName);
			}

			else if(rST==excelGroupQuestion)
			{
				// Likewise, the lists for a chapter are created by its first question, so
				// questions, options and answers keep the same length.
				if(questions.size()==chap){
					questions.add(new ArrayList<String>());
					
					options.add(new ArrayList<String>());
					answers.add(new ArrayList<Integer>());
				}
				
				
				String newQuestion=s.getCell(1, j).getContents();
				
		
				if(s.getCell(1, j).getContents().contains("'"))
				{
					newQuestion=s.getCell(1, j).getContents().replace("'", "''");
				}

				questions.get(chap).add(newQuestion);
				
				
				String newOp0=s.getCell(2, j).getContents();
				if((s.getCell(2, j).getContents()).contains("'"))
				{
					newOp0=s.getCell(2, j).getContents().replace("'", "''");
				
				}
				
				options.get(chap).add(newOp0);
				
				
				String newOp1=s.getCell(3, j).getContents();
				if(s.getCell(3, j).getContents().contains("'"))
				{
					newOp1=s.getCell(3, j).getContents().replace("'", "''");

				}
				
				options.get(chap).add(newOp1);
				
				
				String newOp2=s.getCell(4, j).getContents();
				if(s.getCell(4, j).getContents().contains("'"))
				{
					newOp2=s.getCell(4, j).getContents().replace("'", "''");
				
				}
				
				options.get(chap).add(newOp2);
				
				
				String newOp3=s.getCell(5, j).getContents();
				if(s.getCell(5, j).getContents().contains("'"))
				{
					newOp3=s.getCell(5, j).getContents().replace("'", "''");
					
				}
				
				options.get(chap).add(newOp3);
				
				
				// Column 6 holds the right answer text; store the index of the matching option.
				if(s.getCell(6, j).getContents().equals(s.getCell(2, j).getContents()))
				{
					// The comparison uses the raw cell text, before quotes were doubled. For
					// example, options Venus, Mars, Earth and Moon with answer Mars store 1.
					answers.get(chap).add(0);
				}
					
				else if(s.getCell(6, j).getContents().equals(s.getCell(3, j).getContents()))
				{
					answers.get(chap).add(1);
				}
				else if(s.getCell(6, j).getContents().equals(s.getCell(4, j).getContents()))
				{
					answers.get(chap).add(2);
				}
					
				else if(s.getCell(6, j).getContents().equals(s.getCell(5, j).getContents()))
				{
					answers.get(chap).add(3);
				}
				
				else 
				{
					// -1 marks a row whose column 6 text matches none of the four options.
					answers.get(chap).add(-1);
					Log.d("try","CA -1");
				}
					
				
				
			}
			
		}//for j
	}
	
	

}
