/*
 * Follows the app across screens: the splash handing over to Home, answering in a quiz, the
 * suggestion page's failure view and the paged results list. Each step builds the next activity
 * from the intent the previous one started. The main looper is idled by hand so that posted work
 * and timers run. Where the app does work on its own threads, the tests wait for it with join or
 * sleep before idling.
 */
package ninth.science.free.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.time.Duration;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ninth_sciencefree.main.R;

/** The splash chain, moving through a quiz, past results, Suggest's fallback. */
@RunWith(RobolectricTestRunner.class)
public class QuizFlowTest {

	/**
	 * getNextStartedActivity takes the intent off the started list, so each call moves on to the
	 * next one.
	 */
	private static <T extends Activity> T next(Activity from, Class<T> type) {
		return Robolectric.buildActivity(type, shadowOf(from).getNextStartedActivity()).setup().get();
	}

	private static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void splashOpensHomeWhenThePoweredByFadeEnds() throws Exception {
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		// The host's draw pass ends the logo's animation on a device.
		((LogoView) splash.findViewById(R.id.splash_logo)).onAnimationEnd();
		// Two seconds of looper time let the powered-by view appear.
		idle(2000);
		assertEquals(View.VISIBLE, splash.findViewById(R.id.splash_powered_by).getVisibility());
		// join waits for the splash thread to finish. idle(0) then runs what it posted to the main
		// thread, which starts Home.
		splash.splashThread.join();
		idle(0);
		assertEquals(Home.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void answeringShowsTheNextQuestionAndUnlocksAnswers() throws Exception {
		Home home = Robolectric.buildActivity(Home.class).setup().get();
		home.findViewById(R.id.quizButton).performClick();
		Chapter chapter = next(next(home, Subject.class), Chapter.class);
		// Item 1 is the first real chapter of eight questions; item 0 is Full Test.
		shadowOf((ListView) chapter.findViewById(R.id.chapter_list)).performItemClick(1);
		Question question = next(chapter, Question.class);
		assertEquals("Question 1 of 8", text(question, R.id.question_count));

		question.answer2Layout.performClick();
		question.nextQuestion(null);
		// Answers stay locked while the change to the next question runs.
		assertTrue(question.answerLocked);
		// Real time passes first for the app's own thread, then looper time for the work it posts.
		Thread.sleep(2200);
		idle(2000);
		assertEquals("Question 2 of 8", text(question, R.id.question_count));
		assertEquals(View.VISIBLE, question.questionText.getVisibility());
		assertTrue(!question.answerLocked);
		question.answer3Layout.performClick();
		// Once unlocked, a tap on answer 3 shows its mark.
		assertEquals(View.VISIBLE, question.findViewById(R.id.answer_3_c).getVisibility());
	}

	@Test
	public void suggestShowsStateTextWhenTheFormFails() {
		Suggest suggest = Robolectric.buildActivity(Suggest.class).setup().get();
		WebView web = (WebView) suggest.findViewById(R.id.web);
		// Error code -2 reports a failed load to the page's client.
		shadowOf(web).getWebViewClient().onReceivedError(web, -2, "offline", "https://example.org");
		assertEquals(View.GONE, web.getVisibility());
		assertEquals(View.VISIBLE, suggest.findViewById(R.id.state).getVisibility());
	}

	@Test
	public void resultsListShowsChapterAndScoreTenAPage() {
		Home home = Robolectric.buildActivity(Home.class).setup().get();
		home.findViewById(R.id.resultsButton).performClick();
		// With nothing stored, the paging label reads "No results yet".
		assertEquals("No results yet", text(next(next(home, ResultsSubject.class), MainResults.class), R.id.paging_order));
		// i from 10 to 20 gives eleven results, which fill two pages at ten per page.
		for (int i = 10; i <= 20; i++) {
			GameResources.dataHandler.saveResult("ScienceTechnology", "Cells", i + "/20\n" + (i * 5) + "%",
					"01-Mar-2026", "10:00:" + i + " AM", "20");
		}
		home.findViewById(R.id.resultsButton).performClick();
		MainResults results = next(next(home, ResultsSubject.class), MainResults.class);
		assertEquals("Showing page 1 of 2", text(results, R.id.paging_order));
		TableLayout page = (TableLayout) ((ScrollView) ((ViewFlipper) results.findViewById(R.id.flipper)).getCurrentView()).getChildAt(0);
		// Row 0 is left out as a header, and row 1 holds the newest result, 10:00:20.
		TableRow newest = (TableRow) page.getChildAt(1);
		assertTrue(text(newest, R.id.details).startsWith("Cells\nTest taken on 01-Mar-2026 10:00:20"));
		assertEquals("20/20\n100%", text(newest, R.id.score));
		results.nextResult(null);
		assertEquals("Showing page 2 of 2", text(results, R.id.paging_order));

		// the same stored results, read after the device's language changed
		Locale english = Locale.getDefault();
		// The same stored dates still load as two pages under German, so reading them does not
		// follow the default locale. The finally block restores the locale for the other tests.
		Locale.setDefault(Locale.GERMANY);
		try {
			home.findViewById(R.id.resultsButton).performClick();
			assertEquals("Showing page 1 of 2", text(next(next(home, ResultsSubject.class), MainResults.class), R.id.paging_order));
		} finally {
			Locale.setDefault(english);
		}
	}

	/**
	 * Same lookup as the activity version, but inside a table row.
	 */
	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}
}
