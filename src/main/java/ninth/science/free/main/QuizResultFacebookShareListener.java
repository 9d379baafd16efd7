/*
 * Runs when Share is pressed in QuizResult's Facebook dialog. It logs the score message, then
 * gives it to a new FacebookPublisher bound to that activity.
 */
package ninth.science.free.main;

import android.content.DialogInterface;
import android.util.Log;

final class QuizResultFacebookShareListener implements DialogInterface.OnClickListener {
	final QuizResult quizResult;
	QuizResultFacebookShareListener(QuizResult quizResult) {
		this.quizResult = quizResult;
	}
	
	public final void onClick(DialogInterface dialog, int which) {
		Log.d("try", quizResult.shareMessage);
		FacebookPublisher helper = new FacebookPublisher(quizResult);
		helper.publish(quizResult.shareMessage);
	}
}
