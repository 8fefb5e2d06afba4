package org.torbevo.receiver;

/**
 * Package-private and empty, so only org.torbevo.receiver can refer to it.
 */
class ReceiverMarker {
}
