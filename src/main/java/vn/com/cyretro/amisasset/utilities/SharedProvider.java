package vn.com.cyretro.amisasset.utilities;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

import java.util.HashMap;

public final class SharedProvider extends ContentProvider {
    public static final SharedProvider companion = null;

    public static final Uri CONTENT_URI = Uri.parse("content://vn.com.cyretro.amisasset.SharedProvider/cte");

    /**
     * Static and filled in onCreate; code 1 is the only match, and anything else gives NO_MATCH.
     */
    public static UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    public static HashMap<String, String> projectionMap;
    public SQLiteDatabase database;

    static {
        projectionMap = new HashMap<>();
    }

    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int deleted = 0;
        SQLiteDatabase database = this.database;
        if (database != null) {
            try {
                // An unknown URI throws inside the try, so the exception is caught and printed and
                // the caller gets 0 instead.
                switch (uriMatcher.match(uri)) {
                    case 1:
                        deleted = database.delete("LoginObject", selection, selectionArgs);
                        break;
                    default:
                        throw new IllegalArgumentException("Unknown URI " + uri);
                }

                Context localContext = this.getContext();
                // getContext and notifyChange run after the delete; a failure there is caught too,
                // and the deleted count is still returned.
                localContext.getContentResolver().notifyChange(uri, null);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            return deleted;
        } else {
            return 0;
        }
    }


    public String getType(Uri uri) {
        String type;
        try {
            switch (uriMatcher.match(uri)) {
                case 1:
                    type = "vnd.android.cursor.dir/cte";
                    break;
                default:
                    // Unmatched URIs get an empty string rather than null.
                    type = "";
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            type = "";
        }

        return type;
    }


    public Uri insert(Uri uri, ContentValues values) {
        try {
            Long rowID = null;
            SQLiteDatabase database = this.database;
            if (database != null) {
                // The URI is not matched here, so any URI reaches the table. insert returns -1
                // when the row cannot be added, and a null database leaves rowID null; both end in
                // the SQLException below.
                rowID = database.insert("LoginObject" , "" , values);
            }

            if (rowID != null && rowID.longValue() != -1) {
                long id = rowID.longValue();
                // The new id is appended to CONTENT_URI, so id 7 becomes CONTENT_URI followed by
                // /7.
                Uri _uri = ContentUris.withAppendedId(CONTENT_URI, id);
                Context localContext = this.getContext();
                localContext.getContentResolver().notifyChange(_uri, null);
                return _uri;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        throw new SQLException("Failed to add a record into " + uri);
    }

    public boolean onCreate() {
        uriMatcher.addURI("vn.com.cyretro.amisasset.SharedProvider", "cte", 1);
        uriMatcher.addURI("vn.com.cyretro.amisasset.SharedProvider", "cte/*", 1);
        projectionMap.put("ID", "ID");
        projectionMap.put("LoginAccount", "LoginAccount");
        Context context = this.getContext();
        DatabaseHelper databaseHelper = context != null ? new DatabaseHelper(context) : null;
        // Opening the writable database creates the table on first use through
        // DatabaseHelper.onCreate; this method reports success only when a database was opened.
        this.database = databaseHelper != null ? databaseHelper.getWritableDatabase() : null;


        return this.database != null;
    }


    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteQueryBuilder qBuilder = new SQLiteQueryBuilder();
        qBuilder.setTables("LoginObject");
        qBuilder.setStrict(true);

        try {
            switch (uriMatcher.match(uri)) {
                case 1:
                    // Requested columns are resolved through the map holding ID and LoginAccount;
                    // an unmatched URI queries the table without the map.
                    qBuilder.setProjectionMap(projectionMap);
                    break;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }


        Cursor resultCursor = qBuilder.query(this.database, projection, selection, selectionArgs, null, null, sortOrder);
        Context localContext = this.getContext();
        if (localContext == null) {
            throw null;
        } else {
            // The cursor is tied to the query URI, so a later notifyChange from delete or update
            // on that URI marks it changed.
            resultCursor.setNotificationUri(localContext.getContentResolver(), uri);
            return resultCursor;
        }
    }


    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int updated = 0;
        SQLiteDatabase database = this.database;
        if (database != null) {
            // Unlike delete, an unknown URI here throws out of the method, while a null database
            // returns 0.
            switch (uriMatcher.match(uri)) {
                case 1:
                    updated = database.update("LoginObject", values, selection, selectionArgs);
                    Context context = this.getContext();
                    if (context == null) {
                        throw null;
                    }
                    context.getContentResolver().notifyChange(uri, null);
                    break;
                default:
                    throw new IllegalArgumentException("Unknown URI " + uri);
            }
        }

        return updated;
    }

    public static final class DatabaseHelper extends SQLiteOpenHelper {
        public DatabaseHelper(Context context) {
            super(context, "ACT_DEBT", null, 1);
        }


        public void onCreate(SQLiteDatabase db) {
            if (db != null) {
                db.execSQL(" CREATE TABLE LoginObject (ID INTEGER PRIMARY KEY AUTOINCREMENT,  LoginAccount TEXT NOT NULL);");
            }
        }

        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            if (db != null) {
                // A version upgrade drops LoginObject, losing its rows, and recreates it empty.
                db.execSQL("DROP TABLE IF EXISTS LoginObject");
            }

            this.onCreate(db);
        }
    }
}
