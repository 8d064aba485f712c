package android.Mohammadivu.RasooleKhatam;

import android.app.Activity;
import android.os.Bundle;

/**
 * Shown once, by whichever gallery opens first (BOOT_PREF "firstboot"): how to use a gallery screen.
 */
public class Help extends Activity
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help);
	}
}
