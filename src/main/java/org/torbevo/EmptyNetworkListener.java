package org.torbevo;

import okhttp3.F;
import okhttp3.H;

import org.torbevo.http.OkHttpConfigurator;

/**
 * Both configure methods leave the builder unchanged. It stands in when no listener is set, so
 * callers never null-check.
 */
class EmptyNetworkListener implements OkHttpConfigurator {
    final AppContextHolder owner;
    EmptyNetworkListener(AppContextHolder appContextHolder){
        this.owner = appContextHolder;
    }

    @Override
    public void configure(F.a_2 clientBuilder) {

    }

    @Override
    public void configure(H.a_2 clientBuilder) {

    }
}
