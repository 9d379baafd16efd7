/*
 * ActionCallback whose execute runs checkAnswer on the question it holds.
 */
package ninth.science.free.main;

final class QuestionNextCallback implements ActionCallback {
	final Question question;

	QuestionNextCallback(Question question) {
		this.question = question;
	}

	@Override
	public final void execute() {
		question.checkAnswer();
	}
}
