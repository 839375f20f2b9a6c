// Stand-in for the ad SDK's AdManager (net.youmi.android): a plain stand-in for an ad service,
// with the member the app calls. It contacts no network and shows no ad.
package net.youmi.android;

public class AdManager {

	public static void init(String appId, String appSecret, int requestInterval, boolean testMode, double version) {
	}
}
