package org.litepal.crud;

/**
 * Stand-in for LitePal's table base class (LitePal is not served). The app keeps its notification
 * table with plain SQLite (com.melrimex.teacher.NotifyDatabase), so nothing here is called.
 */
public class LitePalSupport {
}
