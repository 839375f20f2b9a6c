/*
 * Takes a keyword, refuses an empty one with a toast, and hands it to the result activity under
 * the extra "strkeyword"; it also docks an ad banner at the bottom and asks for confirmation
 * before the back key closes it.
 */
package com.calnelix.redsong;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import net.youmi.android.AdListener;
import net.youmi.android.AdView;

public class ActivitySearch extends Activity implements AdListener{

	private Button btnSearch = null;
	private Button btnReset = null;
	private EditText editText_keyword = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.layoutsearch);   // 调入布局

		// 有米广告相关语句
		AdView adView = new AdView(this, Color.GRAY, Color.WHITE, 100);
		adView.setAdListener(this);
		// addContentView lays the banner over the inflated layout; full width, wrapped height and
		// bottom gravity keep it as a strip along the bottom edge.
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		params.bottomMargin = 0;
		params.gravity = Gravity.BOTTOM;
		addContentView(adView, params);
		
		this.btnSearch = (Button) findViewById(R.id.btnSearch);
		this.btnReset = (Button) findViewById(R.id.btnReset);
		editText_keyword = (EditText) findViewById(R.id.editText_keywords);
		editText_keyword.setText("");
		
		this.btnSearch.setOnClickListener(new btnSearchListener());
		this.btnReset.setOnClickListener(new btnResetListener());
	}
	
	/*注销程序*/
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true swallows the back key, and only the positive button calls finish(); the
		// negative button leaves the screen as it was.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
				new AlertDialog.Builder(this)
						.setTitle(this.getString(R.string.app_name))
						.setMessage("确定退出程序吗？")
						.setNegativeButton("取消", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								// 拦截，不作处理
							}
						})
						.setPositiveButton("确定", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int whichButton) {
								finish();
							}
								}).show();
				return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	class btnSearchListener implements android.view.View.OnClickListener {

		public void onClick(View v) {
			String strkeywords = editText_keyword.getText().toString();
			// Only the empty string is refused; a keyword made only of spaces passes and is
			// searched as typed.
			if (strkeywords==null || "".equals(strkeywords)) {
				Toast toast = Toast.makeText(getApplicationContext(), 
						"请先输入文字", 
						Toast.LENGTH_SHORT);
				toast.show();
			} else {
				Intent intent = new Intent(); 
				intent.setClass(ActivitySearch.this, ActivityShowSearchResult.class);
	            // This key must match the one ActivityShowSearchResult reads with getStringExtra,
	            // or the result screen gets null.
	            intent.putExtra("strkeyword", strkeywords); 
	            startActivity(intent);
			}
		}
		
	}
	
	class btnResetListener implements android.view.View.OnClickListener {

		public void onClick(View v) {
			editText_keyword.setText("");
		}
		
	}

	/**
	 * Both ad callbacks are required by AdListener and do nothing here.
	 */
	public void onConnectFailed(AdView arg0) {
		
	}

	public void onReceiveAd(AdView arg0) {
		
	}
}
