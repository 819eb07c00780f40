/*
 * Stand-in for ActiveAndroid's Model, which no registry here serves: a row of the table its
 * subclass's @Table names, with its @Column fields. The id column is the @Table id; a model that
 * declares that column as a field reads and writes the id through that field.
 */
package com.activeandroid;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public abstract class Model implements Serializable {
    private Long mId;

    /**
     * Inserts the row when its id is not set (keeping the new id), otherwise writes over that
     * row, or inserts it under that id when no such row exists.
     */
    public final void save() {
        // save returns nothing here, while ActiveAndroid's Model.save returns the row id.
        Table table = getClass().getAnnotation(Table.class);
        ContentValues values = new ContentValues();
        Field idField = null;
        for (Field field : columnFields(getClass())) {
            String name = field.getAnnotation(Column.class).name();
            if (name.equals(table.id())) {
                idField = field;
            } else {
                put(values, name, get(field));
            }
        }
        Object id = idField != null ? get(idField) : mId;
        SQLiteDatabase db = ActiveAndroid.getDatabase();
        // Here an id of 0 or "" also counts as unset, and a set id with no matching row is
        // inserted under that id. ActiveAndroid's Model inserts only when its id is null, and
        // otherwise runs a plain update.
        if (isSet(id)) {
            if (db.update(table.name(), values, table.id() + " = ?", new String[]{String.valueOf(id)}) > 0) {
                return;
            }
            put(values, table.id(), id);
        }
        long rowId = db.insertOrThrow(table.name(), null, values);
        if (!isSet(id)) {
            mId = rowId;
            if (idField != null) {
                set(idField, idField.getType() == Long.class || idField.getType() == long.class
                        ? (Object) rowId : (Object) (int) rowId);
            }
        }
    }

    public final void delete() {
        Table table = getClass().getAnnotation(Table.class);
        Object id = mId;
        for (Field field : columnFields(getClass())) {
            if (field.getAnnotation(Column.class).name().equals(table.id())) {
                id = get(field);
            }
        }
        ActiveAndroid.getDatabase().delete(table.name(), table.id() + " = ?", new String[]{String.valueOf(id)});
    }

    /**
     * Fills the @Column fields, and the id, from the cursor's current row.
     */
    public final void loadFromCursor(Cursor cursor) {
        String idName = getClass().getAnnotation(Table.class).id();
        int idIndex = cursor.getColumnIndex(idName);
        if (idIndex >= 0 && cursor.getType(idIndex) == Cursor.FIELD_TYPE_INTEGER) {
            mId = cursor.getLong(idIndex);
        }
        for (Field field : columnFields(getClass())) {
            int index = cursor.getColumnIndex(field.getAnnotation(Column.class).name());
            if (index < 0 || (cursor.isNull(index) && !field.getType().isPrimitive())) {
                continue;
            }
            Class<?> type = field.getType();
            if (type == int.class || type == Integer.class) {
                set(field, cursor.getInt(index));
            } else if (type == long.class || type == Long.class) {
                set(field, cursor.getLong(index));
            } else if (type == double.class || type == Double.class) {
                set(field, cursor.getDouble(index));
            } else if (type == float.class || type == Float.class) {
                set(field, cursor.getFloat(index));
            } else if (type == boolean.class || type == Boolean.class) {
                set(field, cursor.getInt(index) != 0);
            } else if (type == Date.class) {
                set(field, new Date(cursor.getLong(index)));
            } else {
                set(field, cursor.getString(index));
            }
        }
    }

    private static boolean isSet(Object id) {
        return id != null && !"".equals(id) && !(id instanceof Number && ((Number) id).longValue() == 0);
    }

    private static void put(ContentValues values, String name, Object value) {
        if (value == null) {
            values.putNull(name);
        } else if (value instanceof Integer || value instanceof Long) {
            values.put(name, ((Number) value).longValue());
        } else if (value instanceof Number) {
            values.put(name, ((Number) value).doubleValue());
        } else if (value instanceof Boolean) {
            values.put(name, (Boolean) value ? 1 : 0);
        } else if (value instanceof Date) {
            values.put(name, ((Date) value).getTime());
        } else {
            values.put(name, value.toString());
        }
    }

    private static List<Field> columnFields(Class<?> type) {
        List<Field> fields = new ArrayList<Field>();
        for (Class<?> c = type; c != Model.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(Column.class)) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    private Object get(Field field) {
        try {
            return field.get(this);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private void set(Field field, Object value) {
        try {
            field.set(this, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
