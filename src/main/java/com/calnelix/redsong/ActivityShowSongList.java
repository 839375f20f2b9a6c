/*
 * Lists every song in the bundled database and opens the lyric screen for the tapped row, asking
 * for confirmation before the back key closes it. getData loads all rows through openDatabase into
 * a list of maps that feeds the adapter and is kept for the click handler. The database is copied
 * from the raw resource to external storage on first use, at the path the search result screen
 * also opens, so whichever screen runs first makes the copy.
 */
package com.calnelix.redsong;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

public class ActivityShowSongList extends Activity {

	private ListView m_listview;
	private ArrayList<HashMap<String, Object>> m_listkinds;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		m_listview=new ListView(this);
		
		m_listkinds = getData();
		// Keys and view ids pair by position: "songid" with R.id.songid, "songname" with
		// R.id.songname, "songauthor" with R.id.songauthor, "songlyric" with R.id.songLyric.
		m_listview.setAdapter(new SimpleAdapter(this, m_listkinds, R.layout.layoutsonglist, new String[]{"songid","songname","songauthor","songlyric"}, 
				new int[] {R.id.songid,R.id.songname,R.id.songauthor,R.id.songLyric}));				

		this.setContentView(m_listview);
		m_listview.setOnItemClickListener(fOnItemClickListener);
	}
	
	/**ListView监听器*/ 
    private AdapterView.OnItemClickListener fOnItemClickListener=new AdapterView.OnItemClickListener(){
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// The row position indexes m_listkinds because the adapter was built from
			// that same list.
			HashMap<String, Object> item=m_listkinds.get(position);
			String strsongname=(String)item.get("songname");
			String strsongauthor=(String)item.get("songauthor");
			String strsonglyric=(String)item.get("songlyric");

			Intent intent = new Intent(); 
			intent.setClass(ActivityShowSongList.this, ActivityShowSongLyric.class);
            // ActivityShowSongLyric reads these three keys; the song id is not sent.
            intent.putExtra("strsongname", strsongname); 
            intent.putExtra("strsongauthor", strsongauthor); 
            intent.putExtra("strsonglyric", strsonglyric); 
            startActivity(intent);
		}
    };	
	
    private ArrayList<HashMap<String, Object>> getData(){
        
    	ArrayList<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();
        HashMap<String, Object> map = null;
			SQLiteDatabase mydb = openDatabase();
			// When the database cannot be opened, the list is empty and the screen shows nothing
			// besides the toast openDatabase already raised.
			if (mydb == null)
				return list;
			String strsql = "select * from song";
			Cursor mycursor = mydb.rawQuery(strsql, null);
			// An empty table gives an empty list with no message, unlike the search result screen,
			// which shows a toast and closes.
			if (mycursor.moveToFirst()) {				
				do {
					map=new HashMap<String, Object>();
					// Each column index is looked up by name, so column order in the table does
					// not matter; the table column is "id" while the map key is "songid".
					map.put("songid", mycursor.getString(mycursor.getColumnIndex("id")));
					map.put("songname", mycursor.getString(mycursor.getColumnIndex("songname")));
					map.put("songauthor", mycursor.getString(mycursor.getColumnIndex("songauthor")));
					map.put("songlyric", mycursor.getString(mycursor.getColumnIndex("songlyric")));
					list.add(map);
				} while (mycursor.moveToNext());
			}
			mycursor.close();
			mydb.close();
	        return list;
	}
    
	// 访问数据库，如果数据库不存在，则拷贝到内存卡中
	private SQLiteDatabase openDatabase(){
		// Stays null if any step throws, and getData treats null as "no data".
		SQLiteDatabase database=null;
		try {
			
			String DATABASE_PATH = "exampleuser";
			String DATABASE_FILENAME = "redsong.db";
			// 获取外部存储（SD卡）目录
			File SDPATH = Environment.getExternalStorageDirectory();		
			// Builds the path <external storage>/exampleuser/redsong.db, the same directory and
			// file name that ActivityShowSearchResult uses.
			DATABASE_PATH = SDPATH.getPath() + "/" + DATABASE_PATH + "/";
			DATABASE_FILENAME = DATABASE_PATH + DATABASE_FILENAME;
			File dir = new File(DATABASE_PATH);
			// 如果目录不存在，创建这个目录
			if (!dir.exists())
				dir.mkdir();
			if (!(new File(DATABASE_FILENAME).exists())) {
	        //获得封装redsong.db文件的InputStream对象
				InputStream is = this.getResources().openRawResource(R.raw.redsong);
				// The copy is written to a temporary file and renamed only when complete, so a failed
				// copy leaves no partial database behind.
				FileOutputStream fos = new FileOutputStream(DATABASE_FILENAME + ".tmp");
				byte[] buffer = new byte[8192];
				int count = 0;
				//开始复制redsong.db文件
				try {
					// Chunked copy: a 20000-byte resource is written as 8192, 8192 and 3616 bytes,
					// and read returning -1 at end of stream ends the loop.
					while ((count = is.read(buffer)) > 0) {
						fos.write(buffer, 0, count);
					}
				} finally {
					fos.close();
					is.close();
				}
				new File(DATABASE_FILENAME + ".tmp").renameTo(new File(DATABASE_FILENAME));
			}
			// A null factory means the default cursor type is used for queries.
			database = SQLiteDatabase.openOrCreateDatabase(DATABASE_FILENAME, null);	
		} catch (Exception e) {
			Toast toast = Toast.makeText(getApplicationContext(), 
					"无法打开数据库！", 
					Toast.LENGTH_SHORT);
			toast.show();
		}
		return database;
	}
    
	/*注销程序*/
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true swallows the back key; the activity finishes only through the positive
		// button.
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
}
