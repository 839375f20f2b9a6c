/*
 * Searches the bundled song database for a keyword and lists the matching songs; tapping a row
 * opens the lyric screen for that song. onCreate reads the keyword, getData queries through
 * openDatabase and turns each row into a map, and that one list backs both the adapter and the
 * click handler. The database file lives on external storage and is copied from the raw resource
 * on first use, at the same path ActivityShowSongList opens.
 */
package com.calnelix.redsong;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Environment;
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

public class ActivityShowSearchResult extends Activity {

	private ListView m_listview;
	private ArrayList<HashMap<String, Object>> m_listkinds;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent intent = getIntent();  
        String strkeyword = intent.getStringExtra("strkeyword");  
		
		m_listview=new ListView(this);
		m_listkinds = getData(strkeyword);
		// The from-keys and view ids pair up by position, so "songid" fills R.id.songid,
		// "songname" fills R.id.songname, and so on; the keys set in getData must match these.
		m_listview.setAdapter(new SimpleAdapter(this, m_listkinds, R.layout.layoutsonglist, new String[]{"songid","songname","songauthor","songlyric"}, 
				new int[] {R.id.songid,R.id.songname,R.id.songauthor,R.id.songLyric}));				

		this.setContentView(m_listview);
		m_listview.setOnItemClickListener(fOnItemClickListener);
	}
	
	/**ListView监听器*/ 
    private AdapterView.OnItemClickListener fOnItemClickListener=new AdapterView.OnItemClickListener(){
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			HashMap<String, Object> item=m_listkinds.get(position);
			String strsongname=(String)item.get("songname");
			String strsongauthor=(String)item.get("songauthor");
			String strsonglyric=(String)item.get("songlyric");

			// ActivityShowSongLyric reads these three extras under the same keys; the song id is
			// not sent.
			Intent intent = new Intent(); 
			intent.setClass(ActivityShowSearchResult.this, ActivityShowSongLyric.class);
            intent.putExtra("strsongname", strsongname); 
            intent.putExtra("strsongauthor", strsongauthor); 
            intent.putExtra("strsonglyric", strsonglyric); 
            startActivity(intent);
		}
    };	
	
    private ArrayList<HashMap<String, Object>> getData(String strkeyword){
        
    	ArrayList<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();
        HashMap<String, Object> map = null;
			SQLiteDatabase mydb = openDatabase();
			// With no database an empty list comes back and the screen shows no rows; openDatabase
			// has already shown its own toast.
			if (mydb == null)
				return list;
			// 在歌名、作者、歌词中模糊查找关键字
			String strsql = "select distinct * from song where songname like ? " +
					"or songauthor like ? " +
					"or songlyric like ?";
			// One pattern is bound to all three placeholders; for example, keyword "abc" becomes
			// "%abc%" and matches any name, author or lyric containing it. Binding through ? keeps
			// quotes in the keyword from being read as SQL, while % and _ typed by the user still
			// act as LIKE wildcards.
			String strpattern = "%" + strkeyword + "%";
			Cursor mycursor = mydb.rawQuery(strsql, new String[]{strpattern, strpattern, strpattern});
			if (mycursor.moveToFirst()) {				
				do {
					map=new HashMap<String, Object>();
					map.put("songid", mycursor.getString(mycursor.getColumnIndex("id")));
					map.put("songname", mycursor.getString(mycursor.getColumnIndex("songname")));
					map.put("songauthor", mycursor.getString(mycursor.getColumnIndex("songauthor")));
					map.put("songlyric", mycursor.getString(mycursor.getColumnIndex("songlyric")));
					list.add(map);
				} while (mycursor.moveToNext());
			} else {
				Toast toast = Toast.makeText(getApplicationContext(), 
						"没有找到相关内容！", 
						Toast.LENGTH_SHORT);
				toast.show();
				// finish() only asks for the activity to close; getData still returns and onCreate
				// still builds the empty list before the screen goes away.
				this.finish();
			}
			mycursor.close();
			mydb.close();
	        return list;
	}
    
	// 访问数据库，如果数据库不存在，则拷贝到内存卡中
	private SQLiteDatabase openDatabase(){
		// Any exception during setup or copying leaves this null and shows a toast.
		SQLiteDatabase database=null;
		try {
			String DATABASE_PATH = "exampleuser";
			String DATABASE_FILENAME = "redsong.db";
			// 获取外部存储（SD卡）目录
			File SDPATH = Environment.getExternalStorageDirectory();		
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
				// Copies in 8192-byte chunks, so a 20000-byte resource is written as 8192, 8192
				// and 3616 bytes; read returns -1 at end of stream, which ends the loop.
				byte[] buffer = new byte[8192];
				int count = 0;
				//开始复制redsong.db文件
				try {
					while ((count = is.read(buffer)) > 0) {
						fos.write(buffer, 0, count);
					}
				} finally {
					fos.close();
					is.close();
				}
				new File(DATABASE_FILENAME + ".tmp").renameTo(new File(DATABASE_FILENAME));
			}
			database = SQLiteDatabase.openOrCreateDatabase(DATABASE_FILENAME, null);	
		} catch (Exception e) {
			Toast toast = Toast.makeText(getApplicationContext(), 
					"无法打开数据库！", 
					Toast.LENGTH_SHORT);
			toast.show();
		}
		return database;
	}
}
