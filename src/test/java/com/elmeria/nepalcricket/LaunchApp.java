/*
 * main runs the single start test through JUnitCore, prints any failure traces and exits with 0 on
 * success and 1 otherwise. start follows the app's own launch path: the launcher intent gives the
 * first activity, and the intent recorded by the shadow application gives the next. Feed.waitFor
 * advances the looper until each stage is ready.
 */
package com.elmeria.nepalcricket;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start, not a test: the feed stand-in with the sample data, then the app in Robolectric, its
 * host here, from the launcher intent of the manifest. Splash runs its 3 s, the activity that it
 * starts is brought up, and once the home screen has its feeds and images its texts are printed and a
 * picture of it is written to target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {

	public static void main(String[] args) {
		Result result = JUnitCore.runClasses(LaunchApp.class);
		for (Failure failure : result.getFailures()) {
			System.err.println(failure.getTrace());
		}
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void start() throws Exception {
		Feed.sample();
		Application app = RuntimeEnvironment.getApplication();
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// launch builds whatever class the intent names, so a change of launcher activity in the
		// manifest needs no change here.
		Activity splash = launch(launcher);
		System.out.println("Started " + splash.getClass().getSimpleName() + " (" + app.getClass().getSimpleName() + ")");

		// An array cell lets the lambda keep the intent once found, since getNextStartedActivity
		// removes it from the shadow's queue.
		Intent[] next = new Intent[1];
		// Also waits for Splash to finish, so both halves of its handoff have happened.
		Feed.waitFor(() -> (next[0] != null || (next[0] = shadowOf(app).getNextStartedActivity()) != null) && splash.isFinishing());
		Activity main = launch(next[0]);
		System.out.println("Splash finished: " + splash.isFinishing() + "; started " + main.getClass().getSimpleName());

		Feed.waitFor(() -> {
			ListView news = (ListView) main.findViewById(R.id.listview_news);
			TextView team = (TextView) main.findViewById(R.id.text_country1);
			// Also waits for a decoded image in the first news row, so that the picture shows it.
			return news.getChildCount() > 0 && team.length() > 0
					&& ((ImageView) news.getChildAt(0).findViewById(R.id.image_news)).getDrawable() != null;
		});
		View screen = main.getWindow().getDecorView();
		print(screen);
		// The bitmap takes the decor view's laid-out size; at xhdpi one dp is two pixels, so a
		// full 360 by 640 dp screen gives 720 by 1280.
		Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(picture));
		// The path is relative to the working directory, and FileOutputStream throws if target
		// does not exist.
		try (OutputStream out = new FileOutputStream("target/home.png")) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Wrote target/home.png");
	}

	private static Activity launch(Intent intent) throws ClassNotFoundException {
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	private static void print(View view) {
		// A view that is not visible is skipped along with its children, so only visible text is
		// printed.
		if (view.getVisibility() != View.VISIBLE)
			return;
		if (view instanceof TextView && ((TextView) view).length() > 0)
			System.out.println("  " + ((TextView) view).getText());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i));
	}
}
