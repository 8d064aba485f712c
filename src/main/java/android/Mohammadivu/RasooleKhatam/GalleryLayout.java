/*
 * Shows three pictures in a horizontal Gallery and, for each one, a title and body text plus a
 * large copy of the image, switching all three when the selection changes. It follows the same
 * flow as GalleryGuide: the font preference sets the body size, the first launch opens Help,
 * position 0 is shown up front, and selectedIndex links the listener to the image-share button.
 * Here the image share declares image/png and attaches a fixed text instead of the title. The
 * inner ImageAdapter takes its count and pictures from imageIDs, so positions 0 to 2 index it
 * directly.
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

public class GalleryLayout extends Activity
{
    SharedPreferences prefs;
    /**
     * The same file name as in GalleryGuide and MobileArrayAdapter, so the font level chosen once
     * applies on every screen.
     */
    public static final String Font_PREFERENCES = "1";
    
    /**
     * Three entries, so the gallery has three positions; each index must match the javani text
     * branch with the same number in the listener.
     */
    Integer[] imageIDs =
    	{
    		R.drawable.pic9,
    		R.drawable.pic10,
    		R.drawable.pic11
     	}; 
    /**
     * 0 until the first selection, matching pic9 shown at start.
     */
    int selectedIndex;
    
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
    	super.onCreate(savedInstanceState);

    		setContentView(R.layout.main_layout);
    		
    		prefs = getSharedPreferences(Font_PREFERENCES, Context.MODE_PRIVATE);
        	// Default level 1 gives 16 sp; level 0 gives 13 and level 2 gives 20, and unknown
        	// values fall back to 16.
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
    		// This is the same BOOT_PREF flag as in GalleryGuide, so Help opens once for both
    		// screens.
    		boolean firstboot = bootPrefs.getBoolean("firstboot", true);
    		if (firstboot) 
    		{
    			startActivity(new Intent(getApplicationContext(), Help.class));
    			// Written right after Help is started, so a second onCreate, here or in
    			// GalleryGuide, sees false and skips Help.
    			getSharedPreferences("BOOT_PREF", MODE_PRIVATE).edit().putBoolean("firstboot", false).commit();
    		}

            
        	Gallery gallery1 = (Gallery) findViewById(R.id.gallery1);
    		TextView tv = (TextView)findViewById(R.id.text_title);
    		tv.setText(getResources().getString(R.string.javani));
    		TextView tv2 = (TextView)findViewById(R.id.text_body);
    		tv2.setText(getResources().getString(R.string.javani_body));
    		ImageView iv = (ImageView)findViewById(R.id.image1);
    		// Position 0's text and picture are set before the adapter is attached, so the screen
    		// is not blank before the first callback.
    		iv.setImageResource(imageIDs[0]);
    		gallery1.setAdapter(new ImageAdapter(this));
           	// Selection callbacks also fire during a fling, so the content follows the item
           	// passing the centre.
           	gallery1.setCallbackDuringFling(true);
            gallery1.setOnItemSelectedListener(new OnItemSelectedListener() 
            {

				public void onItemSelected(AdapterView<?> parent, View view,
						int position, long id) 
				{
					
					//Auto Scroll up when picture selected
					final ScrollView mainScrollView = (ScrollView)findViewById(R.id.mainScrollView); 
					mainScrollView.fullScroll(ScrollView.FOCUS_UP);

					// Kept for the image share; position ranges from 0 to 2.
					selectedIndex = position;
					
					// Positions outside 0 to 2 cannot arrive, since getCount returns
					// imageIDs.length, which is 3.
					if(position == 0)
					{
	            		TextView tv = (TextView)findViewById(R.id.text_title);
	            		tv.setText(getResources().getString(R.string.javani));
	            		TextView tv2 = (TextView)findViewById(R.id.text_body);
	            		tv2.setText(getResources().getString(R.string.javani_body));
					}
					else if(position == 1)
					{
	            		TextView tv = (TextView)findViewById(R.id.text_title);
	            		tv.setText(getResources().getString(R.string.javani1));
	            		TextView tv2 = (TextView)findViewById(R.id.text_body);
	            		tv2.setText(getResources().getString(R.string.javani1_body));
					}
					else if(position == 2)
					{
	            		TextView tv = (TextView)findViewById(R.id.text_title);
	            		tv.setText(getResources().getString(R.string.javani2));
	            		TextView tv2 = (TextView)findViewById(R.id.text_body);
	            		tv2.setText(getResources().getString(R.string.javani2_body));
					}
					
					ImageView iv = (ImageView)findViewById(R.id.image1);
            		// e.g. position 2 shows pic11 together with the javani2 text.
            		iv.setImageResource(imageIDs[position]);
				}

				public void onNothingSelected(AdapterView<?> parent) 
				{
					Toast.makeText(GalleryLayout.this, "NOTHING", Toast.LENGTH_SHORT).show();
				}
            	
            });
            
    		final TextView txtContent = (TextView)findViewById(R.id.text_body);
    		// The size applies to the body view only; it is set once here and not changed by
    		// selections.
    		txtContent.setTextSize(fontSize_desc);
    		
    		ImageView textShare = (ImageView) findViewById(R.id.shareTxt);
    		textShare.setOnClickListener(new OnClickListener()  
    		{  
    			public void onClick(View v)  
    			{  
    				// Looked up on each click, so the shared text matches the currently displayed
    				// item.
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
    			    shareIntent.setType("image/png");
    			    // For selectedIndex 1 this points at pic10's resource id inside the package.
    			    Uri uri = Uri.parse("android.resource://" + "android.Mohammadivu.RasooleKhatam" + "/" + imageIDs[selectedIndex]);
    			    // Add image path to Intent  
    			    shareIntent.putExtra(Intent.EXTRA_STREAM, uri);  
    			    shareIntent.putExtra(Intent.EXTRA_TEXT, "Hello, This is test Sharing");
    			     startActivity(Intent.createChooser(shareIntent, "Send your image"));  
    	        }  
    	    }); 
    }
    
    public class ImageAdapter extends BaseAdapter
    {
        int GalleryItemBackground;
        private Context ctx;
	    
        public ImageAdapter(Context c) 
        {
        	ctx = c;
            // Reads the first attribute of the Gallery1 styleable as the tile background, with 0
            // when it is not set, and then returns the array with recycle.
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
                // Fixed 250 by 250 pixel tiles, with the picture stretched to fill.
                iv.setLayoutParams(new Gallery.LayoutParams(250, 250));
            } 
            else 
            {
                iv = (ImageView) convertView;
            }
            iv.setBackgroundResource(GalleryItemBackground);
            return iv;
        }
    }

    /**
     * Sends the title as the subject, and the title, content and fixed address as the text,
     * through a chooser. Because of the flag, the chosen activity is cleared from this task when
     * the task is reset.
     */
    private void shareTextUrl(String content_txt, String header_txt) 
    {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);

        share.putExtra(Intent.EXTRA_SUBJECT, header_txt);
        share.putExtra(Intent.EXTRA_TEXT, header_txt + '\n' + content_txt + '\n' + '\n' + "www.prophet-story.example");

        startActivity(Intent.createChooser(share, "اشتراک"));
    }

}
