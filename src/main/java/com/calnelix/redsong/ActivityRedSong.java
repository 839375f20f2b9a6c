/*
 * Hosts the app's three tabs, each running its own activity from an Intent, and initialises the ad
 * library once when the class is loaded.
 */
package com.calnelix.redsong;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.TabHost;

import net.youmi.android.AdManager;

public class ActivityRedSong extends TabActivity {

	// 有米广告所必须的语句
	static {
		// A static initializer runs once per process when the class loads, so this setup is done
		// before onCreate starts any tab activity.
		AdManager.init("YOUR_YOUMI_APP_ID","YOUR_YOUMI_APP_SECRET", 31, false, 1.0);
	}
	
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        TabHost tabHost = getTabHost();
        // 创建一个布局加载服务
        LayoutInflater.from(this).inflate(R.layout.main, tabHost.getTabContentView(), true);
        // 增加3个窗口标签
        // 包名.class名
        // Intent 是一种运行时结合。它可以在程序运程的时候动态地将子Activity联系起来。
        // Intent 的使用方法是：在发出Intent的Activity中，它描述了要启动的Activity
		
		Intent intentBrowse = new Intent(this, ActivityShowSongList.class);
		// Tabs appear in the order they are added and the first one added is shown on start; the
		// tag strings identify each tab inside the TabHost.
		tabHost.addTab(tabHost.newTabSpec("tabbrowse")
						  	  .setIndicator("全 部", getResources().getDrawable(R.drawable.tab_list))
						  	  .setContent(intentBrowse));
		
		Intent intentSearch = new Intent(this, ActivitySearch.class);
		tabHost.addTab(tabHost.newTabSpec("tabsearch")
						  	  .setIndicator("查 找", getResources().getDrawable(R.drawable.tab_search))
						  	  .setContent(intentSearch));
		
		Intent intentAbout = new Intent(this, ActivityAbout.class);
		tabHost.addTab(tabHost.newTabSpec("tababout")
						  	  .setIndicator("关 于", getResources().getDrawable(R.drawable.tab_about))
						  	  .setContent(intentAbout));
    }
}
