/*
 * Builds application/x-www-form-urlencoded query strings from a map and joins them onto a url with
 * the separator the url needs.
 */
package org.torbevo.http.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * 拼接url参数
 */
public class UrlBuilder {

    /**
     * 把参数按 key=value 以 utf-8 编码后拼到url后面：url里已经有 ? 就用 & 接上，没有参数时原样返回
     */
    public static String appendParams(String url, Map<String, String> params) {
        String query = toQueryString(params);
        if (query.length() == 0) {
            return url;
        }
        // Examples with {a=1}: "/p" gives "/p?a=1", "/p?" gives "/p?a=1", and "/p?x=2" gives
        // "/p?x=2&a=1".
        if (url.indexOf('?') < 0) {
            return url + "?" + query;
        }
        if (url.endsWith("?") || url.endsWith("&")) {
            return url + query;
        }
        return url + "&" + query;
    }

    /**
     * a=1&b=2，表单提交也用这个格式(application/x-www-form-urlencoded)
     */
    public static String toQueryString(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        if (params == null) {
            return "";
        }
        // Pairs follow the map's own iteration order, and URLEncoder turns a space into '+'.
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(encode(e.getKey())).append('=').append(encode(e.getValue()));
        }
        return sb.toString();
    }

    private static String encode(String s) {
        // A null key or value is written as empty, so {a=null} gives "a=".
        if (s == null) {
            return "";
        }
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return s;
        }
    }
}
