/*
 * Holds one lazily created, process-wide dispatcher whose listener list GlobalReceiver walks for
 * each broadcast.
 */
package org.torbevo.receiver;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class GlobalDispatcher {

	private List<GlobalListener> listeners = new LinkedList<>();

	/**
	 * The JVM initializes this holder on the first getInstance call, which makes creation lazy and
	 * thread-safe without locking.
	 */
	private static final class InstanceHolder {
		private static final GlobalDispatcher instance = new GlobalDispatcher();
	}

	private GlobalDispatcher() {
	}

	public static GlobalDispatcher getInstance() {
		return InstanceHolder.instance;
	}

	public List<GlobalListener> getListeners() {
		// Callers get a read-only view, so they cannot change the listener list through it.
		return Collections.unmodifiableList(listeners);
	}

}
