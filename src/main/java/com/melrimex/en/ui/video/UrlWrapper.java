/*
 * Holds one url string, set once in the constructor and read through getUrl.
 */
package com.melrimex.en.ui.video;

public class UrlWrapper {
    public UrlWrapper(String url){
        this.url = url;
    }
    private String url;
    public String getUrl(){
        return url;
    }
}
