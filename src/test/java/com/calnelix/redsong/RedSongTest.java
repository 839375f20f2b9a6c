/*
 * Checks the app's screens end to end in Robolectric: each test starts a fresh ActivityRedSong and
 * a tab's activity through the StartRedSong helpers, then clicks, types, presses keys or picks
 * menu items. It checks the intents that were started, the list rows, toasts, dialogs and the
 * clipboard. The search and lyric helpers cover the two common paths: a keyword search followed
 * into its result activity, and the second browse row followed into its lyric screen. The
 * assertions depend on the bundled data: three songs with ids 1 to 3, whose names, authors and
 * lyric lines appear below.
 */
package com.calnelix.redsong;

import static com.calnelix.redsong.StartRedSong.follow;
import static com.calnelix.redsong.StartRedSong.list;
import static com.calnelix.redsong.StartRedSong.startTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.android.internal.view.menu.ContextMenuBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.youmi.android.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTabHost;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RedSongTest {

	/**
	 * Reads one key from every row, so rows must be Maps (a ClassCastException otherwise); a row
	 * without the key adds null. For the browse list, the key songid gives 1, 2, 3.
	 */
	private static List<Object> column(ListView list, String key) {
		List<Object> values = new ArrayList<>();
		for (int i = 0; i < list.getCount(); i++) {
			values.add(((Map<?, ?>) list.getItemAtPosition(i)).get(key));
		}
		return values;
	}

	/**
	 * Every call launches a new app, so a search never sees the state of an earlier search.
	 */
	private static Activity search(String keyword) {
		Activity search = startTab("tabsearch");
		((EditText) search.findViewById(R.id.editText_keywords)).setText(keyword);
		search.findViewById(R.id.btnSearch).performClick();
		// follow needs the click to have started an activity; with an empty box nothing starts and
		// follow fails, which is why the empty-box case clicks the button directly instead.
		return follow(search);
	}

	private static Activity lyric() {
		Activity browse = startTab("tabbrowse");
		// Position and id 1 pick the second row (songid 2, 长河向东流), so every lyric test expects
		// that song and its author 王芳.
		list(browse).performItemClick(null, 1, 1);
		return follow(browse);
	}

	@Test
	public void startShowsThreeTabsWithTheFirstCurrent() {
		ActivityRedSong main = StartRedSong.launch();
		TabHost tabHost = main.getTabHost();
		assertEquals("tabbrowse", tabHost.getCurrentTabTag());
		String[][] tabs = {{"tabbrowse", "全 部", "ActivityShowSongList"}, {"tabsearch", "查 找", "ActivitySearch"},
				{"tababout", "关 于", "ActivityAbout"}};
		int[] icons = {R.drawable.tab_list, R.drawable.tab_search, R.drawable.tab_about};
		for (int i = 0; i < tabs.length; i++) {
			// The shadow spec exposes the label, icon and intent the tab was built with;
			// Robolectric records that intent but never starts it.
			ShadowTabHost.ShadowTabSpec spec = shadowOf(shadowOf(tabHost).getSpecByTag(tabs[i][0]));
			assertEquals(tabs[i][1], spec.getIndicatorLabel());
			// Compares the drawable by the resource id it was inflated from, not by its pixels.
			assertEquals(icons[i], shadowOf(spec.getIndicatorIcon()).getCreatedFromResId());
			assertEquals(ActivityRedSong.class.getPackage().getName() + "." + tabs[i][2],
					spec.getContentAsIntent().getComponent().getClassName());
		}
	}

	@Test
	public void browseCopiesTheDatabaseAndListsEverySong() {
		ListView songs = list(startTab("tabbrowse"));
		assertTrue(new File(Environment.getExternalStorageDirectory(), "exampleuser/redsong.db").exists());
		assertEquals(List.of("1", "2", "3"), column(songs, "songid"));
		assertEquals(List.of("晨光照山岗", "长河向东流", "田野的歌"), column(songs, "songname"));
	}

	@Test
	public void browseAndSearchWithoutUsableStorageToastInsteadOfCrashing() throws Exception {
		// A plain file is created where the exampleuser directory should go, so the database
		// cannot be placed there. createNewFile returns true only if nothing existed, which also
		// proves the storage starts empty.
		assertTrue(new File(Environment.getExternalStorageDirectory(), "exampleuser").createNewFile());
		assertEquals(0, list(startTab("tabbrowse")).getCount());
		assertEquals("无法打开数据库！", ShadowToast.getTextOfLatestToast());
		// The result activity still starts, but its list is empty.
		assertEquals(0, list(search("红")).getCount());
	}

	@Test
	public void tappingARowOpensItsLyric() {
		Intent intent = lyric().getIntent();
		assertEquals("长河向东流", intent.getStringExtra("strsongname"));
		assertEquals("王芳", intent.getStringExtra("strsongauthor"));
		assertTrue(intent.getStringExtra("strsonglyric").startsWith("河水日夜不停歇\n"));
	}

	@Test
	public void searchSendsTheKeywordAndAnEmptyBoxStartsNothing() {
		Activity search = startTab("tabsearch");
		search.findViewById(R.id.btnSearch).performClick();
		assertEquals("请先输入文字", ShadowToast.getTextOfLatestToast());
		// Null here means the empty box started no activity at all.
		assertNull(shadowOf(search).getNextStartedActivity());
		assertEquals("田野", search("田野").getIntent().getStringExtra("strkeyword"));
	}

	@Test
	public void resetClearsTheKeyword() {
		Activity search = startTab("tabsearch");
		EditText keyword = search.findViewById(R.id.editText_keywords);
		keyword.setText("红");
		search.findViewById(R.id.btnReset).performClick();
		assertEquals("", keyword.getText().toString());
	}

	@Test
	public void searchFindsTheKeywordInNameAuthorOrLyric() {
		// Each keyword matches exactly one song, each through a different field: name, then author
		// (王芳), then lyric text (稻浪).
		assertEquals(List.of("晨光照山岗"), column(list(search("晨光")), "songname"));
		assertEquals(List.of("长河向东流"), column(list(search("王芳")), "songname"));
		assertEquals(List.of("田野的歌"), column(list(search("稻浪")), "songname"));
	}

	@Test
	public void searchWithNoMatchToastsAndCloses() {
		Activity result = search("没有这首歌");
		assertEquals("没有找到相关内容！", ShadowToast.getTextOfLatestToast());
		assertTrue(result.isFinishing());
	}

	@Test
	public void tappingAResultOpensItsLyric() {
		Activity result = search("稻浪");
		// The next started intent is inspected directly rather than followed, so the lyric
		// activity is never built.
		list(result).performItemClick(null, 0, 0);
		Intent intent = shadowOf(result).getNextStartedActivity();
		assertEquals(ActivityShowSongLyric.class.getName(), intent.getComponent().getClassName());
		assertEquals("田野的歌", intent.getStringExtra("strsongname"));
		assertEquals("张华", intent.getStringExtra("strsongauthor"));
		assertTrue(intent.getStringExtra("strsonglyric").contains("稻浪"));
	}

	@Test
	public void lyricShowsNameAuthorLyricAndAnAd() {
		Activity lyric = lyric();
		assertEquals("长河向东流", ((TextView) lyric.findViewById(R.id.ssongname)).getText().toString());
		assertEquals("王芳", ((TextView) lyric.findViewById(R.id.ssongauthor)).getText().toString());
		assertTrue(((TextView) lyric.findViewById(R.id.ssonglyric)).getText().toString().startsWith("河水日夜不停歇\n"));
		// Child 0 of the content root holds the lyric layout, and the ad view is added after it as
		// child 1.
		assertTrue(((ViewGroup) lyric.findViewById(android.R.id.content)).getChildAt(1) instanceof AdView);
	}

	@Test
	public void lyricMenuResizesCopiesAndSends() {
		Activity lyric = lyric();
		TextView text = lyric.findViewById(R.id.ssonglyric);
		// Filling a menu builder collects the items the lyric view registers for its context menu,
		// without a long press.
		ContextMenuBuilder menu = new ContextMenuBuilder(lyric);
		text.createContextMenu(menu);
		assertEquals(4, menu.size());

		float size = text.getTextSize();
		// RoboMenuItem(n) has item id n. Id 0 adds 2 to the text size and id 1 takes 2 away, so 20
		// becomes 22 and then 20 again; the delta allows for float rounding.
		lyric.onContextItemSelected(new RoboMenuItem(0));
		assertEquals(size + 2, text.getTextSize(), 0.01);
		lyric.onContextItemSelected(new RoboMenuItem(1));
		assertEquals(size, text.getTextSize(), 0.01);

		// Name, blank line, author, blank line, lyric. This is built before item 2 runs, from the
		// view's current text.
		String all = "长河向东流\n\n王芳\n\n" + text.getText();
		lyric.onContextItemSelected(new RoboMenuItem(2));
		assertEquals(all, ((ClipboardManager) lyric.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
		assertEquals("已复制到剪贴板！", ShadowToast.getTextOfLatestToast());

		lyric.onContextItemSelected(new RoboMenuItem(3));
		Intent sms = shadowOf(lyric).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, sms.getAction());
		// The smsto: URI has no number, so the receiver is left empty and only the body is filled.
		assertEquals("smsto:", sms.getDataString());
		assertEquals(all, sms.getStringExtra("sms_body"));
	}

	@Test
	public void aboutShowsTheAboutStringsAndLinks() {
		Activity about = startTab("tababout");
		TextView text = about.findViewById(R.id.tvAbout);
		String shown = text.getText().toString();
		for (int id : new int[] {R.string.strAboutText1, R.string.strAboutText7, R.string.strAboutAuthor, R.string.strAboutWebAdress}) {
			assertTrue(shown.contains(about.getString(id)));
		}
		assertTrue(shown.endsWith("author@example.com"));
		// Exactly two link spans must be found in the shown text.
		assertEquals(2, text.getUrls().length);
	}

	@Test
	public void backOnEachTabAsksBeforeLeaving() {
		for (String tag : new String[] {"tabbrowse", "tabsearch", "tababout"}) {
			Activity tab = startTab(tag);
			// NEGATIVE must come first: the activity has to keep running after that press, because
			// once POSITIVE finishes it the test cannot go on.
			for (int button : new int[] {DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE}) {
				tab.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
				// Each back press shows a new dialog, so the latest one belongs to this press.
				AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
				assertEquals(tab.getString(R.string.app_name), shadowOf(dialog).getTitle().toString());
				assertEquals("确定退出程序吗？", shadowOf(dialog).getMessage().toString());
				dialog.getButton(button).performClick();
				// Runs the main looper until idle, so the click the button posted is handled
				// before isFinishing is read.
				shadowOf(Looper.getMainLooper()).idle();
				assertEquals(button == DialogInterface.BUTTON_POSITIVE, tab.isFinishing());
			}
		}
	}
}
