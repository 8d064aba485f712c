/*
 * Tests the three screens reached from the start screen's menu. SetFontSize must open at the
 * stored level, or level 1 when none is stored. It must store each seek-bar move under "font" at
 * once, update the labels and sizes of its two sample lines, and close on its button. about must
 * size both bodies by the level and show two fixed pictures. Ketabname must show the raw
 * bibliography run through PersianReshape, in the asset font, and scroll on a key press.
 */
package android.Mohammadivu.RasooleKhatam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static android.Mohammadivu.RasooleKhatam.FontLevel.sp;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The screens of the start screen's menu: SetFontSize, about and Ketabname. */
@RunWith(RobolectricTestRunner.class)
public class MenuScreensTest
{
	/**
	 * The label shown after each sample line's prefix, indexed by level 0 to 2 and compared as it
	 * stands.
	 */
	private static final String[] LABELS = {"کوچک", "متوسط", "بزرگ"};
	/**
	 * Title and description sizes in sp for each level; for example, level 2 shows 25 and 20.
	 */
	private static final int[][] SIZES = {{18, 14}, {20, 16}, {25, 20}};

	/**
	 * Checks both sample lines for one level: the text is a fixed prefix plus LABELS[level], and
	 * the sizes come from SIZES.
	 */
	private static void assertShowsLevel(SetFontSize activity, int level)
	{
		TextView title = (TextView) activity.findViewById(R.id.text_title);
		TextView desc = (TextView) activity.findViewById(R.id.text_desc);
		assertEquals("متن عنوان: " + LABELS[level], title.getText().toString());
		assertEquals("متن توضیحات: " + LABELS[level], desc.getText().toString());
		assertEquals(SIZES[level][0], sp(title), 0.01);
		assertEquals(SIZES[level][1], sp(desc), 0.01);
	}

	@Test
	public void setFontSizeStartsAtTheStoredLevel()
	{
		// stored level (null: unset) -> level shown
		Integer[] stored = {null, 0, 2};
		// Unset shows level 1; the stored levels 0 and 2 are shown as they are.
		int[] shown = {1, 0, 2};
		for (int i = 0; i < stored.length; i++)
		{
			FontLevel.store(stored[i]);
			SetFontSize activity = Robolectric.buildActivity(SetFontSize.class).setup().get();
			// The seek bar's progress must equal the level shown.
			assertEquals(shown[i], ((SeekBar) activity.findViewById(R.id.seekBar1)).getProgress());
			assertShowsLevel(activity, shown[i]);
		}
	}

	@Test
	public void movingTheBarStoresTheLevelAndTheButtonCloses()
	{
		FontLevel.store(null);
		SetFontSize activity = Robolectric.buildActivity(SetFontSize.class).setup().get();
		SeekBar bar = (SeekBar) activity.findViewById(R.id.seekBar1);
		// Starting from 1, the order 0, 2, 1 changes the value on every step, so each setProgress
		// fires a change.
		for (int level : new int[] {0, 2, 1})
		{
			bar.setProgress(level);
			// The default of -1 makes a missing key fail instead of matching a level. The value
			// must be stored on each move, before any button press.
			assertEquals(level, FontLevel.prefs().getInt("font", -1));
			assertShowsLevel(activity, level);
		}
		activity.findViewById(R.id.button1).performClick();
		// isFinishing is true once the button's listener has called finish().
		assertTrue(activity.isFinishing());
	}

	@Test
	public void aboutShowsTitleAndBothBodiesAtTheStoredLevelSize()
	{
		// level stored under "font" (null: unset) -> body size in sp
		Integer[] levels = {null, 0, 1, 2, 7};
		// Unset and the out-of-range 7 both give the level-1 size, 14.
		int[] sizes = {14, 12, 14, 18, 14};
		for (int i = 0; i < levels.length; i++)
		{
			FontLevel.store(levels[i]);
			about activity = Robolectric.buildActivity(about.class).setup().get();
			TextView body = (TextView) activity.findViewById(R.id.text_body);
			TextView body2 = (TextView) activity.findViewById(R.id.text_body2);
			assertEquals(activity.getString(R.string.about_title), ((TextView) activity.findViewById(R.id.text_title)).getText().toString());
			assertEquals(activity.getString(R.string.about_body1), body.getText().toString());
			assertEquals(activity.getString(R.string.about_body2), body2.getText().toString());
			assertEquals(sizes[i], sp(body), 0.01);
			assertEquals(sizes[i], sp(body2), 0.01);
			// The two images show fixed drawables at every level.
			assertEquals(R.drawable.pic37, shadowOf(((ImageView) activity.findViewById(R.id.image1)).getDrawable()).getCreatedFromResId());
			assertEquals(R.drawable.pic33, shadowOf(((ImageView) activity.findViewById(R.id.image2)).getDrawable()).getCreatedFromResId());
		}
	}

	@Test
	@Config(qualifiers = "h240dp") // shorter than the list, so it must scroll
	public void ketabnameShowsTheReshapedBibliographyInTheAssetFontAndScrolls() throws Exception
	{
		Ketabname activity = Robolectric.buildActivity(Ketabname.class).setup().get();
		String raw;
		try (InputStream in = activity.getResources().openRawResource(R.raw.last))
		{
			// The raw resource is decoded as UTF-8 before it is reshaped for comparison.
			raw = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
		TextView text = (TextView) activity.findViewById(R.id.TextView_HelpText);
		// A known word must be in the raw text, so an empty or different resource cannot pass the
		// equality below by accident.
		assertTrue(raw.contains("طبری"));
		// The view must hold exactly reshape(raw): letters in presentation forms, all other
		// characters unchanged.
		assertEquals(PersianReshape.reshape(raw), text.getText().toString());
		// The typeface shadow reports the asset path the typeface was created from.
		assertEquals("font/tahoma.ttf", shadowOf(text.getTypeface()).getFontDescription().getFamilyName());
		assertEquals(0, text.getScrollY());
		text.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
		// A down-arrow key event must move the scroll offset above 0.
		assertTrue(text.getScrollY() > 0);
	}
}
