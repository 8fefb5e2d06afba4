/*
 * No-op OkHttpConfigurator that AppContextHolder hands out when none is set; both configure
 * methods leave their builders unchanged.
 */
package org.torbevo;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.torbevo.http.OkHttpConfigurator;

class EmptyNetworkListener implements OkHttpConfigurator {
    final AppContextHolder owner;
    EmptyNetworkListener(AppContextHolder appContextHolder){
        this.owner = appContextHolder;
    }

    @Override
    public void configure(OkHttpClient.Builder clientBuilder) {

    }

    @Override
    public void configure(Request.Builder clientBuilder) {

    }
}
