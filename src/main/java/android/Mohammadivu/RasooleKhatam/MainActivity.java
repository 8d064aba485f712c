package android.Mohammadivu.RasooleKhatam;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

/**
 * The start screen: the six chapters, each opening its own gallery, and a menu for the text size,
 * the about screen and the bibliography.
 */
public class MainActivity extends ListActivity
{
	// Written as MobileArrayAdapter matches them; a row opens the gallery at the same position.
	static final String[] CHAPTERS = {
		"تولد و کودکی",
		"جوانی تا بعثت",
		"بعثت تا هجرت",
		"هجرت تا عروج",
		"محمّد(ص) در نگاه اندیشمندان غیر مسلمان",
		"در انتظار محمد(ع)"
	};
	static final Class<?>[] GALLERIES = {
		GalleryGuide.class,
		GalleryLayout.class,
		GalleryActivity.class,
		GalleryAccessories.class,
		GalleryDecoration.class,
		GalleryGlass.class
	};

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setListAdapter(new MobileArrayAdapter(this, CHAPTERS));
	}

	// The adapter reads the text size when it is made; a size chosen from the menu meanwhile
	// takes a new one, at the row the list was scrolled to.
	@Override
	protected void onResume()
	{
		super.onResume();
		MobileArrayAdapter adapter = new MobileArrayAdapter(this, CHAPTERS);
		if (adapter.fontSize != ((MobileArrayAdapter) getListAdapter()).fontSize)
		{
			int first = getListView().getFirstVisiblePosition();
			setListAdapter(adapter);
			setSelection(first);
		}
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id)
	{
		startActivity(new Intent(this, GALLERIES[position]));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		int id = item.getItemId();
		if (id == R.id.font_settings)
		{
			startActivity(new Intent(this, SetFontSize.class));
		}
		else if (id == R.id.about)
		{
			startActivity(new Intent(this, about.class));
		}
		else if (id == R.id.ketabname)
		{
			startActivity(new Intent(this, Ketabname.class));
		}
		else
		{
			return super.onOptionsItemSelected(item);
		}
		return true;
	}
}
