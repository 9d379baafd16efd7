/*
 * Covers screens reached from Home: Settings writing the "SETTINGS" preferences the quiz reads,
 * the timed quiz's countdown, the result screen with its stored score and retry, the end-quiz
 * dialog's remembered choice, About, and Home's back press. Every test starts from a fresh Home.
 * Quizzes open through Subject and Chapter, and time is moved on with the main looper. rightSlot
 * finds the correct answer by matching the shown question to its database row and comparing each
 * slot's tag with the stored answer index.
 */
package ninth.science.free.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.text.Html;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.time.Duration;

import ninth_sciencefree.main.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** Screens: settings, a timed quiz, the result, reminder dialogs, About and leaving Home. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
	/**
	 * SLOTS are the tappable answer areas, and MARKS are the views shown per answer, matched by
	 * position.
	 */
	private static final int[] SLOTS = { R.id.answer_1_l, R.id.answer_2_l, R.id.answer_3_l, R.id.answer_4_l };
	private static final int[] MARKS = { R.id.answer_1_r, R.id.answer_2_r, R.id.answer_3_r, R.id.answer_4_r };

	private Home home;
	private SharedPreferences prefs;

	@Before
	public void openHome() {
		home = Robolectric.buildActivity(Home.class).setup().get();
		// Mode 0 is private to the app.
		prefs = home.getSharedPreferences("SETTINGS", 0);
	}

	private static <T extends Activity> T next(Activity from, Class<T> cls) {
		return Robolectric.buildActivity(cls, shadowOf(from).getNextStartedActivity()).setup().get();
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/**
	 * Consumes the next started intent, as next does.
	 */
	private static String started(Activity from) {
		return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
	}

	private static void idle(int seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	/** The dialog handles its buttons on the main looper. */
	private static AlertDialog press() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// idle(0) runs the click handling the dialog posted.
		idle(0);
		return dialog;
	}

	/** Home's quiz button, Subject, then the first chapter of the list. */
	private ActivityController<Question> quizController() {
		home.findViewById(R.id.quizButton).performClick();
		Chapter chapter = next(next(home, Subject.class), Chapter.class);
		shadowOf((ListView) chapter.findViewById(R.id.chapter_list)).performItemClick(1);
		return Robolectric.buildActivity(Question.class, shadowOf(chapter).getNextStartedActivity()).setup();
	}

	private Question quiz() {
		return quizController().get();
	}

	/** The slot of the shown question's right answer, as the database has it. */
	private static int rightSlot(Question q) {
		Intent i = q.getIntent();
		for (String row : GameResources.dataHandler.getQuestions(i.getStringExtra("Subject"), i.getStringExtra("Chapter"))) {
			// p[0] is the question text and p[5] the answer index, after four options.
			String[] p = row.split("%&%");
			// The stored text may hold HTML, so it is compared as rendered.
			if (Html.fromHtml(p[0]).toString().equals(text(q, R.id.question_text)))
				for (int k = 0; k < 4; k++)
					if (q.findViewById(SLOTS[k]).getTag().equals(Integer.valueOf(p[5])))
						return k;
		}
		// -1 means no stored row matched the shown question.
		return -1;
	}

	@Test
	public void settingsAreStoredAndQuizFollowsThem() {
		home.findViewById(R.id.settingsButton).performClick();
		Settings settings = next(home, Settings.class);
		settings.findViewById(R.id.soundButton).performClick();
		settings.findViewById(R.id.auto_next_button).performClick();
		settings.findViewById(R.id.timed_quiz_button).performClick();
		((Spinner) settings.findViewById(R.id.question_count_spinner)).setSelection(0);
		idle(0);
		// Each button flips its setting once from the default: sound off, auto next on and timed
		// quiz on.
		assertFalse(prefs.getBoolean("SOUND", true));
		assertTrue(prefs.getBoolean("AUTO_NEXT", false));
		assertTrue(prefs.getBoolean("TIMED_TEST", false));
		assertEquals(5, prefs.getInt("QUIZ_SIZE", 15));

		Question q = quiz();
		assertEquals("Question 1 of 5", text(q, R.id.question_count));
		int right = rightSlot(q);
		// (right + 1) % 4 picks a wrong slot, wrapping from 3 to 0. The right answer's mark shows
		// even so.
		q.findViewById(SLOTS[(right + 1) % 4]).performClick();
		assertEquals(View.VISIBLE, q.findViewById(MARKS[right]).getVisibility());
	}

	@Test
	public void timedQuizEndsAtZero() {
		prefs.edit().putBoolean("TIMED_TEST", true).putInt("QUIZ_SIZE", 5).commit();
		Question q = quiz();
		// 30 s a question; whole seconds show rounded down, and the first tick comes just after start
		idle(1);
		// Five questions at 30 s make 150 s, which would read 00:02:30.
		assertEquals("00:02:28", text(q, R.id.timeRemaining));
		idle(148);
		// Nothing has started yet at this point; one more second brings the clock to zero.
		assertNull(shadowOf(q).getNextStartedActivity());
		idle(1);
		assertEquals("00:00:00", text(q, R.id.timeRemaining));
		assertEquals(QuizResult.class.getName(), started(q));
	}

	@Test
	public void recreatedTimedQuizLeavesNoTimerBehind() {
		prefs.edit().putBoolean("TIMED_TEST", true).putInt("QUIZ_SIZE", 5).commit();
		ActivityController<Question> quiz = quizController();
		// recreate destroys the question screen and builds it again.
		quiz.recreate();
		idle(150);
		// one result screen: the first timer went with the first screen
		assertEquals(QuizResult.class.getName(), started(quiz.get()));
		// The second read is null, so only one result screen was started.
		assertNull(shadowOf(quiz.get()).getNextStartedActivity());
	}

	@Test
	public void resultShowsStoresAndRetries() throws InterruptedException {
		prefs.edit().putBoolean("AUTO_NEXT", true).putInt("QUIZ_SIZE", 5).commit();
		Question q = quiz();
		q.findViewById(SLOTS[rightSlot(q)]).performClick();
		// the app's thread waits 2 s before the next question fades in
		for (int t = 0; t < 50 && text(q, R.id.question_count).endsWith(" 1 of 5"); t++) {
			Thread.sleep(100);
			idle(1);
		}
		assertEquals("Question 2 of 5", text(q, R.id.question_count));
		q.exitQuiz(null);
		press();
		Intent started = shadowOf(q).getNextStartedActivity();
		QuizResult result = Robolectric.buildActivity(QuizResult.class, started).setup().get();
		// One right of five is 20%. It is shown with a blank line but stored as "1/5\n20%".
		assertEquals("1/5\n\n20%", text(result, R.id.score));
		assertEquals("Work Hard", text(result, R.id.resul_text));
		assertTrue(GameResources.dataHandler.getResults(started.getStringExtra("Subject"),
				started.getStringExtra("Chapter")).get(0).contains("1/5\n20%"));

		result.findViewById(R.id.retry_button).performClick();
		assertTrue(result.isFinishing());
		// Hands the result's code back to Question as a returning activity would, and the quiz
		// restarts at question 1.
		shadowOf(q).receiveResult(started, shadowOf(result).getResultCode(), null);
		assertEquals("Question 1 of 5", text(q, R.id.question_count));
	}

	@Test
	public void rememberedEndActsWithoutAsking() {
		Question q = quiz();
		q.exitQuiz(null);
		((CheckBox) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.remeberChoiceCheck)).setChecked(true);
		AlertDialog dialog = press();
		assertEquals(QuizResult.class.getName(), started(q));
		q.exitQuiz(null);
		// The second exit shows no new dialog and goes straight to the result.
		assertFalse(dialog.isShowing());
		assertEquals(QuizResult.class.getName(), started(q));
	}

	@Test
	public void aboutLoadsChannelAndOpensVideo() {
		home.about(null);
		About about = next(home, About.class);
		assertEquals(about.getString(R.string.youtube_channel),
				shadowOf((WebView) about.findViewById(R.id.about_web)).getLastLoadedUrl());
		about.showVideo(null);
		Intent video = shadowOf(about).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, video.getAction());
		// The video link opens with the http scheme.
		assertEquals("http", video.getData().getScheme());
	}

	@Test
	public void backFromHomeReleasesDatabase() {
		home.onBackPressed();
		// Reading from the handler after back fails with IllegalStateException, so the database
		// was closed.
		assertThrows(IllegalStateException.class, GameResources.dataHandler::getSubjects);
	}
}
