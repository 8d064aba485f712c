/*
 * Shows nine pictures in a horizontal Gallery with a title, a body text and a large image, and
 * swaps all three whenever the gallery selection changes. onCreate reads the shared "font"
 * preference to size the body text, opens Help on the first launch, fills the screen for position
 * 0, and wires two share buttons. The selection listener records the chosen index in
 * selectedIndex, which the image-share button later reads. The inner ImageAdapter feeds the
 * gallery from the same imageIDs array, so the gallery positions and the array indexes line up.
 */
package android.Mohammadivu.RasooleKhatam;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

public class GalleryGuide extends Activity
{
    SharedPreferences prefs;
    /**
     * Preferences file name, declared with the same value in GalleryLayout and MobileArrayAdapter,
     * so all three read one stored "font" setting.
     */
    public static final String Font_PREFERENCES = "1";
    
    /**
     * Order matters: index n is both gallery position n and the picture shown for the nth text
     * pair in the listener. The adapter's count comes from this length, so adding an entry also
     * needs a matching branch for its text.
     */
    Integer[] imageIDs =
    	{
    		R.drawable.pic0,
    		R.drawable.pic1,
    		R.drawable.pic2,
    		R.drawable.pic3,
    		R.drawable.pic4,
    		R.drawable.pic5,
    		R.drawable.pic6,
    		R.drawable.pic7,
    		R.drawable.pic8
     	}; 
    /**
     * Starts at 0 by Java default, which matches the image shown at start, so the image share
     * works even before any selection event.
     */
    int selectedIndex;
	
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_guide);

    		prefs = getSharedPreferences(Font_PREFERENCES, Context.MODE_PRIVATE);  
            // A missing key reads as 1. The level maps to sp sizes 0→13, 1→16, 2→20, and any other
            // stored value keeps the 16 set just above.
            int fontSize = prefs.getInt("font", 1);
        	int fontSize_desc = 16;
        	if(fontSize == 0)
        	{
        		fontSize_desc = 13;
        	}
        	else if(fontSize == 1)
        	{
        		fontSize_desc = 16;
        	}
        	else if(fontSize == 2)
        	{
        		fontSize_desc = 20;
        	}
        	
    		// Show the help screen on the first launch
    		SharedPreferences bootPrefs = getSharedPreferences("BOOT_PREF", MODE_PRIVATE);
    		// The flag is shared with GalleryLayout, so Help opens only for whichever screen starts
    		// first.
    		boolean firstboot = bootPrefs.getBoolean("firstboot", true);
    		if (firstboot) 
    		{
    			startActivity(new Intent(getApplicationContext(), Help.class));
    			// commit writes synchronously, and startActivity does not block, so the flag is
    			// already false by the time Help is on screen and later launches skip it.
    			getSharedPreferences("BOOT_PREF", MODE_PRIVATE).edit().putBoolean("firstboot", false).commit();
    		}

            
        	// The screen is filled for position 0 here so it shows content before the gallery
        	// reports its first selection.
        	Gallery gallery1 = (Gallery) findViewById(R.id.gallery1);
    		TextView tv = (TextView)findViewById(R.id.text_title);
    		tv.setText(getResources().getString(R.string.tavalod));
    		TextView tv2 = (TextView)findViewById(R.id.text_body);
    		tv2.setText(getResources().getString(R.string.tavalod_body));
    		ImageView iv = (ImageView)findViewById(R.id.image1);
    		iv.setImageResource(imageIDs[0]);
    		gallery1.setAdapter(new ImageAdapter(this));
           	// With this set, selection callbacks fire while a fling is still moving, so the text
           	// and image change as items pass the centre, not only when scrolling stops.
           	gallery1.setCallbackDuringFling(true);
            gallery1.setOnItemSelectedListener(new OnItemSelectedListener() 
            {

				public void onItemSelected(AdapterView<?> parent, View view,
						int position, long id) 
				{
					final ScrollView mainScrollView = (ScrollView)findViewById(R.id.mainScrollView); 
					// Jumps back to the top so the new title is visible after the user has
					// scrolled down through a long body.
					mainScrollView.fullScroll(ScrollView.FOCUS_UP);

					// position runs from 0 to 8 and indexes imageIDs directly below.
					selectedIndex = position;
					
					// position is always 0 to 8, because the adapter's count is imageIDs.length,
					// which is 9, so exactly one branch runs for each selection.
					if(position == 0)
					{
	            		TextView tv = (TextView)findViewById(R.id.text_title);
	            		tv.setText(getResources().getString(R.string.tavalod));
	            		TextView tv2 = (TextView)findViewById(R.id.text_body);
	            		tv2.setText(getResources().getString(R.string.tavalod_body));
					}
					else if(position == 1)
					{
	            		TextView tv = (TextView)findViewById(R.id.text_title);
	            		tv.setText(getResources().getString(R.string.tavalod1));
	            		TextView tv2 = (TextView)findViewById(R.id.text_body);
	            		tv2.setText(getResources().getString(R.string.tavalod1_body));
					}
					else if(position == 2)
					{
	            		TextView tv = (TextView)findViewById(R.id.text_title);
	            		tv.setText(getResources().getString(R.string.tavalod2));
	            		TextView tv2 = (TextView)findViewById(R.id.text_body);
	            		tv2.setText(getResources().getString(R.string.tavalod2_body));
					}
					else if(position == 3)
					{
	            		TextView tv = (TextView)findViewById(R.id.text_title);
	            		tv.setText(getResources().getString(R.string.tavalod3));
	            		TextView tv2 = (TextView)findViewById(R.id.text_body);
	            		tv2.setText(getResources().getString(R.string.tavalod3_body));
					}
					else if(position == 4)
					{
	            		TextView tv = (TextView)findViewById(R.id.text_title);
	            		tv.setText(getResources().getString(R.string.tavalod4));
	            		TextView tv2 = (TextView)findViewById(R.id.text_body);
	            		tv2.setText(getResources().getString(R.string.tavalod4_body));
					}
					else if(position == 5)
					{
	            		TextView tv = (TextView)findViewById(R.id.text_title);
	            		tv.setText(getResources().getString(R.string.tavalod5));
	            		TextView tv2 = (TextView)findViewById(R.id.text_body);
	            		tv2.setText(getResources().getString(R.string.tavalod5_body));
					}
					else if(position == 6)
					{
	            		TextView tv = (TextView)findViewById(R.id.text_title);
	            		tv.setText(getResources().getString(R.string.tavalod6));
	            		TextView tv2 = (TextView)findViewById(R.id.text_body);
	            		tv2.setText(getResources().getString(R.string.tavalod6_body));
					}
					else if(position == 7)
					{
	            		TextView tv = (TextView)findViewById(R.id.text_title);
	            		tv.setText(getResources().getString(R.string.tavalod7));
	            		TextView tv2 = (TextView)findViewById(R.id.text_body);
	            		tv2.setText(getResources().getString(R.string.tavalod7_body));
					}
					else if(position == 8)
					{
	            		TextView tv = (TextView)findViewById(R.id.text_title);
	            		tv.setText(getResources().getString(R.string.tavalod8));
	            		TextView tv2 = (TextView)findViewById(R.id.text_body);
	            		tv2.setText(getResources().getString(R.string.tavalod8_body));
					}
					
					ImageView iv = (ImageView)findViewById(R.id.image1);
            		// The same position picks the large image; for example, position 3 shows pic3
            		// above the tavalod3 text.
            		iv.setImageResource(imageIDs[position]);
				}

				public void onNothingSelected(AdapterView<?> parent) 
				{
					// A short toast is the only reaction when the gallery loses its selection; the
					// text and image stay as they were.
					Toast.makeText(GalleryGuide.this, 
							"NOTHING",
							Toast.LENGTH_SHORT).show();
				}
            	
            });
            
    		final TextView txtContent = (TextView)findViewById(R.id.text_body);
    		// Only the body gets the preference size; the title keeps its size from the layout.
    		txtContent.setTextSize(fontSize_desc);
    		
    		ImageView textShare = (ImageView) findViewById(R.id.shareTxt);
    		textShare.setOnClickListener(new OnClickListener()  
    		{  
    			public void onClick(View v)  
    			{  
    				// The views are read at click time, so the shared text is whatever the last
    				// selection put on screen.
    				TextView content = (TextView) findViewById(R.id.text_body);
    				TextView header = (TextView) findViewById(R.id.text_title);

    				String content_txt = content.getText().toString();
    				String header_txt = header.getText().toString();
    				shareTextUrl(content_txt, header_txt); 
    			}
    		});
    		

    		//Image Share
    	    ImageView imageShare = (ImageView) findViewById(R.id.shareImg);
    	    imageShare.setOnClickListener(new OnClickListener()  
    	    {  
    	        public void onClick(View v)  
    	        {  
    			    Intent shareIntent = new Intent();  
    			    shareIntent.setAction(Intent.ACTION_SEND);  
    			    shareIntent.setType("image/*");

    			    // Builds an android.resource URI from the package name and the integer
    			    // drawable id, e.g. selectedIndex 3 gives the id of pic3 after the package
    			    // segment.
    			    Uri uri = Uri.parse("android.resource://" + "android.Mohammadivu.RasooleKhatam" + "/" + imageIDs[selectedIndex]);
    			    // Add image path to Intent  
    			    shareIntent.putExtra(Intent.EXTRA_STREAM, uri);  
    			    TextView header = (TextView) findViewById(R.id.text_title);
    			    // The message text is the current title, a blank line, then a fixed web
    			    // address.
    			    shareIntent.putExtra(Intent.EXTRA_TEXT, header.getText().toString() + '\n' + '\n' + "www.prophet-story.example");
    			     startActivity(Intent.createChooser(shareIntent, "Send your image"));  
    	        }  
    	    }); 
    }
    
    /**
     * An inner, non-static class, so it reads the enclosing activity's imageIDs and calls its
     * obtainStyledAttributes.
     */
    public class ImageAdapter extends BaseAdapter
    {
        int GalleryItemBackground;
        private Context ctx;
	    
        public ImageAdapter(Context c) 
        {
        	ctx = c;
            // Takes index 0 of the Gallery1 styleable as a resource id, 0 when it is not set;
            // recycle hands the TypedArray back once the id is copied out.
            TypedArray a =obtainStyledAttributes(R.styleable.Gallery1);
            GalleryItemBackground = a.getResourceId(0, 0);
            a.recycle();
        }

        public int getCount() 
        {
            return imageIDs.length;
        }

        public Object getItem(int position) 
        {
            return position;
        }

        public long getItemId(int position) 
        {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) 
        {
            ImageView iv;
            if(convertView == null) 
            {
                iv = new ImageView(ctx);
                iv.setImageResource(imageIDs[position]);
                iv.setScaleType(ImageView.ScaleType.FIT_XY);
                // Every tile is 250 by 250 pixels, and FIT_XY stretches the picture to fill it
                // whatever its aspect ratio.
                iv.setLayoutParams(new Gallery.LayoutParams(250, 250));
            } 
            else 
            {
                iv = (ImageView) convertView;
            }
            // Applied on every call, to new and reused views alike.
            iv.setBackgroundResource(GalleryItemBackground);
            return iv;
        }
    }
    
    /**
     * Both share buttons end in a chooser; this one sends plain text with the title as the
     * subject, and a body made of the title, a newline, the content, a blank line and the fixed
     * address.
     */
    private void shareTextUrl(String content_txt, String header_txt) 
    {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        // The share activity picked from the chooser is cleared from this task when the task is
        // reset, so relaunching the app returns here and not to the share screen.
        share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);

        share.putExtra(Intent.EXTRA_SUBJECT, header_txt);
        share.putExtra(Intent.EXTRA_TEXT, header_txt + '\n' + content_txt + '\n' + '\n' + "www.prophet-story.example");

        startActivity(Intent.createChooser(share, "اشتراک"));
    }

}
