/*
 * Holds one lazily created resolver from the DNS library, built from the Android system resolver
 * plus either an HTTP DNS resolver or a resolver for a fixed server address, depending on the
 * library's needHttpDns check.
 */
package org.torbevo.http.intercept;

import com.qiniu.android.dns.IResolver;
import com.qiniu.android.dns.NetworkInfo;

import java.net.InetAddress;
import java.net.UnknownHostException;

import org.torbevo.AppContextHolder;

public class DnsManager {
    private static com.qiniu.android.dns.DnsManager resolver;

    public static com.qiniu.android.dns.DnsManager getResolver() {
        // Created on first use and then reused by every rewriteRequest call.
        if(resolver == null){
            resolver = createResolver();
        }

        return resolver;
    }

    public static com.qiniu.android.dns.DnsManager createResolver() {
        if (com.qiniu.android.dns.DnsManager.needHttpDns()) {
            // When needHttpDns is true, the HTTP DNS resolver is listed ahead of the system one.
            IResolver[] dns = new IResolver[2];
            dns[0] = new com.qiniu.android.dns.http.DnspodFree();
            dns[1] = com.qiniu.android.dns.local.AndroidDnsServer.defaultResolver(AppContextHolder.getContext());
            return new com.qiniu.android.dns.DnsManager(NetworkInfo.normal, dns);
        } else {
            try {
                IResolver[] dns = new IResolver[2];
                dns[0] = com.qiniu.android.dns.local.AndroidDnsServer.defaultResolver(AppContextHolder.getContext());
                dns[1] = new com.qiniu.android.dns.local.Resolver(InetAddress.getByName("8.8.8.8"));
                return new com.qiniu.android.dns.DnsManager(NetworkInfo.normal, dns);
            } catch (UnknownHostException e) {
                e.printStackTrace();
            }
            IResolver[] dns = new IResolver[1];
            dns[0] = com.qiniu.android.dns.local.AndroidDnsServer.defaultResolver(AppContextHolder.getContext());
            return new com.qiniu.android.dns.DnsManager(NetworkInfo.normal, dns);
        }
    }
}
