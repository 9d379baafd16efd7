/*
 * Checks sharing a score to Facebook and Twitter from Share and QuizResult, and the FacebookShare
 * welcome. share taps a button, confirms its dialog and idles the looper. The outcome is read from
 * the latest toast and from messages logged under the tag "try". Each service's log prefix tells
 * its post apart. The offline case clears the active network before sharing.
 */
package ninth.science.free.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import ninth_sciencefree.main.R;

/** Sharing a score on Facebook and Twitter, and the Facebook welcome. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {
	/**
	 * Toast text after a successful post.
	 */
	private static final String POSTED = "Message posted on your account";
	private static final String OFFLINE = "You need an active internet connection to share";

	private Home home;

	@Before
	public void openHome() {
		home = Robolectric.buildActivity(Home.class).setup().get();
	}

	/** Share, opened by Home's share click. */
	private Activity openShare() {
		home.share(null);
		return Robolectric.buildActivity(Share.class, shadowOf(home).getNextStartedActivity()).setup().get();
	}

	/** The result of 3 right answers of 4 in chapter "Light", as Question opens it. */
	private QuizResult openResult() {
		Intent intent = new Intent(home, QuizResult.class);
		// 3 right of 4 gives the 75% checked below.
		intent.putExtra("Subject", "Science");
		intent.putExtra("Chapter", "Light");
		intent.putExtra("QuestionCount", 4);
		intent.putExtra("Correct", 3);
		return Robolectric.buildActivity(QuizResult.class, intent).setup().get();
	}

	/** Taps a share button and its dialog's Share, then lets sign-in and posting run. */
	private static void share(Activity activity, int button) {
		activity.findViewById(button).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling runs the sign-in and posting queued on the main looper.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The text last posted by the stand-ins, logged after the given prefix. */
	private static String posted(String prefix) {
		String text = null;
		// Later matches overwrite earlier ones, so the last post wins. The result is null if none
		// matched.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("try")) {
			if (item.msg.startsWith(prefix)) {
				text = item.msg.substring(prefix.length());
			}
		}
		return text;
	}

	@Test
	public void facebookPostsShareMessage() {
		Activity share = openShare();
		share(share, R.id.facebook_share);
		assertEquals(POSTED, ShadowToast.getTextOfLatestToast());
		assertEquals(share.getString(R.string.share_message), posted("POST me/feed: "));
	}

	@Test
	public void twitterPostsShareMessage() {
		Activity share = openShare();
		share(share, R.id.twitter_share);
		assertEquals(POSTED, ShadowToast.getTextOfLatestToast());
		assertEquals(share.getString(R.string.share_message), posted("status: "));
	}

	@Test
	public void resultSharesPercentAndChapter() {
		QuizResult result = openResult();
		share(result, R.id.facebook_share);
		assertEquals(POSTED, ShadowToast.getTextOfLatestToast());
		assertTrue(posted("POST me/feed: ").contains("scored 75% in \"Light\""));
		share(result, R.id.twitter_share);
		// Two toasts: one for each share.
		assertEquals(2, ShadowToast.shownToastCount());
		assertTrue(posted("status: ").contains("scored 75% in \"Light\""));
	}

	@Test
	public void offlineShareSaysSo() {
		// With no active network info the app sees no connection.
		shadowOf((ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		Activity share = openShare();
		share(share, R.id.facebook_share);
		assertEquals(OFFLINE, ShadowToast.getTextOfLatestToast());
		share(share, R.id.twitter_share);
		// Both services show the same offline text.
		assertEquals(2, ShadowToast.shownToastCount());
		assertEquals(OFFLINE, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void facebookShareGreetsUser() {
		QuizResult result = openResult();
		result.share(null);
		Activity welcome = Robolectric.buildActivity(FacebookShare.class, shadowOf(result).getNextStartedActivity())
				.setup().get();
		// Idling lets the welcome fill in the user's name.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Hello Test User!", ((TextView) welcome.findViewById(R.id.welcome)).getText().toString());
	}
}
