/*
 * Opens the app's SQLite database as set in assets/litepal.xml and creates one table per mapped
 * class, and getDatabase keeps the helper until the Context changes. Unlike LitePal, which
 * migrates tables and keeps their rows when the version rises, onUpgrade here drops every table
 * and recreates them all empty.
 */
package org.litepal.tablemanager;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Xml;

import org.litepal.LitePal;
import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * 代替 LitePal 库（org.litepal，此处无法获取）的 Connector：按 assets/litepal.xml
 * （dbname、version、list/mapping）打开应用的 SQLite 数据库。建库时为每个 mapping 类建一张表
 * （表名为小写类名，id 自增主键，int/long/boolean 为 integer，double/float 为 real，String 为 text，
 * 跳过 static/transient 字段）；version 变化时删掉旧表再按现在的类重建。
 */
public class Connector {
    private static SQLiteOpenHelper helper;
    private static Context helperContext;

    public static synchronized SQLiteDatabase getDatabase() {
        Context context = LitePal.getContext();
        if (helper == null || helperContext != context) {
            helper = openHelper(context);
            helperContext = context;
        }
        return helper.getWritableDatabase();
    }

    private static SQLiteOpenHelper openHelper(Context context) {
        String dbName = null;
        int version = 1;
        final List<String> classes = new ArrayList<>();
        try (InputStream in = context.getAssets().open("litepal.xml")) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            for (int e = parser.getEventType(); e != XmlPullParser.END_DOCUMENT; e = parser.next()) {
                if (e != XmlPullParser.START_TAG) {
                    continue;
                }
                String value = parser.getAttributeValue(null, "value");
                if ("dbname".equals(parser.getName())) {
                    dbName = value;
                } else if ("version".equals(parser.getName())) {
                    version = Integer.parseInt(value.trim());
                } else if ("mapping".equals(parser.getName())) {
                    classes.add(parser.getAttributeValue(null, "class"));
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot read assets/litepal.xml", e);
        }
        if (dbName == null || dbName.trim().isEmpty()) {
            throw new IllegalStateException("litepal.xml has no dbname");
        }
        dbName = dbName.trim();
        if (!dbName.endsWith(".db")) {
            dbName += ".db";
        }
        return new SQLiteOpenHelper(context, dbName, null, version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                for (String name : classes) {
                    db.execSQL(createTableSql(name));
                }
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                List<String> tables = new ArrayList<>();
                Cursor c = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table'"
                        + " AND name NOT LIKE 'sqlite_%' AND name <> 'android_metadata'", null);
                try {
                    while (c.moveToNext()) {
                        tables.add(c.getString(0));
                    }
                } finally {
                    c.close();
                }
                for (String table : tables) {
                    db.execSQL("DROP TABLE IF EXISTS \"" + table + "\"");
                }
                onCreate(db);
            }
        };
    }

    private static String createTableSql(String className) {
        Class<?> type;
        try {
            type = Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("litepal.xml maps a missing class: " + className, e);
        }
        StringBuilder sql = new StringBuilder("CREATE TABLE ")
                .append(type.getSimpleName().toLowerCase())
                .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Class<?> k = type; k != null && k != Object.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                String column = columnType(f);
                if (column != null && !f.getName().equalsIgnoreCase("id")) {
                    sql.append(", \"").append(f.getName()).append("\" ").append(column);
                }
            }
        }
        return sql.append(')').toString();
    }

    private static String columnType(Field f) {
        if ((f.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) != 0 || f.isSynthetic()) {
            return null;
        }
        Class<?> t = f.getType();
        if (t == int.class || t == long.class || t == boolean.class || t == short.class
                || t == Integer.class || t == Long.class || t == Boolean.class || t == Short.class) {
            return "integer";
        }
        if (t == double.class || t == float.class || t == Double.class || t == Float.class) {
            return "real";
        }
        if (t == String.class) {
            return "text";
        }
        // Fields of any other type, such as java.util.Date, get no column here, whereas LitePal
        // stores dates.
        return null;
    }
}
