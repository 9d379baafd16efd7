/*
 * Moves the quiz on after an answer. Example: with 10 questions, index 9 plus one reaches 10 and
 * the quiz finishes; any lower index calls Question.fadeIn.
 */
package ninth.science.free.main;

final class NextQuestionRunnable implements Runnable {
	final Question question;

	NextQuestionRunnable(Question question) {
		this.question = question;
	}

	public final void run() {
		if (question.currentQuestion + 1 >= question.totalQuestions) {
			question.finishQuiz();
		} else {
			Question.fadeIn(question);
		}
	}
}
