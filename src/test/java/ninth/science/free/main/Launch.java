package ninth.science.free.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewRootImpl;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * The start (mvn -q test -Dtest=Launch; the normal test run leaves it out). Robolectric, the
 * app's host, opens the launcher activity that the manifest names and then each activity that the
 * app itself starts. As a device does, it advances the clock a frame at a time and draws the
 * window every frame, so that view animations run and end. After ten seconds it prints the
 * activity in front and saves its screen as target/launch.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

	@Test
	public void start() throws Exception {
		// Frames come only as the clock is advanced below.
		ShadowChoreographer.setPaused(true);
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(context.getPackageName());
		String name = context.getPackageManager().resolveActivity(intent, 0).activityInfo.name;
		Activity front = null;
		for (int frame = 0; frame < 600; frame++) {
			if (intent != null) {
				front = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
				// The window's first layout pass, so that it is drawn before its first animation frame.
				Method traversal = ViewRootImpl.class.getDeclaredMethod("doTraversal");
				traversal.setAccessible(true);
				traversal.invoke(front.getWindow().getDecorView().getParent());
			}
			draw(front.getWindow().getDecorView());
			Thread.sleep(2);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
			intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			if (intent != null) {
				name = intent.getComponent().getClassName();
			}
		}
		System.out.println("In front: " + front.getClass().getName());
		Bitmap screen = draw(front.getWindow().getDecorView());
		try (FileOutputStream out = new FileOutputStream("target/launch.png")) {
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screen saved as target/launch.png");
	}

	/** Draws the window with this frame's time, as the window's own draw pass does. */
	private static Bitmap draw(View window) throws Exception {
		Field attachInfo = View.class.getDeclaredField("mAttachInfo");
		attachInfo.setAccessible(true);
		Object info = attachInfo.get(window);
		Field drawingTime = info.getClass().getDeclaredField("mDrawingTime");
		drawingTime.setAccessible(true);
		drawingTime.setLong(info, SystemClock.uptimeMillis());
		Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(bitmap));
		return bitmap;
	}
}
