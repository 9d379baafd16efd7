package ninth.science.free.main;

import android.view.View;

/**
 * Forwards clicks to Question.selectAnswer along with the clicked view.
 */
final class QuestionClickListener implements View.OnClickListener {
	final Question question;

	QuestionClickListener(Question question) {
		this.question = question;
	}

	@Override
	public final void onClick(View view) {
		Question.selectAnswer(question, view);
	}
}
