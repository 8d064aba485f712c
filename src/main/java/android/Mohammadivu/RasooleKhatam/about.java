/*
 * Shows the about screen, with a title, two images and two body texts loaded from resources. The
 * size of both body texts follows the font level saved by the font-size screen under "font" in
 * preferences file "1".
 */
package android.Mohammadivu.RasooleKhatam;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

public class about extends Activity {

	public static final String Font_PREFERENCES = "1";
	SharedPreferences prefs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);

		prefs = getSharedPreferences(Font_PREFERENCES, Context.MODE_PRIVATE);

		// Level 0 gives 12, 1 gives 14 and 2 gives 18 as the size in scaled pixels. A missing key
		// reads as 1, and any other value keeps the starting 14.
		int fontSize = prefs.getInt("font", 1);
		int fontSize_desc = 14;
		if (fontSize == 0) {
			fontSize_desc = 12;
		} else if (fontSize == 1) {
			fontSize_desc = 14;
		} else if (fontSize == 2) {
			fontSize_desc = 18;
		}
		TextView textTitle = (TextView) findViewById(R.id.text_title);
		// The title keeps its layout size; only the two body texts use the stored level.
		textTitle.setText(getResources().getString(R.string.about_title));
		ImageView image1 = (ImageView) findViewById(R.id.image1);
		image1.setImageResource(R.drawable.pic37);
		TextView textBody = (TextView) findViewById(R.id.text_body);
		textBody.setText(getResources().getString(R.string.about_body1));
		textBody.setTextSize(fontSize_desc);
		ImageView image2 = (ImageView) findViewById(R.id.image2);
		image2.setImageResource(R.drawable.pic33);

		TextView textBody2 = (TextView) findViewById(R.id.text_body2);
		textBody2.setText(getResources().getString(R.string.about_body2));
		textBody2.setTextSize(fontSize_desc);
	}
}
