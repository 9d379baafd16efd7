/*
 * Static holder for app-wide resources: a SoundPool with three effects, the open QuizDatabase, a
 * map from icon keys to drawable ids, preference key names and a text scale helper. loadSounds and
 * initDataHandler must run before playSound or any use of dataHandler. Each of them releases or
 * closes what it held before replacing it. release frees both, so both must have been created
 * first.
 */
package ninth.science.free.main;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.Log;

import java.util.HashMap;

import ninth_sciencefree.main.R;
import almeza.dataHandler.QuizDatabase;

public final class GameResources {
	private static SoundPool soundPool;
	
	public static int soundClapping;
	public static int soundCorrect;
	public static int soundIncorrect;
	
	public static QuizDatabase dataHandler;
	public static HashMap<String, Integer> iconMap;

	public static String showSkipQuizDialogKey = "SHOW_SKIP_QUIZ_DIALOG";
	public static String autoSkipQuizKey = "AUTO_SKIP_QUIZ";
	public static String showEndQuizDialogKey = "SHOW_END_QUIZ_DIALOG";
	public static String autoEndQuizKey = "AUTO_END_QUIZ";
	public static String fullTestName = "Full Test";
	
	public static void loadSounds(Context context) {
		// A recreated Home loads them again, so the last pool is released first.
		if (soundPool != null)
			soundPool.release();
		// Up to 10 streams can play at once on the music stream. The ids returned by load below
		// are what playSound expects.
		soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
		soundClapping = soundPool.load(context, R.raw.clapping, 1);
		soundCorrect = soundPool.load(context, R.raw.correct, 1);
		soundIncorrect = soundPool.load(context, R.raw.incorrect, 1);
	}
	
	/**
	 * Plays at full left and right volume with priority 1, no loop and normal rate.
	 */
	public static void playSound(int soundId) {
		soundPool.play(soundId, 1, 1, 1, 0, 1);
	}
	
	public static void initDataHandler(Context context) {
		// Closing first means a repeat call leaves only one database connection open.
		if (dataHandler != null)
			dataHandler.close();
		dataHandler = new QuizDatabase(context);
		dataHandler.open();	
	}
	
	public static void release() {
		dataHandler.close();
		soundPool.release();
	}
	
	public static float scaleForWidth(float screenWidthPixels) {
		// The result is always a whole number, since Math.round returns an int. Each 50 px above
		// 270 adds one step.
		float returnVal = 10;
		if ( screenWidthPixels < 270 ) {
			returnVal = 10;
		} else {
			// Example: 370 px gives round(10 + 2 + 0.5) = 13. At exactly 270 px this gives 11,
			// while anything below 270 stays 10.
			returnVal = Math.round(10 + ((screenWidthPixels - 270) / 50) + 0.5f);
			Log.e("XXXX", "Screen Width " + screenWidthPixels + " Value " + returnVal);
		}
		return returnVal;
	}
	
	/**
	 * Keys are a subject name in lower case plus "64", the same key SubjectAdapter builds. Every
	 * subject listed there needs an entry here.
	 */
	public static void initIcons() {
		iconMap = new HashMap<String, Integer>();
		
		iconMap.put("sciencetechnology64", R.drawable.sciencetechnology_64);
	}
}
