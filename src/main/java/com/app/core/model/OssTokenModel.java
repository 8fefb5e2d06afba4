/*
 * Holds the values of an object-storage upload token: a key id, policy, signature, expiry, host,
 * bucket, target path and random file name, plus a separate bucket, host and region for images.
 * Every field is a String with a hand-written getter and setter and no checks, so any value, null
 * included, is stored exactly as given.
 */
package com.app.core.model;

public class OssTokenModel {

    private String accessKeyId;
    private String policy;
    private String signature;
    /**
     * Kept as a String, so no date or number format is checked when it is set.
     */
    private String expire;
    private String host;
    private String bucket;
    /**
     * Held apart from path; nothing in this class joins the two into a full object key.
     */
    private String randomFileName;
    private String path;
    //上传图片使用的bucket
    private String private_bucket;

    //上传图片使用的host
    private String privateHost;

    //上传图片使用的region
    private String region;



    public String getAccessKeyId() {
        return accessKeyId;
    }

    public void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    public String getPolicy() {
        return policy;
    }

    public void setPolicy(String policy) {
        this.policy = policy;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getExpire() {
        return expire;
    }

    public void setExpire(String expire) {
        this.expire = expire;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getBucket() {
        return bucket;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public String getRandomFileName() {
        return randomFileName;
    }

    public void setRandomFileName(String randomFileName) {
        this.randomFileName = randomFileName;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }


    /**
     * These accessor names keep the underscore, so bean introspection reports the property as
     * private_bucket rather than privateBucket, unlike privateHost beside it.
     */
    public String getPrivate_bucket() {
        return private_bucket;
    }

    public void setPrivate_bucket(String private_bucket) {
        this.private_bucket = private_bucket;
    }

    public String getPrivateHost() {
        return privateHost;
    }

    public void setPrivateHost(String privateHost) {
        this.privateHost = privateHost;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

}
