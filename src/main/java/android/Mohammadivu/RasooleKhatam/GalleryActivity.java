/*
 * Presents a picture gallery of 10 entries in which choosing a thumbnail swaps in the matching
 * title, body text and large picture, with buttons that share either that text or that picture.
 * onCreate sizes the body from a saved font option, shows Help once on first launch, and then
 * installs the adapter, the selection listener and the share handlers. The selection listener
 * keeps selectedIndex current for the image share, so the order of imageIDs must follow the
 * title/body branches. getLocalBitmapUri offers a separate route that writes an ImageView's bitmap
 * to a PNG file in the public Downloads directory and returns a file URI for it.
 */
package android.Mohammadivu.RasooleKhatam;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class GalleryActivity extends Activity {
		
	/**
	 * Holds the last position chosen in the gallery, starting at 0 to match the picture set in
	 * onCreate. The image share button uses it as an index into imageIDs.
	 */
	int selectedIndex;
	/**
	 * Names the preferences file for the "font" key, shared with GalleryAccessories, so one saved
	 * choice drives both screens.
	 */
	public static final String Font_PREFERENCES = "1" ;
	SharedPreferences prefs;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		
		prefs  =  getSharedPreferences(Font_PREFERENCES, Context.MODE_PRIVATE);
		// Falls back to option 1 when nothing has been saved.
		int fontSize   =  prefs.getInt("font", 1);

		int fontSize_desc;
		// This screen uses larger sizes: options 0, 1 and 2 become 13, 16 and 20 sp, and unknown
		// values stay at 16. For example, option 0 gives 13.
		fontSize_desc   =  16;
		if  (fontSize == 0) 
			fontSize_desc = 13;
		else if  (fontSize == 1) 
			fontSize_desc = 16;
		else if  (fontSize == 2) 
			fontSize_desc = 20;

		final String PREFS_NAME   =   "BOOT_PREF";

		// GalleryAccessories checks the same flag in the same "BOOT_PREF" file, so the first of
		// the two screens to open shows Help and clears it for both.
		boolean  firstboot  =   getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getBoolean("firstboot", true);
		if(firstboot)
		{
			startActivity(new Intent(getApplicationContext(), Help.class));
			// Saves the flag synchronously while Help opens above this activity, whose setup
			// continues below it.
			getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit() .putBoolean("firstboot", false).commit();
		}
		
		Gallery gallery = (Gallery) findViewById(R.id.gallery1);
		TextView textTitle = (TextView) findViewById(R.id.text_title);
		// Shows entry 0 immediately, matching the initial picture, before any selection event.
		textTitle.setText(getResources().getString(R.string.mabas));

		TextView textBody=(TextView)findViewById(R.id.text_body);
		textBody.setText(getResources().getString(R.string.mabas_body));

		ImageView imageView=(ImageView)findViewById(R.id.image1);
		imageView.setImageResource(imageIDs[0]);

		gallery.setAdapter(new ImageAdapter(this));

		// Lets the listener fire during a fling, so content updates as thumbnails pass.
		gallery.setCallbackDuringFling(true);
		gallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() { public void onItemSelected(AdapterView parent, View v, int position, long id) 
		{
			 ScrollView s=(ScrollView)findViewById(R.id.mainScrollView);
			 // Resets the scroll to the top whenever a new entry is chosen, so its body is read
			 // from the start.
			 s.fullScroll(ScrollView.FOCUS_UP);

			selectedIndex   =  position; 
			// Positions 0 to 9 map one-to-one to the title/body string pairs, matching the 10
			// entries in imageIDs.
			if(position==0){
				TextView textTitle = (TextView) findViewById(R.id.text_title);
				textTitle.setText(getResources().getString(R.string.mabas));
				TextView textBody=(TextView)findViewById(R.id.text_body);
				textBody.setText(getResources().getString(R.string.mabas_body));
			} else if(position==1){
				TextView textTitle = (TextView) findViewById(R.id.text_title);
				textTitle.setText(getResources().getString(R.string.mabas1));
				TextView textBody=(TextView)findViewById(R.id.text_body);
				textBody.setText(getResources().getString(R.string.mabas1_body));
			} else if (position==2){
				TextView textTitle = (TextView) findViewById(R.id.text_title);
				textTitle.setText(getResources().getString(R.string.mabas2));
				TextView textBody=(TextView)findViewById(R.id.text_body);
				textBody.setText(getResources().getString(R.string.mabas2_body));
			} else if (position==3){
				TextView textTitle = (TextView) findViewById(R.id.text_title);
				textTitle.setText(getResources().getString(R.string.mabas3));
				TextView textBody=(TextView)findViewById(R.id.text_body);
				textBody.setText(getResources().getString(R.string.mabas3_body));
			} else if (position==4){
				TextView textTitle = (TextView) findViewById(R.id.text_title);
				textTitle.setText(getResources().getString(R.string.mabas4));
				TextView textBody=(TextView)findViewById(R.id.text_body);
				textBody.setText(getResources().getString(R.string.mabas4_body));
			} else if (position==5){
				TextView textTitle = (TextView) findViewById(R.id.text_title);
				textTitle.setText(getResources().getString(R.string.mabas5));
				TextView textBody=(TextView)findViewById(R.id.text_body);
				textBody.setText(getResources().getString(R.string.mabas5_body));
			} else if (position==6){
				TextView textTitle = (TextView) findViewById(R.id.text_title);
				textTitle.setText(getResources().getString(R.string.mabas6));
				TextView textBody=(TextView)findViewById(R.id.text_body);
				textBody.setText(getResources().getString(R.string.mabas6_body));
			} else if (position==7){
				TextView textTitle = (TextView) findViewById(R.id.text_title);
				textTitle.setText(getResources().getString(R.string.mabas7));
				TextView textBody=(TextView)findViewById(R.id.text_body);
				textBody.setText(getResources().getString(R.string.mabas7_body));
			} else if (position==8){
				TextView textTitle = (TextView) findViewById(R.id.text_title);
				textTitle.setText(getResources().getString(R.string.mabas8));
				TextView textBody=(TextView)findViewById(R.id.text_body);
				textBody.setText(getResources().getString(R.string.mabas8_body));
			} else if (position==9){
				TextView textTitle = (TextView) findViewById(R.id.text_title);
				textTitle.setText(getResources().getString(R.string.mabas9));
				TextView textBody=(TextView)findViewById(R.id.text_body);
				textBody.setText(getResources().getString(R.string.mabas9_body));
			}
			
			ImageView imageView=(ImageView)findViewById(R.id.image1);
			imageView.setImageResource(imageIDs[position]);
		}
		// Shows a brief toast if the gallery reports that no item is selected.
		public void onNothingSelected(AdapterView parent){ Toast.makeText(GalleryActivity.this, "NOTHING", Toast.LENGTH_SHORT).show(); }});
		
		//To change text size
		textBody.setTextSize(fontSize_desc);

		//Adding Share Listener For the Paragraph
		ImageView textShare = (ImageView) findViewById(R.id.shareTxt);
        textShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Takes the text currently on screen, so the share reflects the latest selection.
                TextView content = (TextView) findViewById(R.id.text_body);
                TextView header = (TextView) findViewById(R.id.text_title);
                shareTextUrl(content.getText().toString(), header.getText().toString());
            }
        });
		
      //Adding Share Listener For the Images
        ImageView imageShare = (ImageView) findViewById(R.id.shareImg);
        imageShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.setType("image/png");
                
                // Combines the package name with the selected drawable's numeric id into an
                // android.resource URI that a receiving app can open as a stream.
                Uri uri = Uri.parse("android.resource://android.Mohammadivu.RasooleKhatam/" + imageIDs[selectedIndex]);

                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);

                shareIntent.putExtra(Intent.EXTRA_TEXT, "Hello, This is test Sharing");

             // Start the chooser Activity                
                startActivity(Intent.createChooser(shareIntent, "Send your image"));
            }
        });
        
	}

	 
    /**
     * Opens a chooser for ACTION_SEND with plain text, using the title as the subject.
     */
    private void shareTextUrl(String content_txt,String header_txt) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        // Drops the launched share activity from this task if the task is reset.
        share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);

                // Add data to the intent, the receiving app will decide
                // what to do with it.
        share.putExtra(Intent.EXTRA_SUBJECT, header_txt );
        // For title T and body B, the message reads T, a newline, B, a newline, a blank line, and
        // the site line.
        share.putExtra(Intent.EXTRA_TEXT, header_txt+ "\n" + content_txt + "\n" + "\nwww.app-publisher.example");

        startActivity(Intent.createChooser(share, "اشتراک"));
    }

    /**
     * Returns null when the ImageView's drawable is not a BitmapDrawable. It also returns null
     * when writing the file throws an IOException, because bmpUri is assigned only after a
     * successful write.
     */
    public Uri getLocalBitmapUri(ImageView imageView) {
        // Extract Bitmap from ImageView drawable

        Bitmap bmp = null;
        Uri bmpUri = null;

        if (imageView.getDrawable() instanceof BitmapDrawable) {
            bmp = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
        } else {
            return null;
        }

        // Store image in the public Downloads directory
        try {
            // Appending the current time in milliseconds gives each call its own file name in
            // Downloads.
            File file =  new File(Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS), "share_image_" + System.currentTimeMillis() + ".png");
            // Creates the Downloads directory if it is absent, so opening the stream does not fail
            // on a missing parent.
            file.getParentFile().mkdirs();
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so the quality value of 90 has no effect on the output.
            bmp.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.close();
            bmpUri = Uri.fromFile(file);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return bmpUri;
    }

    /**
     * Feeds the gallery one thumbnail per imageIDs entry, each given the background resource read
     * from the Gallery1 styleable.
     */
    public class ImageAdapter extends BaseAdapter { int itemBackground;
		Context context;

		public ImageAdapter(Context c) { context = c;

		// Reads attribute 0 of Gallery1 from the activity's theme, yielding 0 if it is absent, and
		// recycles the array after that single read.
		TypedArray a = obtainStyledAttributes(R.styleable.Gallery1);
		itemBackground = a.getResourceId(0, 0);
		a.recycle(); }

		/**
		 * Ties the number of gallery positions to the length of imageIDs.
		 */
		public int getCount() { return imageIDs.length; }
		public Object getItem(int position) { return position; }
		public long getItemId(int position) { return position; }

		/**
		 * Only a freshly created view receives its picture, FIT_XY scaling and 250 by 250 size. A
		 * reused convertView keeps its earlier picture, and only the background is applied again.
		 */
		public View getView(int position, View convertView, ViewGroup parent) { ImageView imageView;
			// Check here if we have an image in the recycled View
		if (convertView == null) { imageView = new ImageView(context);
		imageView.setImageResource(imageIDs[position]);

		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		imageView.setLayoutParams(new Gallery.LayoutParams(250, 250));
		}

		else
		{ imageView = (ImageView)convertView; }

		imageView.setBackgroundResource(itemBackground); return imageView; }
		}

	/**
	 * Position i in the gallery shows pic index i and pairs with the i-th branch of
	 * onItemSelected. The array is filled before onCreate runs, as an instance initializer.
	 */
	Integer[]imageIDs = {R.drawable.pic12, R.drawable.pic13, R.drawable.pic14, R.drawable.pic15, R.drawable.pic16,R.drawable.pic17, R.drawable.pic18,R.drawable.pic19,
			R.drawable.pic20,R.drawable.pic21};

}
