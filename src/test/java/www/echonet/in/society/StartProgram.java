/*
 * Finds the launcher Activity through the package manager's launch intent instead of naming a
 * class, so the run follows whatever the manifest declares. After setup, the decor view is
 * measured and laid out at a fixed 480x800, drawn into a bitmap and saved as PNG. The native
 * graphics mode lets the Canvas produce real pixels. print then walks the view tree depth first,
 * in child order.
 */
package www.echonet.in.society;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The program's start (README): opens the manifest's launcher Activity under Robolectric, writes
 * a picture of the first screen to target/first-screen.png and prints the texts it shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram {
	@Test
	public void start() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("www.echonet.in.society");
		// getLaunchIntentForPackage gives null when no activity has the launcher category, and
		// then this line throws NullPointerException.
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
		View root = activity.getWindow().getDecorView();
		// EXACTLY specs force the size whatever the views ask for, so each run draws the same
		// 480x800 frame.
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 800);
		Bitmap picture = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(picture));
		// The relative path resolves against the working directory, and the target folder must
		// already exist or FileOutputStream throws FileNotFoundException.
		File out = new File("target/first-screen.png");
		try (FileOutputStream stream = new FileOutputStream(out)) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, stream);
		}
		System.out.println("Screen: " + launcher.getSimpleName() + ", picture: " + out.getAbsolutePath());
		print(root);
	}

	private static void print(View view) {
		// Spinner is tested before ViewGroup because a Spinner is itself a ViewGroup; otherwise it
		// would recurse into the one shown row instead of printing the count and selection.
		if (view instanceof Spinner) {
			Spinner spinner = (Spinner) view;
			System.out.println("[list of " + spinner.getCount() + "] " + spinner.getSelectedItem());
		} else if (view instanceof TextView) {
			TextView text = (TextView) view;
			// EditText and Button are TextViews too, so empty fields print their hint in brackets,
			// and "[null]" when they have no hint.
			System.out.println(text.getText().length() > 0 ? text.getText() : "[" + text.getHint() + "]");
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
