/*
 * Maps plain Java objects to SQLite rows by reflection. The table name is the lowercased simple
 * class name, and the column names are the instance field names. query builds objects from a
 * cursor, insert turns fields into ContentValues, and replace runs delete then insert inside one
 * transaction. All methods use the database from Connector.getDatabase().
 */
package com.jalsarex.shoppingguide.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.tablemanager.Connector;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * 表的读写：表名为小写类名，列名为字段名（表由 assets/litepal.xml 映射建立）
 */
class DaoSupport {
    /**
     * Example: Ad_Popularize_Data maps to ad_popularize_data. toLowerCase() uses the default
     * locale.
     */
    private static String table(Class<?> type) {
        return type.getSimpleName().toLowerCase();
    }

    /**
     * Skips static, transient and synthetic fields. getDeclaredFields returns only the class's own
     * fields, so inherited fields are not mapped.
     */
    private static List<Field> fields(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Field field : type.getDeclaredFields()) {
            if ((field.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) == 0 && !field.isSynthetic()) {
                // Needed because the bean fields are private.
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    static <T> List<T> query(Class<T> type, String where, String orderBy) {
        List<T> rows = new ArrayList<>();
        // A null column array selects all columns; where and orderBy go in as raw SQL with no bind
        // arguments.
        Cursor cursor = Connector.getDatabase().query(table(type), null, where, null, null, null, orderBy);
        try {
            while (cursor.moveToNext()) {
                // Needs an accessible no-argument constructor; if it is missing, the reflective
                // failure becomes the IllegalStateException below.
                T row = type.newInstance();
                for (Field field : fields(type)) {
                    // Each mapped field needs a same-named column, or getColumnIndexOrThrow throws
                    // IllegalArgumentException.
                    int column = cursor.getColumnIndexOrThrow(field.getName());
                    if (field.getType() == int.class) {
                        field.setInt(row, cursor.getInt(column));
                    } else if (field.getType() == long.class) {
                        field.setLong(row, cursor.getLong(column));
                    } else {
                        // Any field that is neither int nor long is given a String, so such a
                        // field must be declared String or Field.set rejects the value.
                        field.set(row, cursor.getString(column));
                    }
                }
                rows.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        } finally {
            // Closing in finally releases the cursor even when reflection fails mid-row.
            cursor.close();
        }
        return rows;
    }

    static void insert(Object row) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : fields(row.getClass())) {
                Object value = field.get(row);
                if (value == null) {
                    values.putNull(field.getName());
                } else {
                    // Each non-null value is stored as its String.valueOf text and column affinity
                    // decides the stored type; for example, int 90001 goes in as "90001".
                    values.put(field.getName(), String.valueOf(value));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        // insertOrThrow raises SQLException when the row cannot be inserted, for example on a
        // constraint violation.
        Connector.getDatabase().insertOrThrow(table(row.getClass()), null, values);
    }

    static void update(Class<?> type, ContentValues values, String where) {
        // No bind arguments, so where must be complete SQL; a null where updates all rows.
        Connector.getDatabase().update(table(type), values, where, null);
    }

    static void delete(Class<?> type, String where, String... args) {
        // With no varargs an empty array is passed; a null where deletes every row.
        Connector.getDatabase().delete(table(type), where, args);
    }

    /**
     * 删掉符合条件的行后写入新行
     */
    static void replace(Object row, String where, String... args) {
        SQLiteDatabase db = Connector.getDatabase();
        db.beginTransaction();
        try {
            // Delete and insert share the transaction, so a failed insert restores the deleted
            // rows.
            delete(row.getClass(), where, args);
            insert(row);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
