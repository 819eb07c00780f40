/*
 * Stand-in for ActiveAndroid's From, which no registry here serves: a query with an optional
 * where clause (with "?" arguments) and order, loaded into model objects.
 */
package com.activeandroid.query;

import android.database.Cursor;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;
import com.activeandroid.annotation.Table;

import java.util.ArrayList;
import java.util.List;

public final class From {
    private final Class<? extends Model> mType;
    private String mWhere;
    private String[] mArguments;
    private String mOrderBy;

    From(Class<? extends Model> type) {
        mType = type;
    }

    public From where(String clause, Object... arguments) {
        mWhere = clause;
        mArguments = new String[arguments.length];
        for (int i = 0; i < arguments.length; i++) {
            // Each argument is bound as its String.valueOf text, so a Boolean becomes "true" or
            // "false". ActiveAndroid's From binds booleans as 1 and 0.
            mArguments[i] = String.valueOf(arguments[i]);
        }
        return this;
    }

    public From orderBy(String orderBy) {
        mOrderBy = orderBy;
        return this;
    }

    public <T extends Model> List<T> execute() {
        return query(null);
    }

    /**
     * The first row, or null when none matches.
     */
    public <T extends Model> T executeSingle() {
        List<T> rows = query("1");
        return rows.isEmpty() ? null : rows.get(0);
    }

    @SuppressWarnings("unchecked")
    private <T extends Model> List<T> query(String limit) {
        List<T> rows = new ArrayList<T>();
        Cursor cursor = ActiveAndroid.getDatabase().query(mType.getAnnotation(Table.class).name(),
                null, mWhere, mArguments, null, null, mOrderBy, limit);
        try {
            while (cursor.moveToNext()) {
                Model row = mType.newInstance();
                row.loadFromCursor(cursor);
                rows.add((T) row);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        } finally {
            cursor.close();
        }
        return rows;
    }
}
