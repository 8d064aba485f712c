/*
 * Shows a gallery of 11 images, and selecting one fills a title, a body text and a large image
 * with the matching entry. Two share buttons send either the current text or the current image
 * through a system chooser. onCreate first sizes the body text from a stored font choice and opens
 * Help on the first launch, then wires the gallery, its selection listener and the share
 * listeners. The selection listener stores the position in selectedIndex, which the image share
 * reads later, so gallery positions, imageIDs indices and title/body string pairs must stay
 * aligned.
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

public class GalleryAccessories extends Activity {
		
	/**
	 * Holds the gallery position last reported by the selection listener. It starts at 0, which
	 * matches the image shown by onCreate, and it indexes imageIDs when the image share button is
	 * pressed.
	 */
	int selectedIndex;
	/**
	 * Names the preferences file that holds the "font" key; GalleryActivity uses the same name, so
	 * both screens read one setting.
	 */
	public static final String Font_PREFERENCES = "1" ;
	SharedPreferences prefs;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_accesories);
		
		prefs  =  getSharedPreferences(Font_PREFERENCES, Context.MODE_PRIVATE);
		// A missing key yields 1, the middle size.
		int fontSize   =  prefs.getInt("font", 1);

		int fontSize_desc;
		// Maps the stored choice 0, 1 or 2 to 12, 14 or 18 sp; any other value keeps 14. For
		// example, a stored 2 gives 18.
		fontSize_desc   =  14;
		if  (fontSize == 0) 
			fontSize_desc = 12;
		else if  (fontSize == 1) 
			fontSize_desc = 14;
		else if  (fontSize == 2) 
			fontSize_desc = 18;

		final String PREFS_NAME   =   "BOOT_PREF";

		// GalleryActivity reads the same "firstboot" flag from the same file, so Help appears only
		// on the first launch of whichever screen starts first.
		boolean  firstboot  =   getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getBoolean("firstboot", true);
		if(firstboot)
		{
			startActivity(new Intent(getApplicationContext(), Help.class));
			// commit writes the flag synchronously. Help is started on top of this activity, which
			// still finishes its own setup underneath.
			getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit() .putBoolean("firstboot", false).commit();
		}
		
		Gallery gallery = (Gallery) findViewById(R.id.gallery1);
		TextView textTitle = (TextView) findViewById(R.id.text_title);
		// Fills in entry 0 up front so the screen has content before the first selection callback
		// arrives.
		textTitle.setText(getResources().getString(R.string.hejrat));

		TextView textBody=(TextView)findViewById(R.id.text_body);
		textBody.setText(getResources().getString(R.string.hejrat_body));

		ImageView imageView=(ImageView)findViewById(R.id.image1);
		imageView.setImageResource(imageIDs[0]);

		gallery.setAdapter(new ImageAdapter(this));

		// Selection callbacks also fire while the gallery is flinging, so the text follows the
		// scroll instead of waiting for it to stop.
		gallery.setCallbackDuringFling(true);
		gallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() { public void onItemSelected(AdapterView parent, View v, int position, long id) 
		{
			 // Jumps back to the top so a newly chosen body is read from its first line.
			 ScrollView s=(ScrollView)findViewById(R.id.mainScrollView);
			 s.fullScroll(ScrollView.FOCUS_UP);

			selectedIndex   =  position; 
			// Positions 0 to 10 each choose their own title/body string pair, one branch per entry
			// of the 11-element imageIDs.
			if(position==0){
				TextView textTitle = (TextView) findViewById(R.id.text_title);
				textTitle.setText(getResources().getString(R.string.hejrat));
				TextView textBody=(TextView)findViewById(R.id.text_body);
				textBody.setText(getResources().getString(R.string.hejrat_body));
			} else if(position==1){
				TextView textTitle = (TextView) findViewById(R.id.text_title);
				textTitle.setText(getResources().getString(R.string.hejrat1));
				TextView textBody=(TextView)findViewById(R.id.text_body);
				textBody.setText(getResources().getString(R.string.hejrat1_body));
			} else if (position==2){
				TextView textTitle = (TextView) findViewById(R.id.text_title);
				textTitle.setText(getResources().getString(R.string.hejrat2));
				TextView textBody=(TextView)findViewById(R.id.text_body);
				textBody.setText(getResources().getString(R.string.hejrat2_body));
			} else if (position==3){
				TextView textTitle = (TextView) findViewById(R.id.text_title);
				textTitle.setText(getResources().getString(R.string.hejrat3));
				TextView textBody=(TextView)findViewById(R.id.text_body);
				textBody.setText(getResources().getString(R.string.hejrat3_body));
			} else if (position==4){
				TextView textTitle = (TextView) findViewById(R.id.text_title);
				textTitle.setText(getResources().getString(R.string.hejrat4));
				TextView textBody=(TextView)findViewById(R.id.text_body);
				textBody.setText(getResources().getString(R.string.hejrat4_body));
			} else if (position==5){
				TextView textTitle = (TextView) findViewById(R.id.text_title);
				textTitle.setText(getResources().getString(R.string.hejrat5));
				TextView textBody=(TextView)findViewById(R.id.text_body);
				textBody.setText(getResources().getString(R.string.hejrat5_body));
			} else if (position==6){
				TextView textTitle = (TextView) findViewById(R.id.text_title);
				textTitle.setText(getResources().getString(R.string.hejrat6));
				TextView textBody=(TextView)findViewById(R.id.text_body);
				textBody.setText(getResources().getString(R.string.hejrat6_body));
			} else if (position==7){
				TextView textTitle = (TextView) findViewById(R.id.text_title);
				textTitle.setText(getResources().getString(R.string.hejrat7));
				TextView textBody=(TextView)findViewById(R.id.text_body);
				textBody.setText(getResources().getString(R.string.hejrat7_body));
			} else if (position==8){
				TextView textTitle = (TextView) findViewById(R.id.text_title);
				textTitle.setText(getResources().getString(R.string.hejrat8));
				TextView textBody=(TextView)findViewById(R.id.text_body);
				textBody.setText(getResources().getString(R.string.hejrat8_body));
			} else if (position==9){
				TextView textTitle = (TextView) findViewById(R.id.text_title);
				textTitle.setText(getResources().getString(R.string.hejrat9));
				TextView textBody=(TextView)findViewById(R.id.text_body);
				textBody.setText(getResources().getString(R.string.hejrat9_body));
			} else if (position==10){
				TextView textTitle = (TextView) findViewById(R.id.text_title);
				textTitle.setText(getResources().getString(R.string.hejrat10));
				TextView textBody=(TextView)findViewById(R.id.text_body);
				textBody.setText(getResources().getString(R.string.hejrat10_body));
			}
			
			ImageView imageView=(ImageView)findViewById(R.id.image1);
			imageView.setImageResource(imageIDs[position]);
		}
		// Shows a short toast when the gallery reports no selection.
		public void onNothingSelected(AdapterView parent){ Toast.makeText(GalleryAccessories.this, "NOTHING", Toast.LENGTH_SHORT).show(); }});
		
		//To change text size
		textBody.setTextSize(fontSize_desc);

		//Adding Share Listener For the Paragraph
		ImageView textShare = (ImageView) findViewById(R.id.shareTxt);
        // Reads the title and body from the views at click time, so the share carries whatever the
        // last selection displayed.
        textShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                
                // Builds an android.resource URI from the package name and the numeric drawable id
                // of the selected image, so the receiving app reads the image straight from the
                // APK resources.
                Uri uri = Uri.parse("android.resource://android.Mohammadivu.RasooleKhatam/" + imageIDs[selectedIndex]);
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);

                shareIntent.putExtra(Intent.EXTRA_TEXT, "Hello, This is test Sharing");

             // Start the chooser Activity                
                startActivity(Intent.createChooser(shareIntent, "Send your image"));

            }
        });
        
	}

	 
    /**
     * Sends the title as the subject, and the title plus body as text, to a chooser of ACTION_SEND
     * handlers.
     */
    private void shareTextUrl(String content_txt,String header_txt) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        // Clears the launched share activity from this task if the task is later reset from the
        // launcher.
        share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);

                // Add data to the intent, the receiving app will decide
                // what to do with it.
        share.putExtra(Intent.EXTRA_SUBJECT, header_txt );
        // For title T and body B, the text is T, a newline, B, a newline, a blank line, then the
        // site line.
        share.putExtra(Intent.EXTRA_TEXT, header_txt+ "\n" + content_txt + "\n" + "\nwww.app-publisher.example");

        startActivity(Intent.createChooser(share, "اشتراک"));
    }
    
	/**
	 * Supplies one thumbnail per entry of imageIDs, styled with the background resource taken from
	 * the Gallery1 styleable.
	 */
	public class ImageAdapter extends BaseAdapter { int itemBackground;
		Context context;

		public ImageAdapter(Context c) { context = c;

		// Reads attribute index 0 of Gallery1 from the activity's theme, falling back to 0 if it
		// is unset. The TypedArray is recycled right after that single read.
		TypedArray a = obtainStyledAttributes(R.styleable.Gallery1);
		itemBackground = a.getResourceId(0, 0);
		a.recycle(); }

		/**
		 * The count comes from imageIDs, so gallery positions run from 0 to imageIDs.length - 1.
		 */
		public int getCount() { return imageIDs.length; }
		public Object getItem(int position) { return position; }
		public long getItemId(int position) { return position; }

		/**
		 * A new ImageView gets its image, scaling and size only when first created; a recycled
		 * convertView is returned with its existing image. The background is set in both cases.
		 */
		public View getView(int position, View convertView, ViewGroup parent) { ImageView imageView;
			// Check here if we have an image in the recycled View
		if (convertView == null) { imageView = new ImageView(context);
		imageView.setImageResource(imageIDs[position]);

		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		// Every thumbnail is 250 by 250 pixels, and FIT_XY stretches the image to fill that square
		// regardless of its aspect ratio.
		imageView.setLayoutParams(new Gallery.LayoutParams(250, 250));
		}

		else
		{ imageView = (ImageView)convertView; }

		imageView.setBackgroundResource(itemBackground); return imageView; }
		}

	/**
	 * Gallery order: index i is the image for position i and pairs with the i-th title/body branch
	 * in onItemSelected. Instance initializers run before onCreate, so the array is ready when
	 * onCreate uses it.
	 */
	Integer[] imageIDs = { R.drawable.pic22, R.drawable.pic23, R.drawable.pic24, R.drawable.pic25, R.drawable.pic26,R.drawable.pic27, R.drawable.pic28,R.drawable.pic29,
			R.drawable.pic30,R.drawable.pic31,R.drawable.pic32 };

}
