/*
 * Runs when Share is pressed in QuizResult's Twitter dialog. It logs the score message, then
 * passes it to a new TwitterShare bound to that activity.
 */
package ninth.science.free.main;

import android.content.DialogInterface;
import android.util.Log;

final class QuizResultTwitterShareListener implements DialogInterface.OnClickListener {
	final QuizResult quizResult;
	QuizResultTwitterShareListener(QuizResult quizResult) {
		this.quizResult = quizResult;
	}
	
	public final void onClick(DialogInterface dialog, int which) {
		Log.d("try", quizResult.shareMessage);
		TwitterShare helper = new TwitterShare(quizResult);
		helper.share(quizResult.shareMessage);
	}
}
