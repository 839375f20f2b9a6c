// Stand-in for the ad SDK's AdListener (net.youmi.android): the callbacks the app implements.
package net.youmi.android;

public interface AdListener {

	void onConnectFailed(AdView adView);

	void onReceiveAd(AdView adView);
}
