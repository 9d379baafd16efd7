/*
 * Runs one multiple-choice quiz for a subject, either for one chapter or as a full test spread
 * across chapters. onCreate builds the reminder dialogs and reads the sound, auto-next, timing and
 * quiz-size settings from "SETTINGS". loadQuestions then fills questionData, and showQuestion
 * displays the first question. A tap goes through selectAnswer; nextQuestion calls checkAnswer,
 * which shows the right and wrong icons, counts correct answers and starts advanceRunnable on a
 * new thread. The helper listeners, callbacks and runnables reach back into the package-visible
 * fields. After the last question, finishQuiz opens QuizResult, whose result code can restart this
 * screen or close it.
 */
package ninth.science.free.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Random;

import ninth_sciencefree.main.R;

public class Question extends Activity{
	TextView timeRemainingText;
	private ImageView clockIcon;
	private String subject;
	private String chapter;
	/**
	 * One row per quiz question with six fields: [0] the question, [1] to [4] the four answers,
	 * and [5] the index of the right answer as text, counted from 0 as in the slot tags.
	 */
	private String[][] questionData;
	TextView questionText;
	private TextView answer1Text;
	private TextView answer2Text;
	private TextView answer3Text;
	private TextView answer4Text;
	private AlertDialog skipQuestionDialog;
	private AlertDialog skipQuizDialog;
	private AlertDialog backHomeDialog;
	private CountDownTimer quizTimer;
	private AlertDialog endQuizDialog;
	/**
	 * The screen slot (0 to 3) the user tapped. selectedChoice is the answer index in that slot's
	 * tag; the two differ because answers are shuffled into slots.
	 */
	int selectedAnswer;
	/**
	 * The slot in which showQuestion placed the right answer for the current question.
	 */
	private int correctAnswer;
	/**
	 * For each slot, column 0 is the id of the selection marker and column 1 the id of the
	 * right/wrong icon; iconColumn and resultIconColumn pick between them.
	 */
	int[][] answerIconIds;
	/**
	 * Starts at -1 so that the first showQuestion call moves to row 0.
	 */
	int currentQuestion = -1;
	LinearLayout answer1Layout;
	LinearLayout answer2Layout;
	LinearLayout answer3Layout;
	LinearLayout answer4Layout;
	Activity activity = this;
	private int correctCount = 0;
	/**
	 * -1 means no answer is chosen yet; checkAnswer then never finds a match.
	 */
	int selectedChoice = -1;
	int iconColumn = 0;
	boolean autoNext;
	private ArrayList<String> questionList;
	private Random r;
	private boolean soundEnabled;
	private boolean timedTest;
	private int quizSize;
	TextView questionCountText;
	int totalQuestions;
	private int resultIconColumn = 1;	
	/**
	 * Set by checkAnswer so that taps and the next button are ignored until the answers are
	 * unlocked again.
	 */
	boolean answerLocked = false;
	Animation fadeInAnim;
	Animation fadeOutAnim;
	int questionOffset=0;	
	public boolean finished=false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.question);
		Bundle b = getIntent().getExtras();
		subject = b.getString("Subject");
		chapter = b.getString("Chapter");		
	
		// initialize dialog callbacks		
		QuestionFinishCallback finishCallback = new QuestionFinishCallback(this);
		QuestionNextCallback nextCallback = new QuestionNextCallback(this);
		QuestionHomeCallback homeCallback=new QuestionHomeCallback(this);


		// create reminder dialogs
		backHomeDialog = ReminderDialogs.showReminderDialog(
				getApplicationContext(), this, "SETTINGS",
				"SHOW_BACK_HOME_DIALOG", "BACK_HOME",
				R.layout.skip_quiz_layout, homeCallback, "Home", "Cancel");
		
		// Each dialog is tied to a show-dialog key and an auto-action key in "SETTINGS", and the
		// handlers below read the same two keys to decide whether to show the dialog or act at
		// once.
		skipQuizDialog = ReminderDialogs
				.showReminderDialog(getApplicationContext(), this, "SETTINGS",
						GameResources.showSkipQuizDialogKey, GameResources.autoSkipQuizKey,
						R.layout.skip_quiz_layout, finishCallback, "Skip",
						"Cancel");

		endQuizDialog = ReminderDialogs.showReminderDialog(
				getApplicationContext(), this, "SETTINGS",
				GameResources.showEndQuizDialogKey, GameResources.autoEndQuizKey, R.layout.end_quiz_layout,
				finishCallback, "End", "Cancel");

		skipQuestionDialog = ReminderDialogs.showReminderDialog(
				getApplicationContext(), this, "SETTINGS", "SHOW_SKIP_DIALOG",
				"AUTO_NEXT", R.layout.skip_question_layout, nextCallback,
				"Skip", "Cancel");

		((TextView)findViewById(R.id.answer_text)).setText(chapter);

		// set subject icon
		int drawableId = GameResources.iconMap.get(subject.toLowerCase() + "64");
		((ImageView) findViewById(R.id.top_left_icon))
				.setImageResource(drawableId);
		
		// timer display
		timeRemainingText = (TextView)findViewById(R.id.timeRemaining);
		clockIcon=(ImageView)findViewById(R.id.clock);

		// initialize question fields		
		questionText = (TextView) findViewById(R.id.question_text);
		questionCountText = (TextView)findViewById(R.id.question_count);

		answer1Text = (TextView) findViewById(R.id.answer_1_t);
		answer2Text = (TextView) findViewById(R.id.answer_2_t);
		answer3Text = (TextView) findViewById(R.id.answer_3_t);
		answer4Text = (TextView) findViewById(R.id.answer_4_t);

		answerIconIds = new int[][] { { R.id.answer_1_c, R.id.answer_1_r },
				{ R.id.answer_2_c, R.id.answer_2_r },
				{ R.id.answer_3_c, R.id.answer_3_r },
				{ R.id.answer_4_c, R.id.answer_4_r } };

		answer1Layout = (LinearLayout) findViewById(R.id.answer_1_l);
		answer2Layout = (LinearLayout) findViewById(R.id.answer_2_l);
		answer3Layout = (LinearLayout) findViewById(R.id.answer_3_l);
		answer4Layout = (LinearLayout) findViewById(R.id.answer_4_l);

		QuestionClickListener clickListener = new QuestionClickListener(this);
		answer1Layout.setOnClickListener(clickListener);
		answer2Layout.setOnClickListener(clickListener);
		answer3Layout.setOnClickListener(clickListener);
		answer4Layout.setOnClickListener(clickListener);
			

		fadeInAnim = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.fade_in);
		fadeOutAnim = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.fade_out);

		// The two animations are shared by the question text, the counter and all four answer rows
		// in fadeIn and fadeOut.
		fadeInAnim.setAnimationListener(new AnswerAnimationListener(this));
		fadeOutAnim.setAnimationListener(new QuestionAnimationListener(this));

		SharedPreferences prefs = getSharedPreferences("SETTINGS",
				MODE_APPEND);
		soundEnabled = prefs.getBoolean("SOUND", true);
		autoNext = prefs.getBoolean("AUTO_NEXT", false);
		timedTest = prefs.getBoolean("TIMED_TEST", false);
		// quizSize defaults to 15 and sets both the number of questions and, for a timed test, the
		// time limit.
		quizSize = prefs.getInt("QUIZ_SIZE", 15);

		Log.e("XXXX", "Settings : Sound : " + soundEnabled + ", autoNext : "
				+ autoNext + " ,timedQuiz :  " + timedTest + " ,quizSize : "
				+ quizSize);
		// questionData has to be filled before showQuestion reads its first row.
		loadQuestions();

		showQuestion();
		updateTimerDisplay();

	}	
	
	private void updateTimerDisplay(){
		if(!timedTest){
			timeRemainingText.setVisibility(TextView.GONE);
			clockIcon.setVisibility(ImageView.INVISIBLE);

		}else{
			timeRemainingText.setTextColor(getResources().getColor(R.color.Green));
			// Thirty seconds per question, so a 15-question quiz gets 450000 ms.
			quizTimer = new QuizCountDownTimer(this, quizSize*30000);
			quizTimer.start();
		}
				
	}
	/**
	 * Fills rows firstRow to firstRow + count - 1 of questionData with randomly chosen questions
	 * from one chapter. questionList has to be non-empty, because nextInt(0) throws.
	 */
	private void loadChapterQuestions(String chapter,int count,int firstRow){
		Log.e("XXXX", "Chapter in "+chapter);		
		questionList = GameResources.dataHandler.getQuestions(subject, chapter);
		Log.e("XXXX", "Chapter : "+chapter);
		
		int currentLoadingset = count;
				
		
		// When a request covers the whole quiz and the chapter has fewer questions, the quiz
		// shrinks to the chapter: quizSize 15 with 9 stored questions gives 9.
		if(currentLoadingset==totalQuestions&&questionList.size()<currentLoadingset){
			totalQuestions = questionList.size();
			currentLoadingset = totalQuestions;
		}
		
		Log.e("XXXX", "Size "+questionList.size());
		

		// pick distinct random questions, starting over once all were used
		HashSet<Integer> generatedIndices = new HashSet<Integer>();
		// Indices are drawn without repeats. Once every question has been used the set is cleared,
		// so a request larger than the chapter repeats questions rather than spinning forever.
		int i=0,k=0;
		for (i=firstRow; i < firstRow+currentLoadingset; i++) {
			while (true) {
				if (generatedIndices.size()==questionList.size()) {
					generatedIndices.clear();					
				}
				k = r.nextInt(questionList.size());				
				if (!generatedIndices.contains(k))
					break;
			}
			
			Log.e("XXXX", chapter+" "+k);
			generatedIndices.add(k);
			// Each stored question splits on "%&%" into at least six parts, which become the row's
			// six fields.
			String[] parts = questionList.get(k).split("%&%");
			for (int j = 0; j < 6; j++)
				questionData[i][j] = parts[j];
		}
	}

	private void loadQuestions() {
		r = new Random();
		totalQuestions = quizSize;
		questionData = new String[totalQuestions][6];
		Log.e("XXXX","Chapter " + chapter);
		if (!chapter.equals(GameResources.fullTestName)) {
			loadChapterQuestions(chapter,totalQuestions,0);
		} else {
			Log.e("XXXX", "Full Test In");
			// spread the questions over all chapters after the first entry
			ArrayList<String> chapters = GameResources.dataHandler.getChapters(subject);
			// The first chapter entry is skipped, and the rest share the questions as evenly as
			// possible. For example, 15 questions over 4 chapters give 3 each with a remainder of
			// 3, so the shares are 4, 4, 4 and 3. At least two chapter entries are needed to avoid
			// dividing by zero.
			int length = chapters.size()-1;
			int perChapter = totalQuestions / (length);
			int rem = totalQuestions - perChapter*(length);
			int offs =0;
			for(int i=1;i<=length;i++){
				String key = chapters.get(i).split("%&%")[0];
				boolean remaining;
				if(rem!=0){
					rem--;
					remaining = true;
				}else{
					remaining = false;
				}
				loadChapterQuestions(key,perChapter+((remaining)?1:0),offs);
				// offs moves past each chapter's share, so the chapters fill consecutive rows.
				offs+=perChapter+((remaining)?1:0);
			}
		}
	}
	
	/**
	 * Ignored while answers are locked. Otherwise it hides the marker of any earlier choice,
	 * records the tapped slot and its answer index, shows the new marker, and with autoNext checks
	 * at once.
	 */
	static void selectAnswer(Question question, View view) {
		if (!question.answerLocked) {
			int id = view.getId();
			if (question.selectedChoice != -1) {
				ImageView previous = (ImageView) question.findViewById(question.answerIconIds[question.selectedAnswer][question.iconColumn]);
				previous.setVisibility(ImageView.INVISIBLE);
			}
			switch (id) {
			case R.id.answer_1_l:
				question.selectedChoice = (Integer) question.answer1Layout.getTag();
				question.selectedAnswer = 0;
				break;
			case R.id.answer_2_l:
				question.selectedChoice = (Integer) question.answer2Layout.getTag();
				question.selectedAnswer = 1;
				break;
			case R.id.answer_3_l:
				question.selectedChoice = (Integer) question.answer3Layout.getTag();
				question.selectedAnswer = 2;
				break;
			case R.id.answer_4_l:
				question.selectedChoice = (Integer) question.answer4Layout.getTag();
				question.selectedAnswer = 3;
				break;
			default:
				break;
			}
			ImageView selected = (ImageView) question.findViewById(question.answerIconIds[question.selectedAnswer][question.iconColumn]);
			selected.setVisibility(ImageView.VISIBLE);
			if (question.autoNext) {
				question.nextQuestion(null);
			}
		}
	}
	
	/**
	 * Clears the marker and result icons left by the previous question, then shows the next row,
	 * or finishes the quiz once the last row has been shown.
	 */
	final void showQuestion() {		
		if((currentQuestion+1)>=totalQuestions){
			finishQuiz();
		}else{
			if (selectedChoice != -1) {
				ImageView v1 = (ImageView) findViewById(answerIconIds[selectedAnswer][iconColumn]);
				v1.setVisibility(ImageView.INVISIBLE);
				ImageView v2 = (ImageView) findViewById(answerIconIds[selectedAnswer][resultIconColumn]);
				v2.setVisibility(ImageView.INVISIBLE);
			}
			if (currentQuestion != -1) {
				ImageView v1 = (ImageView) findViewById(answerIconIds[correctAnswer][resultIconColumn]);
				v1.setVisibility(ImageView.INVISIBLE);
			}
			selectedChoice = -1;
			currentQuestion++;		
			questionText.setText(Html.fromHtml(questionData[currentQuestion][0]));
			questionCountText.setText("Question "+(currentQuestion+1)+" of "+totalQuestions);
			// place the four answers in random slots, tagging each slot with its answer index
			View[][] found = {{answer1Layout,answer1Text},{answer2Layout,answer2Text},{answer3Layout,answer3Text},{answer4Layout,answer4Text}};
			// Answers are shuffled by drawing random slots until all four are filled; a used slot
			// is set to null in found so it is skipped. If slot 2 is drawn first, it gets tag 0
			// and the text of field 1.
			Random temp  = new Random();
			int ans = Integer.parseInt(questionData[currentQuestion][5]);
			for(int i=0;i!=4;){
				int r = temp.nextInt(4);
				if(found[r][0]!=null){
					found[r][0].setTag(i);
					// i is still the answer index here, before ++i moves it to that answer's text
					// field.
					if(i==ans){
						correctAnswer = r;
					}					
					((TextView)found[r][1]).setText(Html.fromHtml(questionData[currentQuestion][++i]));
					found[r][0] = null;
				}
			}					
		}
	}	
	/**
	 * Sends the counts to QuizResult and stops the timer so it cannot fire while the results are
	 * open.
	 */
	final void finishQuiz(){		
		Intent i = new Intent(getApplicationContext(),QuizResult.class);
		i.putExtra("Subject",subject);
		i.putExtra("Chapter",chapter);
		i.putExtra("QuestionCount",totalQuestions);
		i.putExtra("Correct",correctCount);
		if (quizTimer != null)
			quizTimer.cancel();
		startActivityForResult(i, 1);							
	}

	/**
	 * Compares the chosen answer index, as text, with field 5. A skipped question (-1) never
	 * matches, so it counts as wrong.
	 */
	final void checkAnswer() {		
		answerLocked = true;
		boolean correct;
		if ((selectedChoice + "").equals(questionData[currentQuestion][5])) {
			correct = true;
			correctCount++;
		} else {
			correct = false;
		}
		// The wrong icon appears only on a chosen wrong answer, while the right answer's icon is
		// always shown.
		if (!correct && selectedChoice != -1) {
			ImageView v = (ImageView) findViewById(answerIconIds[selectedAnswer][resultIconColumn]);
			v.setImageResource(R.drawable.wrong);
			v.setVisibility(ImageView.VISIBLE);
		}

		ImageView v = (ImageView) findViewById(answerIconIds[correctAnswer][resultIconColumn]);
		v.setImageResource(R.drawable.correct);
		v.setVisibility(ImageView.VISIBLE);

		if (soundEnabled) {
			if (correct) {
				GameResources.playSound(GameResources.soundCorrect);
			} else {
				GameResources.playSound(GameResources.soundIncorrect);
			}
		}				
		// The advance step runs on a new thread, so checkAnswer returns at once with the result
		// icons showing.
		new Thread(advanceRunnable).start();		
	}
	
	static void fadeIn(Question question) {
		Log.e("XXXX", "fade in");
		question.questionText.startAnimation(question.fadeInAnim);
		question.questionCountText.startAnimation(question.fadeInAnim);
		question.answer1Layout.startAnimation(question.fadeInAnim);
		question.answer2Layout.startAnimation(question.fadeInAnim);
		question.answer3Layout.startAnimation(question.fadeInAnim);
		question.answer4Layout.startAnimation(question.fadeInAnim);
	}
	
	static void fadeOut(Question question) {
		Log.e("XXXX", "Fade Out");
		question.questionText.startAnimation(question.fadeOutAnim);
		question.questionCountText.startAnimation(question.fadeOutAnim);
		question.answer1Layout.startAnimation(question.fadeOutAnim);
		question.answer2Layout.startAnimation(question.fadeOutAnim);
		question.answer3Layout.startAnimation(question.fadeOutAnim);
		question.answer4Layout.startAnimation(question.fadeOutAnim);
	}
	
	static void unlockAnswers(Question question) {
		question.answerLocked = false;
	}
	
	Runnable advanceRunnable= new DelayedUiRunnable(this);
	
	Runnable feedbackRunnable = new NextQuestionRunnable(this);
	
	/**
	 * Result code 123 asks the caller to close as well, the same code this screen handles in
	 * onActivityResult.
	 */
	public void backHome(){
		if (quizTimer != null)
			quizTimer.cancel();
		setResult(123);
		finish();
	}

	/**
	 * If the reminder is on, the end dialog decides. If it is off, the quiz ends only when the
	 * auto-end setting is true; otherwise the tap does nothing.
	 */
	public void exitQuiz(View v) {
		SharedPreferences prefs = getSharedPreferences("SETTINGS",
				MODE_APPEND);
		if (prefs.getBoolean(GameResources.showEndQuizDialogKey, true)) {
			endQuizDialog.show();
		} else if (prefs.getBoolean(GameResources.autoEndQuizKey, false)) {
			finishQuiz();
		}

	}
	
	/**
	 * Works like exitQuiz, but its keys lead to backHome, which leaves without a result screen.
	 */
	public void home(View v){
		SharedPreferences prefs = getSharedPreferences("SETTINGS",
				MODE_APPEND);
		if (prefs.getBoolean("SHOW_BACK_HOME_DIALOG", true)) {
			backHomeDialog.show();
		} else if (prefs.getBoolean("BACK_HOME", false)) {
			backHome();
		}		
	}

	/**
	 * With no answer chosen, the skip dialog or the AUTO_NEXT setting decides whether to check the
	 * question, which then counts as unanswered.
	 */
	public void nextQuestion(View v) {
		if (!answerLocked) {
			if (selectedChoice == -1) {
				SharedPreferences prefs = getSharedPreferences("SETTINGS",
						MODE_APPEND);
				if (prefs.getBoolean("SHOW_SKIP_DIALOG", true)) {
					skipQuestionDialog.show();
				} else if (prefs.getBoolean("AUTO_NEXT", false)) {
					checkAnswer();
				}

			} else {
				checkAnswer();
			}
		}
	}

	@Override
	public void onBackPressed() {
		SharedPreferences prefs = getSharedPreferences("SETTINGS",
				MODE_APPEND);
		if (prefs.getBoolean(GameResources.showSkipQuizDialogKey, true)) {
			skipQuizDialog.show();		
		} else if (prefs.getBoolean(GameResources.autoSkipQuizKey, false)) {
			finishQuiz();
		}		
	}
	
	@Override
	protected void onDestroy() {
		// A recreated screen starts its own timer, so this one must not finish the quiz later.
		if (quizTimer != null)
			quizTimer.cancel();
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Result codes from QuizResult: 123 closes this screen and passes the code on, 34234
		// restarts the quiz here, and any other code is ignored.
		switch (resultCode) {
		case 123:
			setResult(123);
			finish();
			break;

		case 34234:
			// restart the quiz with newly drawn questions
			ImageView v = (ImageView) findViewById(answerIconIds[correctAnswer][resultIconColumn]);
			v.setVisibility(ImageView.INVISIBLE);
			answerLocked = false;
			currentQuestion = -1;
			correctCount = 0;
			// This redraw uses only the most recently loaded chapter list, which for a full test
			// is its last chapter, and it allows repeated questions.
			for(int i=0;i<totalQuestions;i++){
				int k = r.nextInt(questionList.size());				
				String[] parts = questionList.get(k).split("%&%");
				for (int l = 0; l < 6; l++){
					questionData[i][l] = parts[l];
					
				}
			}			
			// A timed test gets a fresh timer; the earlier one was cancelled in finishQuiz.
			updateTimerDisplay();
			showQuestion();
			break;
		default:
			break;
		}
	}

}
