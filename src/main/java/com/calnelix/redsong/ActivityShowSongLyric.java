/*
 * Shows one song's name, author and lyric, passed in as Intent extras, with an ad banner at the
 * bottom and a long-press menu on the lyric. The item ids added in onCreateContextMenu are the
 * cases handled in onContextItemSelected: enlarge or shrink the lyric font, copy the song to the
 * clipboard, or open an SMS composer with it.
 */
package com.calnelix.redsong;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.util.TypedValue;
import android.view.ContextMenu;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import net.youmi.android.AdListener;
import net.youmi.android.AdView;

public class ActivityShowSongLyric extends Activity implements AdListener{

	TextView ssongname;
	TextView ssongauthor;
	TextView ssonglyric;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.layoutsonglyric);   // 调入布局

		// 有米广告相关语句
		AdView adView = new AdView(this, Color.GRAY, Color.WHITE, 100);
		adView.setAdListener(this);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		params.bottomMargin = 0;
		params.gravity = Gravity.BOTTOM;
		addContentView(adView, params);
		
		Intent intent = getIntent();
		String strsongname = intent.getStringExtra("strsongname");  
        String strsongauthor = intent.getStringExtra("strsongauthor");
        String strsonglyric = intent.getStringExtra("strsonglyric");
        
		ssongname = (TextView) findViewById(R.id.ssongname);
		ssongauthor = (TextView) findViewById(R.id.ssongauthor);
		ssonglyric = (TextView) findViewById(R.id.ssonglyric);
		
		ssongname.setText(strsongname);
		ssongauthor.setText(strsongauthor);
		// The appended newline is carried into the clipboard and SMS text too, because those are
		// read back from the views.
		ssonglyric.setText(strsonglyric + "\n");

        // 以下是加入上下文菜单（长按或在模拟器中单击住中间按钮）的语句
		// 调整字体大小、复制到剪贴板、发送短消息
		registerForContextMenu(ssonglyric);
	}

	@Override
	public void onCreateContextMenu (ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo){
        // The item ids 0 to 3 are the values switched on in onContextItemSelected, so changing one
        // means changing both.
        menu.add(0, 0, 0, "增大歌词显示字体");
        menu.add(0, 1, 0, "减小歌词显示字体");
        menu.add(0, 2, 0, "复制歌词到剪贴板");
        menu.add(0, 3, 0, "将歌词作短信发送");
	}
	@Override
	public boolean onContextItemSelected(MenuItem item){
		switch(item.getItemId()){
		// Each step is 2 pixels; for example, 24px becomes 26px, and a later shrink brings it back
		// to 24px.
		case 0:
			// 这是增大字体的功能（getTextSize返回像素值，按像素设置）
			ssonglyric.setTextSize(TypedValue.COMPLEX_UNIT_PX, ssonglyric.getTextSize()+2);
			return true;
		case 1:
			// 这是减小字体的功能
			ssonglyric.setTextSize(TypedValue.COMPLEX_UNIT_PX, ssonglyric.getTextSize()-2);
			return true;
		// Name, author and lyric are joined with blank lines between them, the same form the SMS
		// text uses.
		case 2:
			// 这是把歌词复制到剪贴板的功能
			String strclip = ssongname.getText().toString() + "\n\n"
								+ ssongauthor.getText().toString() + "\n\n"
								+ ssonglyric.getText().toString();
			ClipboardManager clip = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE); //获取剪贴板管理服务  
			clip.setText(strclip);
			Toast toast = Toast.makeText(getApplicationContext(), 
					"已复制到剪贴板！", 
					Toast.LENGTH_SHORT);
			toast.show();
			return true;
		case 3:
			// 这是把歌词作为短信发送的功能
			String strsms = ssongname.getText().toString() + "\n\n"
							+ ssongauthor.getText().toString() + "\n\n"
							+ ssonglyric.getText().toString();
			// "smsto:" with no number leaves the recipient to the user, and "sms_body" fills in
			// the message text.
			Uri uri = Uri.parse("smsto:");   
			Intent it = new Intent(Intent.ACTION_SENDTO, uri);   
			it.putExtra("sms_body", strsms);   
			startActivity(it);   
			return true;
		}
		// Ids other than 0 to 3 fall through to the default handling.
		return super.onContextItemSelected(item);
	}

	public void onConnectFailed(AdView arg0) {
		
	}

	public void onReceiveAd(AdView arg0) {
		
	}
}
