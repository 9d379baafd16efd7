/*
 * ActionCallback whose execute leaves the quiz through backHome on the question it holds.
 */
package ninth.science.free.main;

final class QuestionHomeCallback implements ActionCallback {
	final Question question;

	QuestionHomeCallback(Question question) {
		this.question = question;
	}

	@Override
	public final void execute() {
		question.backHome();
	}
}
