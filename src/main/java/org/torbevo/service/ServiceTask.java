/*
 * Runnable whose run method does nothing.
 */
package org.torbevo.service;

class ServiceTask implements Runnable {

    @Override
    public void run() {
    }
}
