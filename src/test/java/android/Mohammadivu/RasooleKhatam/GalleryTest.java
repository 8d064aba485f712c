/*
 * Opens each of the six galleries listed in MainActivity.GALLERIES under Robolectric and checks
 * what they show and send: title, body and picture for each selected item, body text size for each
 * stored font level, the text and picture share intents, the one-time Help screen and the PNG file
 * written for sharing. Each test opens a gallery through open, which resumes the activity and then
 * drains the main looper. The "firstboot" flag is set to false before every test, so Help starts
 * only in the test that clears it.
 */
package android.Mohammadivu.RasooleKhatam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest
{
	/**
	 * Shares the array with MainActivity, so index g is the gallery that a list row at position g
	 * opens. NAMES, PICTURES and FOOTERS are ordered to match it.
	 */
	private static final Class<?>[] GALLERIES = MainActivity.GALLERIES;
	/** Name of each gallery's strings: item n shows NAMEn (NAME for 0) and NAMEn_body. */
	private static final String[] NAMES = {"tavalod", "javani", "mabas", "hejrat", "nazar", "mohammad"};
	/** First and last picture of each gallery. */
	private static final int[][] PICTURES = {{R.drawable.pic0, R.drawable.pic8}, {R.drawable.pic9, R.drawable.pic11},
			{R.drawable.pic12, R.drawable.pic21}, {R.drawable.pic22, R.drawable.pic32},
			{R.drawable.pic38, R.drawable.pic48}, {R.drawable.pic33, R.drawable.pic37}};
	/**
	 * The line that ends each gallery's shared text, in the same order, placed after the body and
	 * a blank line.
	 */
	private static final String[] FOOTERS = {"www.prophet-story.example", "www.prophet-story.example",
			"www.app-publisher.example", "www.app-publisher.example", "www.gallery-app.example", "www.gallery-app.example"};

	/**
	 * Preferences the galleries read to decide whether to start Help; "firstboot" set to false
	 * means Help was already shown.
	 */
	private static SharedPreferences bootPrefs()
	{
		return RuntimeEnvironment.getApplication().getSharedPreferences("BOOT_PREF", Context.MODE_PRIVATE);
	}

	@Before
	public void helpAlreadySeen()
	{
		// Without this, the first gallery opened would start Help, and its intent would come
		// before the share chooser in getNextStartedActivity.
		bootPrefs().edit().putBoolean("firstboot", false).commit();
	}

	@SuppressWarnings("unchecked")
	private static Activity open(int gallery)
	{
		// The unchecked cast is needed because GALLERIES is typed Class<?>[]. setup() takes the
		// activity through create, start, resume and visible.
		Activity activity = Robolectric.buildActivity((Class<? extends Activity>) GALLERIES[gallery]).setup().get();
		// Draining the main looper lets messages posted during setup run before anything is
		// asserted.
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	private static Gallery gallery(Activity activity)
	{
		return (Gallery) activity.findViewById(R.id.gallery1);
	}

	private static Gallery select(Activity activity, int position)
	{
		Gallery gallery = gallery(activity);
		gallery.setSelection(position);
		// Draining the looper lets any selection callback that setSelection posts update the
		// title, body and image before the caller reads them.
		shadowOf(Looper.getMainLooper()).idle();
		return gallery;
	}

	private static String text(Activity activity, int id)
	{
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static int picture(ImageView view)
	{
		// The shadow records the resource id a drawable was loaded from, so pictures are compared
		// by id and not by pixels.
		return shadowOf(view.getDrawable()).getCreatedFromResId();
	}

	private static String string(Activity activity, String name)
	{
		// Resolves a string by resource name at run time. An unknown name gives id 0, and
		// getString then throws.
		return activity.getString(activity.getResources().getIdentifier(name, "string", activity.getPackageName()));
	}

	/**
	 * Clicks a share button and unwraps the chooser. The activity must start ACTION_CHOOSER, whose
	 * EXTRA_INTENT is an ACTION_SEND, and that inner intent is returned.
	 */
	private static Intent sharedBy(Activity activity, int button)
	{
		activity.findViewById(button).performClick();
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		return send;
	}

	@Test
	public void eachGalleryOpensOnItemZeroAndShowsTheSelectedItem()
	{
		for (int g = 0; g < GALLERIES.length; g++)
		{
			Activity activity = open(g);
			assertEquals(string(activity, NAMES[g]), text(activity, R.id.text_title));
			assertEquals(string(activity, NAMES[g] + "_body"), text(activity, R.id.text_body));
			ImageView image = (ImageView) activity.findViewById(R.id.image1);
			assertEquals(PICTURES[g][0], picture(image));
			int count = gallery(activity).getCount();
			// Walks from the last item down to 0. Item 0 is already selected on opening, so
			// counting down means every selection, including the final one, is a real change.
			for (int i = count - 1; i >= 0; i--)
			{
				Gallery gallery = select(activity, i);
				// Item 0 uses the bare name and item n appends n. For example, gallery 1, item 2
				// reads "javani2" and "javani2_body".
				String name = NAMES[g] + (i == 0 ? "" : String.valueOf(i));
				assertEquals(name, string(activity, name), text(activity, R.id.text_title));
				assertEquals(name, string(activity, name + "_body"), text(activity, R.id.text_body));
				// The large image must show the same drawable as the thumbnail the Gallery reports
				// as selected.
				assertEquals(name, picture((ImageView) gallery.getSelectedView()), picture(image));
				if (i == count - 1)
				{
					assertEquals(PICTURES[g][1], picture(image));
				}
			}
		}
	}

	@Test
	public void bodySizeFollowsTheStoredFontLevel()
	{
		// level stored under "font" (null: unset) -> body size in sp; GalleryAccessories has its own
		Integer[] levels = {null, 0, 1, 2, 7};
		// For example, level 2 expects 20 sp, or 18 in GalleryAccessories. Unset and the
		// out-of-range 7 both expect the level-1 size.
		int[] sizes = {16, 13, 16, 20, 16};
		int[] accessories = {14, 12, 14, 18, 14};
		for (int g = 0; g < GALLERIES.length; g++)
		{
			for (int l = 0; l < levels.length; l++)
			{
				FontLevel.store(levels[l]);
				TextView body = (TextView) open(g).findViewById(R.id.text_body);
				int expected = GALLERIES[g] == GalleryAccessories.class ? accessories[l] : sizes[l];
				// The message names the gallery and level of a failing pair. The tolerance absorbs
				// float rounding after pixels are divided by scaledDensity.
				assertEquals(GALLERIES[g].getSimpleName() + " level " + levels[l], expected, FontLevel.sp(body), 0.01);
			}
		}
	}

	@Test
	public void shareTextSendsTitleBodyAndFooter()
	{
		for (int g = 0; g < GALLERIES.length; g++)
		{
			Activity activity = open(g);
			// Item 1 is chosen so the shared text must follow the selection, not the item shown on
			// opening.
			select(activity, 1);
			String title = string(activity, NAMES[g] + "1");
			Intent send = sharedBy(activity, R.id.shareTxt);
			assertEquals("text/plain", send.getType());
			assertEquals(title, send.getStringExtra(Intent.EXTRA_SUBJECT));
			// For example, title "T" and body "B" must give "T\nB\n\n" followed by the footer.
			assertEquals(title + "\n" + string(activity, NAMES[g] + "1_body") + "\n\n" + FOOTERS[g],
					send.getStringExtra(Intent.EXTRA_TEXT));
		}
	}

	@Test
	public void sharePictureSendsTheSelectedDrawable()
	{
		for (int g = 0; g < GALLERIES.length; g++)
		{
			Activity activity = open(g);
			// The last item is selected, so the stream must name the last picture of PICTURES.
			select(activity, gallery(activity).getCount() - 1);
			Intent send = sharedBy(activity, R.id.shareImg);
			assertTrue(send.getType().startsWith("image/"));
			// The stream is an android.resource URI made of the package name and the numeric
			// drawable id.
			assertEquals(Uri.parse("android.resource://android.Mohammadivu.RasooleKhatam/" + PICTURES[g][1]),
					send.getParcelableExtra(Intent.EXTRA_STREAM));
		}
	}

	@Test
	public void helpOpensForTheFirstGalleryOnly()
	{
		for (int g = 0; g < GALLERIES.length; g++)
		{
			// Clearing removes "firstboot", so the gallery opened next counts as the first and
			// must start Help. The one opened after it must start nothing. (g + 1) % length wraps
			// gallery 5 to gallery 0, so each gallery plays both roles.
			bootPrefs().edit().clear().commit();
			Activity first = open(g);
			assertEquals(Help.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
			Activity next = open((g + 1) % GALLERIES.length);
			assertNull(shadowOf(next).getNextStartedActivity());
		}
	}

	@Test
	public void localBitmapUriWritesThePictureAsPngUnderDownloads() throws Exception
	{
		// Index 2 of the shared array is GalleryActivity, which the cast requires.
		GalleryActivity activity = (GalleryActivity) open(2);
		Uri uri = activity.getLocalBitmapUri((ImageView) activity.findViewById(R.id.image1));
		File file = new File(uri.getPath());
		assertEquals("file", uri.getScheme());
		// The file sits directly in the public Downloads directory and its name ends in .png.
		assertEquals(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), file.getParentFile());
		assertTrue(file.getName().endsWith(".png"));
		byte[] head = new byte[4];
		try (FileInputStream in = new FileInputStream(file))
		{
			assertEquals(4, in.read(head));
		}
		assertEquals("\u0089PNG", new String(head, "ISO-8859-1"));
		// An ImageView with no drawable gives null instead of a file.
		assertNull(activity.getLocalBitmapUri(new ImageView(activity)));
	}
}
