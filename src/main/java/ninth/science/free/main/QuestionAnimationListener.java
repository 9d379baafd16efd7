/*
 * Reveals a question's text, its count and its four answer rows when the question's animation
 * starts. When the animation ends, it unlocks the answers through Question.unlockAnswers, so
 * answers open only after the animation finishes.
 */
package ninth.science.free.main;

import android.view.View;
import android.view.animation.Animation;

final class QuestionAnimationListener implements Animation.AnimationListener 
{

	final Question question;
	QuestionAnimationListener(Question question) {
		this.question = question;
	}

	public final void onAnimationStart(Animation animation) {
		question.questionText.setVisibility(View.VISIBLE);
		question.questionCountText.setVisibility(View.VISIBLE);
		question.answer1Layout.setVisibility(View.VISIBLE);
		question.answer2Layout.setVisibility(View.VISIBLE);
		question.answer3Layout.setVisibility(View.VISIBLE);
		question.answer4Layout.setVisibility(View.VISIBLE);
	}	

	public final void onAnimationEnd(Animation animation) {
		// The question text is set visible again at the end, as well as at the start.
		question.questionText.setVisibility(View.VISIBLE);
		Question.unlockAnswers(question);
	}

	public final void onAnimationRepeat(Animation animation) {
	}

}
