/*
 * Shows a five-image gallery above a large image, a title and body text, and selecting a thumbnail
 * shows that image with its matching text. Position 0 uses mohammad/mohammad_body, and positions 1
 * to 4 use the mohammadN pairs. onCreate applies the saved font choice, opens Help on the first
 * launch, shows entry 0, attaches the inner ImageAdapter and wires text and image share buttons.
 * selectedIndex, written by the selection listener, is the only state the image share handler gets
 * from it.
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

public class GalleryGlass extends Activity{
    /**
     * Five drawable ids in gallery order. Slot n must match the branch for position n in
     * onItemSelected, and the length sets the adapter count.
     */
    Integer[] imageIDs = {
            R.drawable.pic33,
            R.drawable.pic34,
            R.drawable.pic35,
            R.drawable.pic36,
            R.drawable.pic37
    };

    public static final String Font_PREFERENCES = "1";
    SharedPreferences prefs;
    /**
     * Last selected position, 0 until the gallery reports a selection; the image share button uses
     * it to pick the drawable.
     */
    int selectedIndex;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        
            super.onCreate(savedInstanceState);
            setContentView(R.layout.main_glass);
            
            prefs = getSharedPreferences(
    			      Font_PREFERENCES, MODE_PRIVATE);
          // The stored choice maps 0 to 13, 1 to 16 and 2 to 20. No stored value reads as 1, and
          // an unknown value such as 7 keeps the default of 16.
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
          
          // Shares the BOOT_PREF file and firstboot key with GalleryDecoration, so Help appears
          // only on the first launch of either screen.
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
        // Shows entry 0 before any selection callback arrives.
        textView_title.setText( getResources().getString(R.string.mohammad));
            /*summary*/
        TextView textView = (TextView) findViewById(R.id.text_body);
        textView.setText( getResources().getString(R.string.mohammad_body));

          imageView = (ImageView) findViewById(R.id.image1);
            imageView.setImageResource(imageIDs[0]);

            gallery.setAdapter(new ImageAdapter(this));
            // Selection callbacks also fire mid-fling, so the text changes as thumbnails pass by.
            gallery.setCallbackDuringFling(true);
            gallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(
            AdapterView<?> parent, View view, int position, long id) {
            	// Each selection scrolls back to the top of the text.
            	final ScrollView mainScrollView = (ScrollView) findViewById(R.id.mainScrollView);
            	mainScrollView.fullScroll(ScrollView.FOCUS_UP);
                // Recorded first so a later image share matches the entry being shown.
                selectedIndex = position;
            	// Positions 0 to 4 each load a title and body pair by resource id.
            	if(position==0) {            /*make title*/
                    TextView textView_title = (TextView) findViewById(R.id.text_title);
                    textView_title.setText( getResources().getString(R.string.mohammad));
                /*summary*/
                    TextView textView = (TextView) findViewById(R.id.text_body);
                    textView.setText( getResources().getString(R.string.mohammad_body));
                }
                else if(position==1) {            /*make title*/
                    TextView textView_title = (TextView) findViewById(R.id.text_title);
                    textView_title.setText( getResources().getString(R.string.mohammad1));
                /*summary*/
                    TextView textView = (TextView) findViewById(R.id.text_body);
                    textView.setText( getResources().getString(R.string.mohammad1_body));
                }
            	else if(position==2) {            /*make title*/
                    TextView textView_title = (TextView) findViewById(R.id.text_title);
                    textView_title.setText( getResources().getString(R.string.mohammad2));
                /*summary*/
                    TextView textView = (TextView) findViewById(R.id.text_body);
                    textView.setText( getResources().getString(R.string.mohammad2_body));
                }
            	else if(position==3) {            /*make title*/
                    TextView textView_title = (TextView) findViewById(R.id.text_title);
                    textView_title.setText( getResources().getString(R.string.mohammad3));
                /*summary*/
                    TextView textView = (TextView) findViewById(R.id.text_body);
                    textView.setText( getResources().getString(R.string.mohammad3_body));
                }
            	else if(position==4) {            /*make title*/
                    TextView textView_title = (TextView) findViewById(R.id.text_title);
                    textView_title.setText( getResources().getString(R.string.mohammad4));
                /*summary*/
                    TextView textView = (TextView) findViewById(R.id.text_body);
                    textView.setText( getResources().getString(R.string.mohammad4_body));
                }

	

            ImageView imageView = (ImageView) findViewById(R.id.image1);
            // In range because the adapter count equals imageIDs.length.
            imageView.setImageResource(imageIDs[position]);
            }

            // Called when the gallery has no selection; it only shows a toast.
            public void onNothingSelected(AdapterView<?> parent) {
            Toast.makeText(GalleryGlass.this, "NOTHING", Toast.LENGTH_SHORT).show();
            }
            });
            
				// Applies the font size to the body view only. Later selections change that view's
				// text but not its size.
				textView.setTextSize(fontSize_desc);
				/*share text */
				ImageView textShare = (ImageView) findViewById(R.id.shareTxt);
				textShare.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// Takes the displayed title and body, so the shared text is the current entry.
					TextView content = (TextView) findViewById(R.id.text_body);
					TextView header = (TextView) findViewById(R.id.text_title);
	    			shareTextUrl(content.getText().toString(),header.getText().toString());
				}
				});	    				
				
				/* share image*/
				ImageView imageShare = (ImageView) findViewById(R.id.shareImg);
				imageShare.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {

            // Shares the selected drawable as image/png via a chooser.
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
        	shareIntent.setType("image/png");

			// The package name plus the numeric id of the selected drawable forms the resource
			// URI.
			Uri uri = Uri.parse("android.resource://android.Mohammadivu.RasooleKhatam/"+imageIDs[selectedIndex]);

			shareIntent.putExtra(Intent.EXTRA_STREAM,uri);
			shareIntent.putExtra(Intent.EXTRA_TEXT, "Hello, This is test Sharing");
			startActivity(Intent.createChooser(shareIntent, "Send your image"));
			
				}
				});
			      
    }
	   /**
	    * Sends the title as the subject, and the title, body and a web address, separated by
	    * newlines, as the text, through a chooser.
	    */
	   private void shareTextUrl(String content_txt,String header_txt) {
		    Intent share = new Intent(Intent.ACTION_SEND);
		    share.setType("text/plain");
		    // Drops the launched activity from the task on a task reset, so the app reopens on
		    // this screen.
		    share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);

		    // Add data to the intent, the receiving app will decide
		    // what to do with it.
		    share.putExtra(Intent.EXTRA_SUBJECT, header_txt);
		    share.putExtra(Intent.EXTRA_TEXT, header_txt+"\n"+content_txt+"\n"+"\nwww.gallery-app.example");

		    startActivity(Intent.createChooser(share, "اشتراک"));
		}

            /**
             * Feeds one thumbnail per drawable to the gallery, using the position as both the item
             * and its id.
             */
            public class ImageAdapter extends BaseAdapter {
            int itemBackground;
            Context context;    

        public ImageAdapter(Context c) {
                context = c;            // sets default gallery item background
                // Takes the item background from the first Gallery1 theme attribute, or 0 if
                // unset. The TypedArray is recycled once read.
                TypedArray a = obtainStyledAttributes(R.styleable.Gallery1);
                itemBackground = a.getResourceId(
                0, 0);
                a.recycle();
        }

            public int getCount() {
            return imageIDs.length;
        }
            public Object getItem(int position) {
            return position;
                }
            public long getItemId(int position) {
            return position;
            }
            public View getView(int position, View convertView, ViewGroup parent) {
            ImageView imageView;
            // Builds a 250 by 250 pixel FIT_XY view only when there is no convertView to reuse.
            if (convertView == null) {
            imageView = new ImageView(context);
            imageView.setImageResource(imageIDs[position]);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setLayoutParams(new Gallery.LayoutParams(250, 250));
            }
            else {
            imageView = (ImageView)convertView;
            }

            // The background is set whether the view is new or reused.
            imageView.setBackgroundResource(itemBackground);
            return imageView;
        }


        }
    }
