/*
 * Checks the quiz data path from the bundled workbook through the SQLite database to the screens
 * that read it. One test reads the workbook through ExcelQuestionLoader. Another lets MainActivity
 * build the "quizData" database and queries its tables. A third appends a second subject to
 * QuizDbHelper's private lists by reflection before QuizDatabase.open and compares what comes
 * back. The last two walk Home, Subject and Chapter to check the chapter list and the full-test
 * draw. The expected counts are one subject and three chapters of eight questions each.
 */
package almeza.dataHandler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import ninth.science.free.main.Chapter;
import ninth.science.free.main.GameResources;
import ninth.science.free.main.Home;
import ninth.science.free.main.Question;
import ninth.science.free.main.Subject;
import ninth_sciencefree.main.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class QuizDataTest {
	private static final String SUBJECT = "ScienceTechnology";
	/**
	 * Index 0 is the "Full Test" entry that the database and chapter list put first. The workbook
	 * holds only the three names after it, hence subList(1, 4) in the loader test.
	 */
	private static final String[] CHAPTERS = { "Full Test", "Cells", "Force and Motion", "Atoms and Molecules" };

	@Test
	public void loaderReadsShippedWorkbook() {
		ExcelQuestionLoader x = new ExcelQuestionLoader(RuntimeEnvironment.getApplication());
		assertEquals(Arrays.asList(SUBJECT), x.getSubjects());
		// getChapters gives one list per subject, so the single subject yields a list holding one
		// list of three names.
		assertEquals(Arrays.asList(Arrays.asList(CHAPTERS).subList(1, 4)), x.getChapters());
		assertEquals(3, x.getQuestions().size());
		HashSet<Integer> indexes = new HashSet<Integer>();
		for (int c = 0; c < 3; c++) {
			assertEquals(8, x.getQuestions().get(c).size());
			// 32 options are four per question for eight questions, kept as one flat list per
			// chapter.
			assertEquals(32, x.getOptions().get(c).size());
			indexes.addAll(x.getAnswerIndexes().get(c));
		}
		// Across the chapters the answer indexes are exactly 0 to 3. Every option position is the
		// right answer somewhere, and none falls outside the four options.
		assertEquals(new HashSet<Integer>(Arrays.asList(0, 1, 2, 3)), indexes);
	}

	@Test
	public void mainActivityBuildsDatabase() {
		// setup runs the activity's creation, which leaves the database file on disk for the
		// separate read-only handle opened next.
		Robolectric.buildActivity(MainActivity.class).setup();
		SQLiteDatabase db = SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication()
				.getDatabasePath("quizData").getPath(), null, SQLiteDatabase.OPEN_READONLY);
		Cursor c = db.rawQuery("SELECT subject, chapters, qCount FROM sub_chap ORDER BY id", null);
		assertEquals(4, c.getCount());
		for (int i = 0; c.moveToNext(); i++) {
			assertEquals(SUBJECT, c.getString(0));
			assertEquals(CHAPTERS[i], c.getString(1));
			// qCount is text. The Full Test row holds a single space in place of a count, and each
			// real chapter holds "8".
			assertEquals(i == 0 ? " " : "8", c.getString(2));
		}
		c.close();
		// 24 rows match three chapters of eight questions.
		assertEquals(24, DatabaseUtils.queryNumEntries(db, "sylabus"));
		db.close();
	}

	// A sheet with a second subject after the shipped one, with two chapters of one question each.
	@Test
	public void secondSubjectGetsItsOwnChaptersAndQuestions() {
		QuizDatabase data = new QuizDatabase(RuntimeEnvironment.getApplication());
		// The helper's lists are private, so they are reached by reflection. The assertions after
		// open show that entries appended here end up in the stored tables.
		QuizDbHelper helper = ReflectionHelpers.getField(data, "dbHelper");
		ReflectionHelpers.<ArrayList<String>>getField(helper, "subjects").add("Biology");
		ReflectionHelpers.<ArrayList<ArrayList<String>>>getField(helper, "chapters")
				.add(new ArrayList<String>(Arrays.asList("Plants", "Animals")));
		// The lists run in parallel. Subjects get one chapter list each, and questions, options
		// and answers get one entry per chapter, after the shipped three.
		for (String name : new String[] { "Plants", "Animals" }) {
			ReflectionHelpers.<ArrayList<ArrayList<String>>>getField(helper, "questions")
					.add(new ArrayList<String>(Arrays.asList("Q " + name)));
			ReflectionHelpers.<ArrayList<ArrayList<String>>>getField(helper, "options")
					.add(new ArrayList<String>(Arrays.asList("a", "b", "c", name)));
			ReflectionHelpers.<ArrayList<ArrayList<Integer>>>getField(helper, "answers")
					.add(new ArrayList<Integer>(Arrays.asList(3)));
		}
		data.open();
		assertEquals(Arrays.asList(SUBJECT, "Biology"), data.getSubjects());
		// Chapter rows are joined with "%&%" as name, a blank field, then the count. For example,
		// "Plants%&% %&%1" is Plants with one question, and Full Test carries a space as its
		// count.
		assertEquals(Arrays.asList("Full Test%&% %&% ", "Plants%&% %&%1", "Animals%&% %&%1"), data.getChapters("Biology"));
		// A question row is its text, four options and the answer index. Only the Animals question
		// comes back, so each chapter of the new subject keeps its own questions.
		assertEquals(Arrays.asList("Q Animals%&%a%&%b%&%c%&%Animals%&%3"), data.getQuestions("Biology", "Animals"));
		// The shipped subject's chapters are untouched by the added one.
		assertEquals(8, data.getQuestions(SUBJECT, "Cells").size());
		data.close();
	}

	/**
	 * Each activity is built from the intent its predecessor started, following Home's quiz button
	 * through Subject to Chapter.
	 */
	private Chapter openChapter() {
		Home home = Robolectric.buildActivity(Home.class).setup().get();
		home.findViewById(R.id.quizButton).performClick();
		Subject subject = Robolectric.buildActivity(Subject.class,
				shadowOf(home).getNextStartedActivity()).setup().get();
		return Robolectric.buildActivity(Chapter.class,
				shadowOf(subject).getNextStartedActivity()).setup().get();
	}

	@Test
	public void chapterListShowsEachChapterCount() {
		ListView list = (ListView) openChapter().findViewById(R.id.chapter_list);
		assertEquals(4, list.getAdapter().getCount());
		for (int i = 0; i < 4; i++) {
			View row = list.getAdapter().getView(i, null, list);
			assertEquals(CHAPTERS[i], ((TextView) row.findViewById(R.id.chapter_title)).getText().toString());
			TextView count = (TextView) row.findViewById(R.id.chapter_question_count);
			if (i > 0)
				assertEquals("8", count.getText().toString());
			// The Full Test count is INVISIBLE rather than GONE, so its row keeps the space.
			assertEquals(i == 0 ? View.INVISIBLE : View.VISIBLE, count.getVisibility());
		}
	}

	@Test
	public void fullTestDrawsFiveFromEachChapter() {
		Chapter chapter = openChapter();
		// Item 0 is Full Test.
		shadowOf((ListView) chapter.findViewById(R.id.chapter_list)).performItemClick(0);
		Question question = Robolectric.buildActivity(Question.class,
				shadowOf(chapter).getNextStartedActivity()).setup().get();
		String[][] data = ReflectionHelpers.getField(question, "questionData");
		// 15 is five questions from each of the three chapters, in chapter order, so rows 5c to
		// 5c+4 belong to chapter c.
		assertEquals(15, data.length);
		for (int c = 0; c < 3; c++) {
			HashSet<String> texts = new HashSet<String>();
			for (String q : GameResources.dataHandler.getQuestions(SUBJECT, CHAPTERS[c + 1]))
				texts.add(q.split("%&%")[0]);
			HashSet<String> drawn = new HashSet<String>();
			for (int i = 5 * c; i < 5 * c + 5; i++) {
				assertTrue(data[i][0], texts.contains(data[i][0]));
				drawn.add(data[i][0]);
			}
			// Five distinct texts mean no question was drawn twice within a chapter.
			assertEquals(5, drawn.size());
		}
	}
}
