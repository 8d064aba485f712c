/*
 * Builds the rows of a list of titles: each row shows the title, and an icon and subtitle picked
 * by matching the title exactly against six fixed titles. The constructor reads the shared "font"
 * preference once and turns it into title and subtitle sizes used by every row.
 */
package android.Mohammadivu.RasooleKhatam;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class MobileArrayAdapter extends ArrayAdapter<String>
{
	private final Context context;
	private final String[] values;
	int fontSize_title = 20;
	int fontSize_subtitle = 10;
    int fontSize;
    public static final String Font_PREFERENCES = "1";

	public MobileArrayAdapter(Context context, String[] values)
	{
		super(context, R.layout.listview_layout, values);
		this.context = context;
    	this.values = values;

    	// A missing key counts as level 1. Sizes in sp: 0→18/12, 1→20/14, 2→25/16. Any other value
    	// keeps the field defaults, 20 and 10.
    	fontSize = this.getContext().getSharedPreferences(Font_PREFERENCES, Context.MODE_PRIVATE).getInt("font", 1);
    	if(fontSize == 0)
    	{
    		fontSize_title = 18;
    		fontSize_subtitle = 12;
    	}
    	else if(fontSize == 1)
    	{
    		fontSize_title = 20;
    		fontSize_subtitle = 14;
    	}
    	else if(fontSize == 2)
    	{
    		fontSize_title = 25;
    		fontSize_subtitle = 16;
    	}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) 
	{
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A new row is inflated on every call and convertView is never reused, so each row is
		// built from scratch.
		View rowView = inflater.inflate(R.layout.listview_layout, parent, false);
		TextView textView = (TextView) rowView.findViewById(R.id.txt);
	    TextView sub = (TextView) rowView.findViewById(R.id.cur);	
		ImageView imageView = (ImageView) rowView.findViewById(R.id.flag);
		textView.setText(values[position]);
		textView.setTextSize(fontSize_title);
		String s = values[position];
		System.out.println(s);
		// The comparison is exact string equality. A title matching none of the six keeps the
		// layout's default icon and subtitle, and its subtitle size is not set.
		if(s.equals("تولد و کودکی")) 
		{
			imageView.setImageResource(R.drawable.guide);
			sub.setText(R.string.m0);
	        sub.setTextSize(fontSize_subtitle);
		}
		else if(s.equals("جوانی تا بعثت"))
		{
			imageView.setImageResource(R.drawable.layout);
			sub.setText(R.string.m1);
	        sub.setTextSize(fontSize_subtitle);
		}
		else if(s.equals("بعثت تا هجرت"))
		{
			imageView.setImageResource(R.drawable.asli);
			sub.setText(R.string.m2);
	        sub.setTextSize(fontSize_subtitle);
		}
		else if(s.equals("هجرت تا عروج"))
		{
			imageView.setImageResource(R.drawable.janebi);
			sub.setText(R.string.m3);
	        sub.setTextSize(fontSize_subtitle);
		}
		else if(s.equals("محمّد(ص) در نگاه اندیشمندان غیر مسلمان"))
		{
			imageView.setImageResource(R.drawable.color);
			sub.setText(R.string.m4);
	        sub.setTextSize(fontSize_subtitle);
		}
		else if(s.equals("در انتظار محمد(ع)"))
		{
			imageView.setImageResource(R.drawable.glass);
			sub.setText(R.string.m5);
	        sub.setTextSize(fontSize_subtitle);
		}
		return rowView;
	}
}
