/*
 * ActionCallback that ends the quiz by calling finishQuiz on the question it holds.
 */
package ninth.science.free.main;

final class QuestionFinishCallback implements ActionCallback {
	final Question question;

	QuestionFinishCallback(Question question) {
		this.question = question;
	}

	public final void execute() {
		question.finishQuiz();
	}
}
