/*
 * Builds a paged list of stored test scores for one subject and lets the user flip between pages
 * or open a graph of them. onCreate gets every chapter of the subject from
 * GameResources.dataHandler and, for each one, reads its stored results. It parses each
 * "%&%"-separated record into a ScoreRecord and sorts the list with DescendingResultComparator. It
 * then lays the results out ten rows per TableLayout, wraps each table in a ScrollView and adds it
 * to the ViewFlipper. Each page's tag holds its "Showing page n of total" label, which
 * previousResult and nextResult parse to decide which arrow to hide. graph turns the same sorted
 * list into two strings for GraphActivity.
 */
package ninth.science.free.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

import ninth_sciencefree.main.R;

public class MainResults extends Activity{
	private TextView pagingOrderText;
	/**
	 * Counts the rows placed so far across all pages; whenever it reaches a multiple of ten, a new
	 * page starts.
	 */
	private int rowCount = 0;
	private boolean initialized =false;
	private SimpleDateFormat dateTimeFormat;
	private SimpleDateFormat dateFormat;
	private SimpleDateFormat timeFormat;
	/**
	 * False when there are zero or one pages, so both arrow handlers then do nothing.
	 */
	private boolean pagingEnabled;
	private Animation slideInLeft, slideOutRight, slideInRight, slideOutLeft;
	/**
	 * Holds the page that was showing just before the latest flip.
	 */
	ScrollView currentPage;
	private ViewFlipper flipper;
	private String subject;
	private ArrayList<ScoreRecord> results;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Stored dates are written in English, whatever the device's language.
		dateTimeFormat = new SimpleDateFormat("dd-MMM-yyyy hh:mm:ss aa", Locale.US);
		// These two formats split each parsed timestamp back into the separate date and time shown
		// on a row.
		dateFormat = new SimpleDateFormat("dd-MMM-yyyy");
		timeFormat = new SimpleDateFormat("hh:mm:ss aa");
		pagingEnabled = true;
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_results);
		
		pagingOrderText = (TextView) findViewById(R.id.paging_order);
		flipper = (ViewFlipper) findViewById(R.id.flipper);
		
		// getExtras returns null when the Intent carries no extras, so the caller has to pass the
		// subject under "Subject".
		Bundle b = getIntent().getExtras();		
		subject = b.getString("Subject");
		results = new ArrayList<ScoreRecord>();
		for (String chapterName : GameResources.dataHandler.getChapters(subject)) {			
			// Chapter entries carry further fields after "%&%"; only the name before the first
			// separator is used.
			String chapter = chapterName.split("%&%")[0];			
			for (String result : GameResources.dataHandler.getResults(subject, chapter)) {
				// Parts 0 and 1 are the stored date and time, rejoined with a space to match
				// dateTimeFormat; part 2 is the score text.
				String[] resultParts = result.split("%&%");				
				Date date = null;
				// On a parse failure the error is only logged and date stays null, and the record
				// is still added.
				try {
					date = dateTimeFormat.parse(resultParts[0]+" "+resultParts[1]);
				} catch (ParseException e) {
					e.printStackTrace();
					Log.e("XXXX","Date Cast Exception");
				}
				// The percentage sits on the second line of the score text; a second line of "75%"
				// becomes 75.0.
				float score = Float.parseFloat(resultParts[2].split("\n")[1].replace("%", ""));							
				results.add(new ScoreRecord(date,score,resultParts[2],chapter));
			}
		}
		Collections.sort(results,new DescendingResultComparator(this));
		initialized =  true;

		// one page of the flipper per ten results
		int pageNo = 0;
		TableLayout table = null;
		LayoutInflater inflater =(LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		for(ScoreRecord result : results){
			// Every tenth row starts a new table. Before that, the finished table (if there is
			// one) is wrapped in a ScrollView and added to the flipper.
			if (rowCount % 10 == 0) {
				if (rowCount != 0) {
					pageNo++;
					ScrollView scrollTable = new ScrollView(getApplicationContext());
					scrollTable.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.FILL_PARENT));
					scrollTable.addView(table);					
					// The total is results.size() divided by ten and rounded up: 23 results give 2
					// + 1 = 3 pages, and 20 give 2.
					scrollTable.setTag("Showing page "+pageNo+" of "+(results.size()/10 + ((results.size()%10==0)?0:1)));
					flipper.addView(scrollTable);
				}
				// Each new table begins with the header row before any results.
				table = (TableLayout) inflater.inflate(R.layout.table, null);
				TableRow row1 = (TableRow) inflater.inflate(R.layout.table_header, null);
				table.addView(row1, new TableLayout.LayoutParams(TableLayout.LayoutParams.FILL_PARENT,TableLayout.LayoutParams.WRAP_CONTENT));
				
			}
			String date = dateFormat.format(result.getDate());
			String time = timeFormat.format(result.getDate());
			String score = result.getScoreText(); 

			TableRow row = (TableRow) inflater.inflate(R.layout.table_row, null);
			TextView details = (TextView) row.findViewById(R.id.details);
			TextView correctIncorrect = (TextView) row.findViewById(R.id.score);

			details.setText(result.getChapter()+"\nTest taken on " + date + " " + time);
			correctIncorrect.setText(score);			
			table.addView(row, new TableLayout.LayoutParams(TableLayout.LayoutParams.FILL_PARENT,TableLayout.LayoutParams.WRAP_CONTENT));
			rowCount++;
		}		
		// The loop only stores a table when the next one starts, so the last, possibly partial
		// table is added here. Its tag uses the total as its own page number because it is the
		// final page.
		if(rowCount!=0){
			ScrollView scrollTable = new ScrollView(getApplicationContext());
			scrollTable.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.FILL_PARENT));
			scrollTable.addView(table);
			scrollTable.setTag("Showing page "+((results.size()/10) + ((results.size()%10==0)?0:1))+" of "+((results.size()/10) + ((results.size()%10==0)?0:1)));
			flipper.addView(scrollTable);
		}
				
		final int totalPages = ((results.size()/10) + ((results.size()%10==0)?0:1));
		if(totalPages!=0){
			pagingOrderText.setText("Showing page 1 of "+totalPages);
			
		}else{
			pagingOrderText.setText("No results yet");
		}
		
		// With zero or one page there is nowhere to go, so the next arrow is hidden and both
		// handlers are disabled.
		if(totalPages==1||totalPages==0){
			ImageView tempNext = ((ImageView)findViewById(R.id.next));
			tempNext.setVisibility(ImageView.INVISIBLE);
			pagingEnabled = false;			
		}else{
			pagingEnabled = true;
		}
		// The flipper starts on its first page, so there is never a previous page at this point.
		ImageView tempPrevious = ((ImageView)findViewById(R.id.previous));
		tempPrevious.setVisibility(ImageView.INVISIBLE);
		
		

	
		slideInLeft = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.flipper_in_left_anim);
		slideInRight = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.flipper_in_right_anim);

		slideOutRight = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.flipper_out_right_anim);
		slideOutLeft = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.flipper_out_left_anim);

		// Only the two out-animations get the listener; each flip sets exactly one of them, so the
		// listener hears once per flip.
		ResultsScrollListener listener = new ResultsScrollListener(this);
		slideOutRight.setAnimationListener(listener);
		slideOutLeft.setAnimationListener(listener);
		
		

	}
	
	private void updatePageLabel(){
		// Each page's tag already holds its full label, so the label just copies it.
		pagingOrderText.setText((String)flipper.getCurrentView().getTag());
	}
	
	/**
	 * Steps back one page with the right-in, left-out pair, hides the previous arrow on landing at
	 * page 1, and always shows next again.
	 */
	public void previousResult(View v){	
		if (pagingEnabled) {
			currentPage = (ScrollView) flipper.getCurrentView();
			flipper.setInAnimation(slideInRight);
			flipper.setOutAnimation(slideOutLeft);
			flipper.showPrevious();
			// tag reads "Showing page <n> of <total>"
			String[] tagPieces = ((String) flipper.getCurrentView().getTag()).split(" ");			
			if (tagPieces[2].equals("1")) {
				ImageView tempPrevious = ((ImageView) findViewById(R.id.previous));
				tempPrevious.setVisibility(ImageView.INVISIBLE);
			}
			ImageView tempNext = ((ImageView) findViewById(R.id.next));
			tempNext.setVisibility(ImageView.VISIBLE);			
			updatePageLabel();
			
		}
	}

	public void nextResult(View v){		
		if (pagingEnabled) {
			currentPage = (ScrollView) flipper.getCurrentView();
			flipper.setInAnimation(slideInLeft);
			flipper.setOutAnimation(slideOutRight);
			flipper.showNext();
			// tag reads "Showing page <n> of <total>"
			String[] tagPieces = ((String) flipper.getCurrentView().getTag()).split(" ");			
			// When the page number equals the total, this is the last page and next is hidden.
			if (tagPieces[2].equals(tagPieces[4])) {
				ImageView tempNext = ((ImageView) findViewById(R.id.next));
				tempNext.setVisibility(ImageView.INVISIBLE);
			}
			ImageView tempPrevious = ((ImageView) findViewById(R.id.previous));
			tempPrevious.setVisibility(ImageView.VISIBLE);			
			updatePageLabel();									
		}
	}
	

	public void backHome(View v){
		setResult(Activity.RESULT_OK);
		finish();
	}
	
	/**
	 * line is the count of plotted results followed by "x<score>" for each of the first ten sorted
	 * results at most; two results scoring 80 and 65 give "2x80.0x65.0".
	 */
	public void graph(View v){		
			String line;
			if(results.size()>10){
				line = "10";				
			}else{
				line = results.size()+"";
			}
			
			for(int i=0;i<10&&i<results.size();i++){
				line+="x"+results.get(i).getScore();
			}
			
			Log.e("XXXX", line);
			
			Intent graphIntent=new Intent(getApplicationContext(),GraphActivity.class);			
			
			graphIntent.putExtra("subject", subject);
			graphIntent.putExtra("line", line);
			
			String bars ="";
			
			ArrayList<String> chaptersWithPercent = new ArrayList<String>();
			for(String s:GameResources.dataHandler.getChapters(subject)){
				chaptersWithPercent.add(s.split("%&%")[0]);								
			}			
		
			String[] chapters = new String[chaptersWithPercent.size()];
			chapters = chaptersWithPercent.toArray(chapters);
			
			// per chapter: [0] score sum (then average), [1] number of results
			float[][] avg = new float[chapters.length][2];
			
			// Each result is matched to its chapter by name and counted once; a result whose
			// chapter is not in the list is left out.
			for(ScoreRecord r : results){							
				String chapter = r.getChapter();
				for(int i=0;i<chapters.length;i++){
					if(chapter.equals(chapters[i])){						
						avg[i][1]++;
						avg[i][0]+=r.getScore();
						break;
					}					
				}		
			}
			
			// bars is the chapter count followed by "x<average>" per chapter in chapter order. A
			// chapter with no results gets -1, so averages of 70 and none give "2x70.0x-1.0".
			bars =""+chapters.length;
			
			for(float[] a : avg){
				if(a[1]!=0){
					a[0]/=a[1];										
				}else{
					a[0]=-1;
				}			
				bars+="x"+a[0];
			}
			graphIntent.putExtra("bar", bars);
			
			Log.e("XXXX","bar "+bars);
			Log.e("XXXX","line"+line);
			startActivityForResult(graphIntent, 1);		
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.e("XXXX", "Activity Result");
		// A result code of 123 from the graph screen is passed on to this screen's caller and this
		// screen closes; other results leave it open.
		if(resultCode==123){
			Log.e("XXXX", "Result Skip");
			setResult(123);
			finish();
		}
	}

}
