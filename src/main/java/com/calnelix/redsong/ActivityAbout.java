/*
 * Builds an about page once in onCreate from string resources, with only the email part parsed as
 * HTML so it alone can carry a clickable link, and asks for confirmation before the back key
 * closes the activity.
 */
package com.calnelix.redsong;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.widget.TextView;

public class ActivityAbout extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.layoutabout);   // 调入布局		

		TextView tvabout = (TextView) findViewById(R.id.tvAbout);   // 找到布局内的text view
		// The plain strings are joined with "+" into one String first; TextUtils.concat then
		// appends the Spanned email so its link spans are kept, which joining with "+" would drop.
		tvabout.setText(TextUtils.concat(getString(R.string.strAboutText1)+"\n\n"+
						getString(R.string.strAboutText2)+"\n\n"+
						getString(R.string.strAboutText3)+"\n\n"+
						getString(R.string.strAboutText4)+"\n\n"+
						getString(R.string.strAboutText5)+"\n\n"+
						getString(R.string.strAboutText6)+"\n\n"+
						getString(R.string.strAboutText7)+"\n\n\n"+
						getString(R.string.strAboutAuthor)+"\n"+
						getString(R.string.strAboutWebAdress)+"\n",
						Html.fromHtml(getString(R.string.strAboutEmail))
						));

		tvabout.setMovementMethod(ScrollingMovementMethod.getInstance());
		// Only the last movement method set stays in effect; LinkMovementMethod extends
		// ScrollingMovementMethod, so the text still scrolls and also reacts to link taps.
		tvabout.setMovementMethod(LinkMovementMethod.getInstance());
	}

	/*注销程序*/
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes the back key, so the activity closes only when the positive
		// button calls finish(); the negative button just lets the dialog close.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			new AlertDialog.Builder(this)
					.setTitle(this.getString(R.string.app_name))
					.setMessage("确定退出程序吗？")
					.setNegativeButton("取 消", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							// 拦截，不作处理
						}
					})
					.setPositiveButton("确 定", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							finish();
						}
							}).show();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
}
