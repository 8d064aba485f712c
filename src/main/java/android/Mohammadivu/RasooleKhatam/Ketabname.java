/*
 * Shows the text stored in the raw resource last, in a scrolling TextView with the tahoma font
 * from the assets' font folder, after passing it through PersianReshape.reshape.
 */
package android.Mohammadivu.RasooleKhatam;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;

public class Ketabname extends Activity
{
	public String fonts = "tahoma.ttf";
	
    @Override
	public void onCreate(Bundle icicle) 
	{
	    super.onCreate(icicle);
	    setContentView(R.layout.ketabname);

	    String text = "";
	    
	    try
	    {
	    	InputStream is = this.getResources().openRawResource(R.raw.last);
	    	// The whole resource is read in one read call into a buffer of available() bytes, then
	    	// decoded with the platform default charset.
	    	int size = is.available();
	    	byte[] buffer = new byte[size];
	    	is.read(buffer);
	    	is.close();
	    	
			// If reading fails, text stays empty and the view shows no text.
			text = new String(buffer);
	    }
	    catch (IOException e)
	    {
	    }
	    
		// Loads assets/font/tahoma.ttf; the path is built from the public fonts field.
		Typeface tf = Typeface.createFromAsset(this.getAssets(),"font/" + fonts);

		TextView helpTextView = (TextView) findViewById(R.id.TextView_HelpText);
    	helpTextView.setMovementMethod(new ScrollingMovementMethod());
    	helpTextView.setTypeface(tf);  
    	helpTextView.setText(PersianReshape.reshape(text));
			
	}
}
