/*
 * Declares one method that turns a local file path into an object key. OssFacade stores an
 * instance through setLogger.
 */
package com.app.core.storage;

/**
 * 转换本地文件为OSS中的路径映射
 *
 */
public interface PathMapper {
    String toObjectKey(String filePath);
}
