package android.Mohammadivu.RasooleKhatam;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

/** The text-size level that SetFontSize stores and the screens read: "font" in preferences "1". */
final class FontLevel
{
	static SharedPreferences prefs()
	{
		return RuntimeEnvironment.getApplication().getSharedPreferences("1", Context.MODE_PRIVATE);
	}

	/** Stores the level, or leaves it unset for null. */
	static void store(Integer level)
	{
		SharedPreferences.Editor editor = prefs().edit().clear();
		if (level != null)
		{
			editor.putInt("font", level);
		}
		editor.commit();
	}

	/** The view's text size in sp. */
	static float sp(TextView view)
	{
		return view.getTextSize() / view.getResources().getDisplayMetrics().scaledDensity;
	}
}
