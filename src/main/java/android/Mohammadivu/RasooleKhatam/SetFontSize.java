/*
 * Shows a dialog-style screen where a three-stop seek bar picks a font size level, previews it on
 * a title and a description text view, and stores it as an int under the key "font" in the private
 * preferences file named by Font_PREFERENCES. onCreate reads the saved level, defaulting to 1, to
 * set the first preview and the bar position. Each change of the bar redraws the preview and
 * commits the new level. The close button only finishes the activity.
 */
package android.Mohammadivu.RasooleKhatam;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

public class SetFontSize extends Activity {
	public static final String Font_PREFERENCES = "1";
	SharedPreferences prefs;

	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.set_font_size);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			// Stops a touch outside the window from closing the screen; this method exists only
			// from Honeycomb on, which is why the version check and the NewApi suppression are
			// there.
			setFinishOnTouchOutside(false);
		}

		prefs = getSharedPreferences(Font_PREFERENCES, Context.MODE_PRIVATE);

		final TextView txt_Title = (TextView) findViewById(R.id.text_title);
		final TextView txt_Desc = (TextView) findViewById(R.id.text_desc);

		final SeekBar sk = (SeekBar) findViewById(R.id.seekBar1);
		// A stored value outside 0 to 2 matches no branch, so both views keep the text and size
		// from the layout.
		int fontSize = prefs.getInt("font", 1);
		if (fontSize == 0) {
			txt_Title.setText("متن عنوان: کوچک");
			txt_Desc.setText("متن توضیحات: کوچک");
			txt_Title.setTextSize(18);
			txt_Desc.setTextSize(14);
		} else if (fontSize == 1) {
			txt_Title.setText("متن عنوان: متوسط");
			txt_Desc.setText("متن توضیحات: متوسط");
			txt_Title.setTextSize(20);
			txt_Desc.setTextSize(16);
		} else if (fontSize == 2) {
			txt_Title.setText("متن عنوان: بزرگ");
			txt_Desc.setText("متن توضیحات: بزرگ");
			txt_Title.setTextSize(25);
			txt_Desc.setTextSize(20);
		}
		// A maximum of 2 gives exactly three positions, 0, 1 and 2, one for each size branch in
		// the listener.
		sk.setMax(2);
		// The listener is attached after this call, so setting the starting position redraws
		// nothing and writes nothing back to the preferences.
		sk.setProgress(fontSize);

		sk.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				if (progress == 0) {
					txt_Title.setText("متن عنوان: کوچک");
					txt_Desc.setText("متن توضیحات: کوچک");
					txt_Title.setTextSize(18);
					txt_Desc.setTextSize(14);
				} else if (progress == 1) {
					txt_Title.setText("متن عنوان: متوسط");
					txt_Desc.setText("متن توضیحات: متوسط");
					txt_Title.setTextSize(20);
					txt_Desc.setTextSize(16);
				} else if (progress == 2) {
					txt_Title.setText("متن عنوان: بزرگ");
					txt_Desc.setText("متن توضیحات: بزرگ");
					txt_Title.setTextSize(25);
					txt_Desc.setTextSize(20);
				}
				// Every progress change writes the level, even an unchanged one; commit writes
				// synchronously, so the level is stored before the screen can be closed.
				SharedPreferences.Editor editor = prefs.edit();
				editor.putInt("font", progress);
				editor.commit();
			}
		});

		final Button closeButton = (Button) findViewById(R.id.button1);
		
		closeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SetFontSize.this.finish();
			}

		});

	}



}
