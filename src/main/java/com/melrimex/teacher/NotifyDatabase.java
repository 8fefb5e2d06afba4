/*
 * Stores received notifications in a local SQLite table, with one database file per logged-in
 * username, or "guest" when there is no token. The shared static connection is opened by
 * useUserDatabase, or lazily by db() on the first DAO call, using the application context. Every
 * NotifyDao method reaches the table through db(). Each write that reaches the table then recounts
 * unread rows and pushes that number to CounterRegistry under "sys_msg". Reads come back newest
 * first by createTime.
 */
package com.melrimex.teacher;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.melrimex.en.model.NotifyModel;
import com.app.core.model.AuthTokenModel;

import org.torbevo.AppContextHolder;
import org.torbevo.CounterRegistry;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地通知表, one database per logged-in user.
 */
public class NotifyDatabase extends SQLiteOpenHelper {

    /**
     * Single connection used by all DAO calls. Each useUserDatabase call closes the old connection
     * and replaces it, so a handle kept elsewhere is closed after a user switch.
     */
    private static SQLiteDatabase db;

    private NotifyDatabase(Context context, String name) {
        // Schema version 1 with no cursor factory; onUpgrade below is called only when this number
        // rises above the version stored in the file.
        super(context, name, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // msgId is not declared unique; duplicates are kept out only by the check in insert.
        // isRead holds 0 or 1, and createTime is the sort key for every query.
        db.execSQL("create table notify (id integer primary key autoincrement, type text, msgId text, content text,"
                + " title text, isRead integer, createTime integer, extra text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Opens the current user's notification database; later NotifyDao calls use it.
     */
    public static void useUserDatabase(Context context) {
        AuthTokenModel auth = SessionHelper.getAuthToken();
        // The username picks the file: username "t01" opens "notify_t01.db", and a missing token
        // opens "notify_guest.db".
        String user = auth == null ? "guest" : auth.getUsername();
        // The previous user's connection is closed before the new one is assigned, so this field
        // never keeps two files open.
        if (db != null) db.close();
        db = new NotifyDatabase(context, "notify_" + user + ".db").getWritableDatabase();
    }

    /**
     * The database in use: the current user's, opened on first use when nothing opened it yet.
     */
    private static SQLiteDatabase db() {
        // Covers DAO calls made before anyone opened a database. It uses whatever token
        // SessionHelper holds at that moment, so calling it before login opens the guest file.
        if (db == null) useUserDatabase(AppContextHolder.getContext());
        return db;
    }

    public static class NotifyDao {

        public static NotifyModel findByMsgId(String msgId) {
            List<NotifyModel> list = query("msgId = ?", new String[]{msgId});
            // The query sorts by createTime desc, so this returns the newest row with the msgId,
            // or null when there is none.
            return list.isEmpty() ? null : list.get(0);
        }

        public static List<NotifyModel> listAll() {
            return query(null, null);
        }

        /**
         * Stores a received notification; one whose msgId is already stored is skipped.
         */
        public static void insert(NotifyModel m) {
            // A notification delivered twice is stored once. The early return also skips the badge
            // recount, because nothing changed.
            if (findByMsgId(m.getMsgId()) != null) return;
            ContentValues values = new ContentValues();
            values.put("type", m.getType());
            values.put("msgId", m.getMsgId());
            values.put("content", m.getContent());
            values.put("title", m.getTitle());
            values.put("isRead", m.getIsRead());
            values.put("createTime", m.getCreateTime());
            values.put("extra", m.getExtra());
            db().insert("notify", null, values);
            countChanged();
        }

        public static void markReadByMsgId(String msgId) {
            ContentValues values = new ContentValues();
            values.put("isRead", 1);
            // Updates every row with that msgId. An unknown msgId changes no row, but the count is
            // still refreshed.
            db().update("notify", values, "msgId = ?", new String[]{msgId});
            countChanged();
        }

        public static int countUnread() {
            // Counts only rows whose isRead is exactly 0, so any value other than 0 is treated as
            // read.
            return (int) DatabaseUtils.queryNumEntries(db(), "notify", "isRead = 0");
        }

        public static void markAllRead() {
            ContentValues values = new ContentValues();
            values.put("isRead", 1);
            // A null where clause marks every row in the current user's table.
            db().update("notify", values, null, null);
            countChanged();
        }

        public static void deleteById(int id) {
            // id is the autoincrement primary key that query puts into setId; it is not the msgId.
            db().delete("notify", "id = ?", new String[]{String.valueOf(id)});
            countChanged();
        }

        /** The unread count ("sys_msg", the badges) is set anew after each change of the table. */
        private static void countChanged() {
            CounterRegistry.getInstance().setCount("sys_msg", countUnread());
        }

        private static List<NotifyModel> query(String where, String[] args) {
            List<NotifyModel> list = new ArrayList<>();
            // Null columns selects every column. Newest-first order is what makes get(0) in
            // findByMsgId the latest copy.
            Cursor c = db().query("notify", null, where, args, null, null, "createTime desc");
            while (c.moveToNext()) {
                NotifyModel m = new NotifyModel();
                m.setId(c.getInt(c.getColumnIndex("id")));
                m.setType(c.getString(c.getColumnIndex("type")));
                m.setMsgId(c.getString(c.getColumnIndex("msgId")));
                m.setContent(c.getString(c.getColumnIndex("content")));
                m.setTitle(c.getString(c.getColumnIndex("title")));
                m.setIsRead(c.getInt(c.getColumnIndex("isRead")));
                m.setCreateTime(c.getLong(c.getColumnIndex("createTime")));
                m.setExtra(c.getString(c.getColumnIndex("extra")));
                list.add(m);
            }
            c.close();
            return list;
        }
    }
}
