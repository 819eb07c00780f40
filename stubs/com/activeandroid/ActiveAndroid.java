/*
 * Stand-in for ActiveAndroid, which no registry here serves: opens the app's SQLite database and,
 * when it is created, runs the schema and seed in assets/schema.sql.
 */
package com.activeandroid;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ActiveAndroid {
    private static final String DATABASE_NAME = "app30day.db";
    private static final String SCHEMA_ASSET = "schema.sql";
    private static SQLiteOpenHelper sHelper;

    public static synchronized void initialize(final Context context) {
        if (sHelper != null) {
            sHelper.close();
        }
        sHelper = new SQLiteOpenHelper(context.getApplicationContext(), DATABASE_NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // Statements end with ";" at the end of a line; values may hold ";" inside.
                for (String statement : readSchema(context).split(";\\s*(\\n|$)")) {
                    if (statement.trim().length() > 0) {
                        db.execSQL(statement);
                    }
                }
            }

            // Empty in this stub, whereas ActiveAndroid runs its migration scripts on an upgrade.
            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static synchronized SQLiteDatabase getDatabase() {
        return sHelper.getWritableDatabase();
    }

    private static String readSchema(Context context) {
        try {
            InputStream in = context.getAssets().open(SCHEMA_ASSET);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            in.close();
            return out.toString("UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + SCHEMA_ASSET, e);
        }
    }
}
