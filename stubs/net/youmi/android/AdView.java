// Stand-in for the ad SDK's AdView (net.youmi.android): a plain view with the members the app
// calls. It fetches no ad, so it never calls its listener.
package net.youmi.android;

import android.content.Context;
import android.view.View;

public class AdView extends View {

	public AdView(Context context, int backgroundColor, int textColor, int backgroundAlpha) {
		super(context);
	}

	public void setAdListener(AdListener adListener) {
	}
}
