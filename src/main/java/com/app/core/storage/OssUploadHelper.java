/*
 * Uploads any object as a UTF-8 text body: a String is sent as is, and anything else is turned
 * into pretty JSON first. The upload runs synchronously through OssFacade.putObject, and any
 * exception is logged and reported as false.
 */
package com.app.core.storage;

import com.app.core.AppLog;

import org.torbevo.JsonUtils;

/**
 * OSS上传助手
 *
 */
public class OssUploadHelper {

    public static boolean uploadObject(String bucketName, String objectKey, Object obj){
        boolean isSuccess = false;
        String str = "";
        if(obj instanceof String){
            str += (String) obj;
        }else {
            str = JsonUtils.toPrettyJsonString(obj);
        }

        try {
            isSuccess = OssFacade.putObject(bucketName, objectKey, str.getBytes("utf-8"));
        }catch (Exception e){
            AppLog.logCommonError(e, "oss文件上传失败");
        }
        return isSuccess;
    }
}
