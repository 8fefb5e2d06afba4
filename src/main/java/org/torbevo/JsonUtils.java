/*
 * Wraps fastjson parsing and serialisation with fixed fallbacks for null, blank or failing input.
 */
package org.torbevo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import org.torbevo.core.CoreUtils;

import java.util.List;

public final class JsonUtils {

    /**
     * 传入Reference的json解析方式，用于解析泛型
     */
    public static <T> T parseWithType(String json, TypeReference<T> typeReference){
        // For generic targets a Class cannot express, such as a List of some type; there is no
        // blank check or exception handling here.
        return JSON.parseObject(json, typeReference);
    }
    public static <T> T parseObject(String text, Class<T> clazz) {
        // Blank text and an empty JSON object both return null rather than an empty instance, so
        // callers must null-check.
        if(CoreUtils.isBlank(text))
            return null;
        if("{}".equals(text)){
            return null;
        }
        return JSON.parseObject(text, clazz);
    }

    public static String toJsonString(Object object){
        // A null object serialises to an empty JSON object, not to the text null.
        if(object == null) {
            return "{}";
        }
        return JSON.toJSONString(object);
    }

    public static AssocArray parseAssocArray(String text){
        return parseObject(text, AssocArray.class);
    }

    public static String toPrettyJsonString(Object object){
        if(object == null) {
            return "{}";
        }
        return JSON.toJSONString(object, true);
    }

    public static  <T> List<T> parseList(String text, Class<T> clazz){
        try{
            return JSON.parseArray(text, clazz);
        }catch (Exception e){
            return null;
        }
    }

}
