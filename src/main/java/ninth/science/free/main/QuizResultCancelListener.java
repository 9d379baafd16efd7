/*
 * Does nothing on click, so pressing Cancel only dismisses the QuizResult share dialog.
 */
package ninth.science.free.main;

import android.content.DialogInterface;

final class QuizResultCancelListener implements DialogInterface.OnClickListener {
	final QuizResult quizResult;
	QuizResultCancelListener(QuizResult quizResult) {
		this.quizResult = quizResult;
	}
	
	public final void onClick(DialogInterface dialog, int which) {
	}

}
