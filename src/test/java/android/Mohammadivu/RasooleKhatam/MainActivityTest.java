/*
 * Tests the start screen launched through the manifest's launcher intent. It must list the six
 * chapters with subtitles, open the matching gallery for each row and the matching screen for each
 * menu item, and size its rows by the stored font level. The sizing must still follow the level
 * when it is changed on SetFontSize while the list is paused. Row views are read straight from the
 * ListView, so the screen height set by @Config decides which rows exist as children.
 */
package android.Mohammadivu.RasooleKhatam;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp") // tall enough for all six rows
public class MainActivityTest
{
	/**
	 * The expected order is written out separately from MainActivity.GALLERIES, so a reordering
	 * there fails eachRowOpensItsGallery.
	 */
	private static final Class<?>[] GALLERIES = {GalleryGuide.class, GalleryLayout.class, GalleryActivity.class,
			GalleryAccessories.class, GalleryDecoration.class, GalleryGlass.class};

	/** Starts the app as the launcher does: the manifest's MAIN/LAUNCHER intent. */
	@SuppressWarnings("unchecked")
	private static MainActivity launch()
	{
		Context context = RuntimeEnvironment.getApplication();
		// getLaunchIntentForPackage gives null when no activity declares MAIN/LAUNCHER, and the
		// next line would then throw a NullPointerException.
		Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		try
		{
			Class<? extends Activity> start = (Class<? extends Activity>) Class.forName(launcher.getComponent().getClassName());
			// Building with the launcher intent itself hands the activity what a launcher would
			// send. The cast fails if the launcher activity is not MainActivity.
			return (MainActivity) Robolectric.buildActivity(start, launcher).setup().get();
		}
		catch (ClassNotFoundException e)
		{
			// A class named in the manifest but missing from the build becomes a test failure.
			throw new AssertionError(e);
		}
	}

	private static View row(MainActivity activity, int position)
	{
		ListView list = activity.getListView();
		// A ListView holds views only for visible rows, with child 0 at the first visible
		// position. For example, when scrolled to row 3, row 4 is child 1. An off-screen row gives
		// null.
		return list.getChildAt(position - list.getFirstVisiblePosition());
	}

	@Test
	public void launcherOpensTheSixChaptersWithSubtitles()
	{
		MainActivity activity = launch();
		int[] subtitles = {R.string.m0, R.string.m1, R.string.m2, R.string.m3, R.string.m4, R.string.m5};
		// At h800dp all six rows fit, so all six exist as children.
		assertEquals(6, activity.getListView().getChildCount());
		for (int i = 0; i < 6; i++)
		{
			View row = row(activity, i);
			assertEquals(MainActivity.CHAPTERS[i], ((TextView) row.findViewById(R.id.txt)).getText().toString());
			assertEquals(activity.getString(subtitles[i]), ((TextView) row.findViewById(R.id.cur)).getText().toString());
		}
	}

	@Test
	public void eachRowOpensItsGallery()
	{
		MainActivity activity = launch();
		ListView list = activity.getListView();
		for (int i = 0; i < 6; i++)
		{
			// The started intent is read after each click, so the queue holds one at a time.
			list.performItemClick(row(activity, i), i, i);
			assertEquals(GALLERIES[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void eachMenuItemOpensItsScreen()
	{
		MainActivity activity = launch();
		// A PopupMenu supplies a real Menu to inflate into without an action bar. Items are then
		// checked in inflation order against titles and screens.
		Menu menu = new PopupMenu(activity, activity.getListView()).getMenu();
		activity.onCreateOptionsMenu(menu);
		int[] titles = {R.string.set_font, R.string.about_title, R.string.ketabname};
		Class<?>[] screens = {SetFontSize.class, about.class, Ketabname.class};
		assertEquals(3, menu.size());
		for (int i = 0; i < 3; i++)
		{
			assertEquals(activity.getString(titles[i]), menu.getItem(i).getTitle().toString());
			activity.onOptionsItemSelected(menu.getItem(i));
			assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void rowSizesFollowTheStoredFontLevel()
	{
		// level stored under "font" (null: unset) -> title and subtitle sizes in sp
		Integer[] levels = {null, 0, 1, 2, 7};
		// Title and subtitle sizes in sp for each level. Level 2 gives 25 and 16, and unset gives
		// 20 and 14. Level 7 keeps the title at 20 but gives a subtitle of 10, unlike unset.
		int[][] sizes = {{20, 14}, {18, 12}, {20, 14}, {25, 16}, {20, 10}};
		for (int i = 0; i < levels.length; i++)
		{
			FontLevel.store(levels[i]);
			// Each launch makes a new activity whose adapter reads the level when it is made.
			View row = row(launch(), 4);
			assertEquals(sizes[i][0], FontLevel.sp((TextView) row.findViewById(R.id.txt)), 0.01);
			assertEquals(sizes[i][1], FontLevel.sp((TextView) row.findViewById(R.id.cur)), 0.01);
		}
	}

	@Test
	@Config(qualifiers = "h200dp")
	public void listTakesTheSizeChosenFromItsMenu()
	{
		FontLevel.store(null);
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
		// At h200dp only a few rows show, so starting scrolled to row 3 checks that onResume keeps
		// the scroll position when it swaps the adapter.
		main.get().setSelection(3);
		shadowOf(Looper.getMainLooper()).idle();
		// Pausing, then changing the level on another screen, then resuming mirrors leaving the
		// list for the menu's settings screen. The resume runs onResume's size comparison.
		main.pause();
		SetFontSize setting = Robolectric.buildActivity(SetFontSize.class).setup().get();
		((SeekBar) setting.findViewById(R.id.seekBar1)).setProgress(2);
		// The button closes SetFontSize. By then the level has already been stored by the progress
		// change.
		setting.findViewById(R.id.button1).performClick();
		main.resume();
		shadowOf(Looper.getMainLooper()).idle();
		// onResume's setSelection(first) must bring the list back to row 3 after the new adapter
		// is set.
		assertEquals(3, main.get().getListView().getFirstVisiblePosition());
		View row = row(main.get(), 4);
		// 25 and 16 are the level-2 sizes from rowSizesFollowTheStoredFontLevel.
		assertEquals(25, FontLevel.sp((TextView) row.findViewById(R.id.txt)), 0.01);
		assertEquals(16, FontLevel.sp((TextView) row.findViewById(R.id.cur)), 0.01);
	}
}
