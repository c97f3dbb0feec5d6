/*
 * Caches contacts per signed-in owner in a local SQLite table, storing each contact as Gson JSON
 * keyed by owner and user id. Every call opens the database, makes sure the table exists and
 * closes it when done, so no connection is held between calls.
 */
package com.garmelio.imsdk.contact.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.blankj.utilcode.util.Utils;
import com.garmelio.imsdk.contact.model.ContactEntity;
import com.google.gson.Gson;

public final class ContactDaoManager {
    private static final ContactDaoManager INSTANCE = new ContactDaoManager();
    private final Gson gson = new Gson();

    public static ContactDaoManager getInstance() {
        return INSTANCE;
    }

    private SQLiteDatabase open() {
        SQLiteDatabase db = Utils.getApp().openOrCreateDatabase("contacts.db", 0, null);
        db.execSQL("CREATE TABLE IF NOT EXISTS contact (owner TEXT, userId TEXT, json TEXT, PRIMARY KEY (owner, userId))");
        return db;
    }

    public ContactEntity getFriend(String owner, String userId) {
        try (SQLiteDatabase db = open(); Cursor cursor = db.rawQuery("SELECT json FROM contact WHERE owner = ? AND userId = ?", new String[]{owner, userId})) {
            // Returns null when no row matches.
            return cursor.moveToFirst() ? gson.fromJson(cursor.getString(0), ContactEntity.class) : null;
        }
    }

    public ContactEntity getFriendInfo(String owner, String userId) {
        return getFriend(owner, userId);
    }

    public void saveFriend(String owner, ContactEntity contact) {
        try (SQLiteDatabase db = open()) {
            // INSERT OR REPLACE keeps one row per owner and user id, so saving the same contact
            // again overwrites its JSON.
            db.execSQL("INSERT OR REPLACE INTO contact VALUES (?, ?, ?)", new Object[]{owner, contact.getUserId(), gson.toJson(contact)});
        }
    }
}
