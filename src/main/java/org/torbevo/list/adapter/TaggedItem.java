package org.torbevo.list.adapter;

/**
 * 列表数据可带一个标签；getTag9527 返回 null 表示没有标签
 */
public interface TaggedItem {
    String getTag9527();
}
