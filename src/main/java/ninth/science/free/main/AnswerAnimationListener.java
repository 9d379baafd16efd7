/*
 * Runs when an answer animation ends. It hides the question text, the question counter and all
 * four answer layouts, sets questionOffset to 0, then calls showQuestion and Question.fadeOut on
 * the Question it holds.
 */
package ninth.science.free.main;

import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

final class AnswerAnimationListener implements AnimationListener {
	final Question question;

	AnswerAnimationListener(Question question) {
		this.question = question;
	}

	public final void onAnimationEnd(Animation animation) {

		// All six views are hidden before showQuestion runs, so the calls that follow decide when
		// they appear again.
		question.questionText.setVisibility(View.INVISIBLE);
		question.questionCountText.setVisibility(View.INVISIBLE);

		question.answer1Layout.setVisibility(View.INVISIBLE);
		question.answer2Layout.setVisibility(View.INVISIBLE);
		question.answer3Layout.setVisibility(View.INVISIBLE);
		question.answer4Layout.setVisibility(View.INVISIBLE);

		question.questionOffset++;
		Log.e("XXXX", "counter++");

		Log.e("XXXX", "IN");
		question.questionOffset = 0;
		// The question is shown with questionOffset at 0, then fades in; answers stay locked
		// until that fade ends.
		question.showQuestion();
		Question.fadeOut(question);
	}

	public final void onAnimationRepeat(Animation animation) {
	}

	public final void onAnimationStart(Animation animation) {
	}
}
