/*
 * Shows a horizontal image gallery above a large image, a title and body text; picking a thumbnail
 * swaps the image and text to the matching entry. onCreate reads the saved font choice, opens the
 * Help screen on the first launch, fills the screen with entry 0, attaches the inner ImageAdapter
 * and wires two share buttons. The selection listener records the chosen position in
 * selectedIndex, which the image share button later reads. The text share button reads whatever
 * title and body are on screen at that moment. Gallery positions, imageIDs slots and the nazar
 * title/body string pairs are tied together by index.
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
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

public class GalleryDecoration extends Activity{

    /**
     * Drawable ids in gallery order. Index n is shown when gallery position n is selected and must
     * line up with the branch for position n in onItemSelected, where position 0 uses
     * nazar/nazar_body. The array length, 14, is also the gallery item count, so a new image needs
     * a matching branch for its text.
     */
    Integer[] imageIDs = {
            R.drawable.pic38,R.drawable.pic46,R.drawable.pic51,
            R.drawable.pic47,
            R.drawable.pic44,
            R.drawable.pic43,
            R.drawable.pic41,
            R.drawable.pic40,
            R.drawable.pic50,
            R.drawable.pic39,
            R.drawable.pic45,
            R.drawable.pic49,
            R.drawable.pic42,
            R.drawable.pic48,
    };
    
    /**
     * Name of the preferences file that holds the font choice under the key font; it is not a size
     * itself.
     */
    public static final String Font_PREFERENCES = "1";
    SharedPreferences prefs;

    /**
     * Gallery position selected last. It starts at 0, which matches the image shown before any
     * selection, and it picks the drawable the image share button sends.
     */
    int selectedIndex;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        
            super.onCreate(savedInstanceState);
            setContentView(R.layout.main_decoration);
            
            prefs = getSharedPreferences(
      			      Font_PREFERENCES, MODE_PRIVATE);
            // A stored choice of 0, 1 or 2 maps to 13, 16 or 20; a missing value reads as 1, and
            // any other value falls through to 16, so 5 gives 16.
            int fontSize = prefs.getInt("font", 1);
            int fontSize_desc = 16;
            if (fontSize == 0){
            	fontSize_desc = 13;
            }
            else if (fontSize == 1){
            	fontSize_desc = 16;
            }
            else if (fontSize == 2){
            	fontSize_desc = 20;
            }
            
            
            // GalleryGlass reads the same BOOT_PREF file and key, so Help opens once for whichever
            // of the two screens starts first. After commit writes false, neither screen opens it
            // again.
            SharedPreferences bootPrefs = this.getSharedPreferences("BOOT_PREF", MODE_PRIVATE);
           boolean firstboot = bootPrefs.getBoolean("firstboot", true);
           if(firstboot)
           {
        	   startActivity(new Intent(getApplicationContext(), Help.class));
        	   getSharedPreferences("BOOT_PREF", MODE_PRIVATE)
        	   .edit()
        	   .putBoolean("firstboot", false)
        	   .commit();
           }
            

            ImageView imageView;
            Gallery gallery = (Gallery) findViewById(R.id.gallery1);

            /*make title*/
        TextView textView_title = (TextView) findViewById(R.id.text_title);
        // Loads entry 0 up front so the first entry is visible before the gallery reports any
        // selection.
        textView_title.setText( getResources().getString(R.string.nazar));
            /*summary*/
        TextView textView = (TextView) findViewById(R.id.text_body);
        textView.setText( getResources().getString(R.string.nazar_body));
        imageView = (ImageView) findViewById(R.id.image1);
        imageView.setImageResource(imageIDs[0]);

        gallery.setAdapter(new ImageAdapter(this));
        // Makes onItemSelected fire while a fling is still moving, so the image and text follow
        // the gallery as it scrolls rather than only when it stops.
        gallery.setCallbackDuringFling(true);
        gallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
        public void onItemSelected(
        AdapterView<?> parent, View view, int position, long id) {
        	// Jumps the text area back to the top, so a new body is not shown at the scroll offset
        	// left by the previous entry.
        	final ScrollView mainScrollView = (ScrollView) findViewById(R.id.mainScrollView);
        	mainScrollView.fullScroll(ScrollView.FOCUS_UP);
            // Stored before the branches, so the image share button always sends the item now on
            // screen.
            selectedIndex = position;
        	// Each branch looks the two views up again by id and loads that position's title and
        	// body string resources.
        	if(position==0) {            /*make title*/
                TextView textView_title = (TextView) findViewById(R.id.text_title);
                textView_title.setText( getResources().getString(R.string.nazar));
            /*summary*/
                TextView textView = (TextView) findViewById(R.id.text_body);
                textView.setText( getResources().getString(R.string.nazar_body));
            }
            else if(position==1) {            /*make title*/
                TextView textView_title = (TextView) findViewById(R.id.text_title);
                textView_title.setText( getResources().getString(R.string.nazar1));
            /*summary*/
                TextView textView = (TextView) findViewById(R.id.text_body);
                textView.setText( getResources().getString(R.string.nazar1_body));
            }
        	else if(position==2) {            /*make title*/
                TextView textView_title = (TextView) findViewById(R.id.text_title);
                textView_title.setText( getResources().getString(R.string.nazar2));
            /*summary*/
                TextView textView = (TextView) findViewById(R.id.text_body);
                textView.setText( getResources().getString(R.string.nazar2_body));
            }
        	else if(position==3) {            /*make title*/
                TextView textView_title = (TextView) findViewById(R.id.text_title);
                textView_title.setText( getResources().getString(R.string.nazar3));
            /*summary*/
                TextView textView = (TextView) findViewById(R.id.text_body);
                textView.setText( getResources().getString(R.string.nazar3_body));
            }
        	else if(position==4) {            /*make title*/
                TextView textView_title = (TextView) findViewById(R.id.text_title);
                textView_title.setText( getResources().getString(R.string.nazar4));
            /*summary*/
                TextView textView = (TextView) findViewById(R.id.text_body);
                textView.setText( getResources().getString(R.string.nazar4_body));
            }
        	else if(position==5) {            /*make title*/
                TextView textView_title = (TextView) findViewById(R.id.text_title);
                textView_title.setText( getResources().getString(R.string.nazar5));
            /*summary*/
                TextView textView = (TextView) findViewById(R.id.text_body);
                textView.setText( getResources().getString(R.string.nazar5_body));
            }
        	else if(position==6) {            /*make title*/
                TextView textView_title = (TextView) findViewById(R.id.text_title);
                textView_title.setText( getResources().getString(R.string.nazar6));
            /*summary*/
                TextView textView = (TextView) findViewById(R.id.text_body);
                textView.setText( getResources().getString(R.string.nazar6_body));
            }
        	else if(position==7) {            /*make title*/
                TextView textView_title = (TextView) findViewById(R.id.text_title);
                textView_title.setText( getResources().getString(R.string.nazar7));
            /*summary*/
                TextView textView = (TextView) findViewById(R.id.text_body);
                textView.setText( getResources().getString(R.string.nazar7_body));
            }
            else if(position==8) {            /*make title*/
                TextView textView_title = (TextView) findViewById(R.id.text_title);
                textView_title.setText( getResources().getString(R.string.nazar8));
            /*summary*/
                TextView textView = (TextView) findViewById(R.id.text_body);
                textView.setText( getResources().getString(R.string.nazar8_body));
            }
            else if(position==9) {            /*make title*/
                TextView textView_title = (TextView) findViewById(R.id.text_title);
                textView_title.setText( getResources().getString(R.string.nazar9));
            /*summary*/
                TextView textView = (TextView) findViewById(R.id.text_body);
                textView.setText( getResources().getString(R.string.nazar9_body));
            }
            else if(position==10) {            /*make title*/
                TextView textView_title = (TextView) findViewById(R.id.text_title);
                textView_title.setText( getResources().getString(R.string.nazar10));
            /*summary*/
                TextView textView = (TextView) findViewById(R.id.text_body);
                textView.setText( getResources().getString(R.string.nazar10_body));
            }
            else if(position==11) {            /*make title*/
                TextView textView_title = (TextView) findViewById(R.id.text_title);
                textView_title.setText( getResources().getString(R.string.nazar11));
            /*summary*/
                TextView textView = (TextView) findViewById(R.id.text_body);
                textView.setText( getResources().getString(R.string.nazar11_body));
            }
            else if(position==12) {            /*make title*/
                TextView textView_title = (TextView) findViewById(R.id.text_title);
                textView_title.setText( getResources().getString(R.string.nazar12));
            /*summary*/
                TextView textView = (TextView) findViewById(R.id.text_body);
                textView.setText( getResources().getString(R.string.nazar12_body));
            }
            else if(position==13) {            /*make title*/
                TextView textView_title = (TextView) findViewById(R.id.text_title);
                textView_title.setText( getResources().getString(R.string.nazar13));
            /*summary*/
                TextView textView = (TextView) findViewById(R.id.text_body);
                textView.setText( getResources().getString(R.string.nazar13_body));
            }
	

        ImageView imageView = (ImageView) findViewById(R.id.image1);
        // The position comes from the adapter, whose count is imageIDs.length, so this index stays
        // in range.
        imageView.setImageResource(imageIDs[position]);
        }

        // Runs when the gallery reports no selected item; it only shows a short toast and leaves
        // the text and image as they are.
        public void onNothingSelected(AdapterView<?> parent) {
        Toast.makeText(GalleryDecoration.this, "NOTHING", Toast.LENGTH_SHORT).show();
        }
        });
        
				// Only the body view gets the chosen size, and the title keeps its own size. The
				// listener looks up this same view by id, so the size holds as entries change.
				textView.setTextSize(fontSize_desc);
				/*share text */
				ImageView textShare = (ImageView) findViewById(R.id.shareTxt);
				textShare.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// Reads the text currently on screen rather than the string resources, so it
					// shares whichever entry is selected.
					TextView content = (TextView) findViewById(R.id.text_body);
					TextView header = (TextView) findViewById(R.id.text_title);
	    			shareTextUrl(content.getText().toString(),header.getText().toString());
				}
				});	    				
				
				/* share image*/
				ImageView imageShare = (ImageView) findViewById(R.id.shareImg);
				imageShare.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {

            // Sends the selected drawable as a PNG stream through a chooser, so the user picks the
            // receiving app.
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
        	shareIntent.setType("image/png");

			// The resource URI is the app package followed by the numeric drawable id at
			// imageIDs[selectedIndex].
			Uri uri = Uri.parse("android.resource://android.Mohammadivu.RasooleKhatam/"+imageIDs[selectedIndex]);

			shareIntent.putExtra(Intent.EXTRA_STREAM,uri);
			shareIntent.putExtra(Intent.EXTRA_TEXT, "Hello, This is test Sharing");
			startActivity(Intent.createChooser(shareIntent, "Send your image"));
			
				}
				});
			      
    }
	   /**
	    * Builds a plain-text ACTION_SEND. The subject is the title, and the text is the title, a
	    * newline, the body, a blank line and a web address. The user then picks an app through a
	    * chooser.
	    */
	   private void shareTextUrl(String content_txt,String header_txt) {
		    Intent share = new Intent(Intent.ACTION_SEND);
		    share.setType("text/plain");
		    // Marks the started activity to be cleared from this task when the task is reset, for
		    // example when it is relaunched from the home screen, so returning to the app lands
		    // back on this screen.
		    share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);

		    // Add data to the intent, the receiving app will decide
		    // what to do with it.
		    share.putExtra(Intent.EXTRA_SUBJECT, header_txt);
		    share.putExtra(Intent.EXTRA_TEXT, header_txt+"\n"+content_txt+"\n"+"\nwww.gallery-app.example");

		    startActivity(Intent.createChooser(share, "اشتراک"));
		}
      
    /**
     * Supplies one thumbnail per imageIDs entry to the gallery, and items are identified only by
     * their position.
     */
    public class ImageAdapter extends BaseAdapter {
    int itemBackground;
    Context context;    
    
    public ImageAdapter(Context c) {
    context = c;            // sets default gallery item background
    // Reads the first attribute of the Gallery1 styleable from the current theme as the item
    // background, with 0 meaning no resource when it is unset. recycle hands the TypedArray back
    // and must come after the read.
    TypedArray a = obtainStyledAttributes(R.styleable.Gallery1);
    itemBackground = a.getResourceId(
    0, 0);
    a.recycle();
    }

        public int getCount() {
        return imageIDs.length;
        }
        public Object getItem(int position) {
        // The item and its id are both just the position, matching the position that
        // onItemSelected receives.
        return position;
            }
        public long getItemId(int position) {
        return position;
        }
        public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        // A new view is made only when the gallery offers none to reuse. It is sized 250 by 250
        // pixels, and FIT_XY stretches each picture to fill that square whatever its aspect ratio.
        if (convertView == null) {
        imageView = new ImageView(context);
        imageView.setImageResource(imageIDs[position]);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setLayoutParams(new Gallery.LayoutParams(250, 250));
        }
        else {
        imageView = (ImageView)convertView;
        }

        // The background is applied on every call, to new and reused views alike.
        imageView.setBackgroundResource(itemBackground);
        return imageView;
        }
    

    }
}
