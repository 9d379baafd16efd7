/*
 * Closes the result screen with code 34234, which is distinct from the 123 that home and back
 * return.
 */
package ninth.science.free.main;

import android.view.View;

final class QuizResultRetryClick implements View.OnClickListener {
	final QuizResult quizResult;
	QuizResultRetryClick(QuizResult quizResult) {
		this.quizResult = quizResult;
	}
	
	public final void onClick(View view) {
		quizResult.setResult(34234);
		quizResult.finish();
	}
}
