/*
 * Shows the Facebook confirm dialog that QuizResult.onCreate built, which must already exist.
 */
package ninth.science.free.main;

import android.view.View;

final class QuizResultFacebookResultClick implements View.OnClickListener 
{
	final QuizResult quizResult;
	QuizResultFacebookResultClick(QuizResult quizResult) {
		this.quizResult = quizResult;
	}
	
	public final void onClick(View v) {
		quizResult.facebookDialog.show();
	}
}
