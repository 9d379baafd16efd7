/*
 * Quiz clock that counts down the given milliseconds in one-second ticks. It shows the time left
 * as hours, minutes and seconds, turns the text red in the last 30 seconds, and ends the quiz when
 * time runs out.
 */
package ninth.science.free.main;

import android.os.CountDownTimer;

import ninth_sciencefree.main.R;

final class QuizCountDownTimer extends CountDownTimer
{
    final Question question;

    QuizCountDownTimer(Question question, long time)
    {
        // An interval of 1000 ms gives one onTick per second.
        super(time, 1000L);
        this.question = question;
    }

    @Override
    public final void onFinish()
    {
        // The timer may skip the final tick, so the zero time is written here before the quiz
        // ends.
        question.timeRemainingText.setText("00:00:00");
        question.finishQuiz();
    }

    @Override
    public final void onTick(long time)
    {
        // totalSeconds holds whole seconds. Example: 3725000 ms is 3725 s, shown as 01:02:05.
        long totalSeconds = time / 1000L;

        long hours = totalSeconds / 3600L;
        long minutes = totalSeconds / 60L % 60L;
        long seconds = totalSeconds % 60L;
        String timeText = String.format("%02d:%02d:%02d", hours, minutes, seconds);
        question.timeRemainingText.setText(timeText);

        // The text is only ever set to red here and never set back.
        if (totalSeconds <= 30L) {
            question.timeRemainingText.setTextColor(question.getResources().getColor(R.color.Red));
        }
    }
}
