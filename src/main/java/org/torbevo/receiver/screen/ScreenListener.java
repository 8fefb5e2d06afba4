/*
 * Callbacks from ScreenReceiver for screen-on, screen-off and unlock events.
 */
package org.torbevo.receiver.screen;

public interface ScreenListener {

	void onScreenOn();

	void onScreenOff();

	void onUserPresent();
}
