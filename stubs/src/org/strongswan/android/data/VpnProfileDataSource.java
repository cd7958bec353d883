// Stand-in for strongSwan's VpnProfileDataSource: keeps VPN profiles in an SQLite database.
package org.strongswan.android.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.UUID;

public class VpnProfileDataSource {
    private static final String TABLE = "vpnprofile";
    private static final String[] COLUMNS = {"_id", "_uuid", "name", "gateway", "vpn_type", "username", "password", "flags"};
    private final SQLiteOpenHelper mHelper;
    private SQLiteDatabase mDatabase;

    public VpnProfileDataSource(Context context) {
        mHelper = new SQLiteOpenHelper(context, "strongswan.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // Far fewer columns than strongSwan's table, which also keeps certificate aliases,
                // port, MTU and split-tunnel settings.
                db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, _uuid TEXT UNIQUE, name TEXT, " +
                        "gateway TEXT, vpn_type TEXT, username TEXT, password TEXT, flags INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public VpnProfileDataSource open() {
        if (mDatabase == null) {
            mDatabase = mHelper.getWritableDatabase();
        }
        return this;
    }

    public void close() {
        mHelper.close();
        mDatabase = null;
    }

    /** Saves a new profile; returns it with its id set, or null if it could not be saved. */
    public VpnProfile insertProfile(VpnProfile profile) {
        ContentValues values = new ContentValues();
        values.put("_uuid", profile.getUUID().toString());
        values.put("name", profile.getName());
        values.put("gateway", profile.getGateway());
        values.put("vpn_type", profile.getVpnType() == null ? null : profile.getVpnType().name());
        values.put("username", profile.getUsername());
        values.put("password", profile.getPassword());
        values.put("flags", profile.getFlags());
        long id = mDatabase.insert(TABLE, null, values);
        if (id == -1) {
            return null;
        }
        profile.setId(id);
        return profile;
    }

    public VpnProfile getVpnProfile(long id) {
        return query("_id = ?", Long.toString(id));
    }

    public VpnProfile getVpnProfile(UUID uuid) {
        return query("_uuid = ?", uuid.toString());
    }

    private VpnProfile query(String selection, String arg) {
        try (Cursor cursor = mDatabase.query(TABLE, COLUMNS, selection, new String[]{arg}, null, null, null)) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            VpnProfile profile = new VpnProfile();
            profile.setId(cursor.getLong(0));
            profile.setUUID(UUID.fromString(cursor.getString(1)));
            profile.setName(cursor.getString(2));
            profile.setGateway(cursor.getString(3));
            profile.setVpnType(cursor.isNull(4) ? null : VpnType.valueOf(cursor.getString(4)));
            profile.setUsername(cursor.getString(5));
            profile.setPassword(cursor.getString(6));
            profile.setFlags(cursor.getInt(7));
            return profile;
        }
    }
}
