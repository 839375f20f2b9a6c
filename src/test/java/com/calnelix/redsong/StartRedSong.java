/*
 * Builds the app's activities in Robolectric and hands them to callers. launch drives
 * ActivityRedSong through its full lifecycle. startTab takes the intent stored in a tab spec, and
 * start loads that intent's component class by name and builds the activity with the intent, so
 * getIntent returns its extras. follow does the same for the intent an activity started last. list
 * reads the list view out of a built activity. The start test prints the tab labels, marking the
 * current one with *, followed by the rows of that tab's list.
 */
package com.calnelix.redsong;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TabHost;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in Robolectric, its host here: ActivityRedSong as the launcher does, then the
 * activity of a tab's intent, as a tab host does (Robolectric's does not). Run it with
 * mvn test -Dtest=StartRedSong; the tests start the app through it too.
 */
@RunWith(RobolectricTestRunner.class)
public class StartRedSong {

	static ActivityRedSong launch() {
		// setup() runs create, start, resume and the visible steps, so views exist on return.
		return Robolectric.buildActivity(ActivityRedSong.class).setup().get();
	}

	static Activity startTab(String tag) {
		return startTab(launch().getTabHost(), tag);
	}

	static Activity startTab(TabHost tabHost, String tag) {
		return start(shadowOf(shadowOf(tabHost).getSpecByTag(tag)).getContentAsIntent());
	}

	/** Builds the activity that the given one started last. */
	static Activity follow(Activity activity) {
		// Consumes the recorded intent. If none was started, getNextStartedActivity gives null and
		// start throws on it.
		return start(shadowOf(activity).getNextStartedActivity());
	}

	static Activity start(Intent intent) {
		try {
			// asSubclass throws ClassCastException if the component is not an Activity.
			Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			return Robolectric.buildActivity(cls, intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	static ListView list(Activity activity) {
		// Assumes the activity's list is the first child of the content root; any other layout
		// fails this cast.
		return (ListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	@Test
	public void start() {
		TabHost tabHost = launch().getTabHost();
		for (String tag : new String[] {"tabbrowse", "tabsearch", "tababout"}) {
			System.out.println((tag.equals(tabHost.getCurrentTabTag()) ? "* " : "  ")
					+ shadowOf(shadowOf(tabHost).getSpecByTag(tag)).getIndicatorLabel());
		}
		// The current tab is tabbrowse, so this prints the browse rows.
		ListView songs = list(startTab(tabHost, tabHost.getCurrentTabTag()));
		for (int i = 0; i < songs.getCount(); i++) {
			Map<?, ?> row = (Map<?, ?>) songs.getItemAtPosition(i);
			System.out.println(row.get("songid") + " " + row.get("songname") + " / " + row.get("songauthor"));
		}
	}
}
