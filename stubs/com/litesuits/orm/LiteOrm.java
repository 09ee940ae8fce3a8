// Stand-in for the LiteOrm library (not served by any registry): entity tables on Android SQLite, mapped by reflection.
package com.litesuits.orm;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.litesuits.orm.db.DataBaseConfig;
import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.Default;
import com.litesuits.orm.db.annotation.NotNull;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.SQLiteHelper;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.litesuits.orm.db.enums.AssignType;
import com.litesuits.orm.db.model.ColumnsValue;
import com.litesuits.orm.db.model.ConflictAlgorithm;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each persisted field becomes a column: int/long/short/byte (boxed too) and boolean as INTEGER
 * (booleans 1/0), double/float as REAL, String as TEXT; fields of other types are not stored.
 * A table is created on the first use of its class. Every value goes in as a bound parameter.
 */
public class LiteOrm {
    private static final String TAG = "LiteOrm";
    private static final int INT = 0, BOOL = 1, REAL = 2, TEXT = 3;

    private final SQLiteHelper helper;
    private final boolean debugged;
    private final Map<Class<?>, EntityTable> tables = new HashMap<>();

    private LiteOrm(DataBaseConfig config) {
        helper = new SQLiteHelper(config);
        debugged = config.debugged;
    }

    /** A new instance over the configured database (single tables, no relations between them). */
    public static LiteOrm newSingleInstance(DataBaseConfig config) {
        return new LiteOrm(config);
    }

    public <T> ArrayList<T> query(Class<T> cls) {
        return query(new QueryBuilder<T>(cls));
    }

    public <T> ArrayList<T> query(QueryBuilder<T> qb) {
        EntityTable t = table(qb.getQueryClass());
        // Only equality conditions joined by AND, plus an ORDER BY, reach the SQL here. Column
        // lists, DISTINCT, GROUP BY, HAVING and LIMIT, which the library's query builder can
        // carry, are not applied in this stub.
        String sql = "SELECT * FROM " + t.name + where(qb)
                + (qb.getOrderBy().length() > 0 ? " ORDER BY " + qb.getOrderBy() : "");
        ArrayList<T> list = new ArrayList<>();
        Cursor c = db().rawQuery(log(sql), args(t, qb));
        try {
            while (c.moveToNext()) {
                list.add(qb.getQueryClass().cast(read(t, c)));
            }
        } finally {
            c.close();
        }
        return list;
    }

    public long queryCount(QueryBuilder<?> qb) {
        EntityTable t = table(qb.getQueryClass());
        Cursor c = db().rawQuery(log("SELECT COUNT(*) FROM " + t.name + where(qb)), args(t, qb));
        try {
            return c.moveToFirst() ? c.getLong(0) : 0;
        } finally {
            c.close();
        }
    }

    /** Inserts, or replaces the row with the same key; an auto-increment key is set back on the object. */
    public long save(Object entity) {
        EntityTable t = table(entity.getClass());
        ContentValues cv = values(t, entity, null);
        if (t.autoKey && isZero(get(t.key, entity))) {
            cv.remove(t.key.column);
        }
        long rowId;
        try {
            log("INSERT OR REPLACE INTO " + t.name + " " + cv.keySet());
            rowId = db().insertWithOnConflict(t.name, null, cv, SQLiteDatabase.CONFLICT_REPLACE);
        } catch (SQLException e) {
            Log.w(TAG, "save failed", e);
            return -1;
        }
        if (rowId != -1 && t.autoKey) {
            setKey(t.key.field, entity, rowId);
        }
        return rowId;
    }

    public int update(Object entity) {
        return update(entity, null, null);
    }

    public int update(Collection<?> entities) {
        return update(entities, null, null);
    }

    public int update(Object entity, ColumnsValue cvs, ConflictAlgorithm conflict) {
        EntityTable t = table(entity.getClass());
        ContentValues cv = values(t, entity, cvs == null ? null : Arrays.asList(cvs.columns));
        cv.remove(t.key.column);
        log("UPDATE " + t.name + " SET " + cv.keySet() + " WHERE " + t.key.column + "=?");
        return db().updateWithOnConflict(t.name, cv, t.key.column + "=?", keyArg(t, entity),
                conflict == null ? SQLiteDatabase.CONFLICT_NONE : conflict.algorithm);
    }

    public int update(Collection<?> entities, ColumnsValue cvs, ConflictAlgorithm conflict) {
        int rows = 0;
        SQLiteDatabase db = db();
        db.beginTransaction();
        try {
            for (Object entity : entities) {
                rows += update(entity, cvs, conflict);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return rows;
    }

    /** Deletes the row with the entity's primary key. */
    public int delete(Object entity) {
        EntityTable t = table(entity.getClass());
        log("DELETE FROM " + t.name + " WHERE " + t.key.column + "=?");
        return db().delete(t.name, t.key.column + "=?", keyArg(t, entity));
    }

    /** Deletes each entity's row; no collection, or an empty one, deletes nothing. */
    public int delete(Collection<?> entities) {
        if (entities == null) return 0;
        int rows = 0;
        SQLiteDatabase db = db();
        db.beginTransaction();
        try {
            for (Object entity : entities) {
                rows += delete(entity);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return rows;
    }

    public int delete(WhereBuilder where) {
        EntityTable t = table(where.getTableClass());
        Object[] values = where.getWhereArgs();
        String[] args = null;
        if (values != null) {
            args = new String[values.length];
            for (int i = 0; i < values.length; i++) {
                args[i] = arg(-1, values[i]);
            }
        }
        log("DELETE FROM " + t.name + " WHERE " + where.getWhere());
        return db().delete(t.name, where.getWhere(), args);
    }

    // ---- mapping ----

    private static final class Prop {
        Field field;
        String column;
        int kind;
        boolean notNull;
        String def;
    }

    private static final class EntityTable {
        Class<?> cls;
        String name;
        Prop key;
        boolean autoKey;
        final List<Prop> props = new ArrayList<>();

        Prop find(String column) {
            for (Prop p : props) {
                if (p.column.equals(column)) {
                    return p;
                }
            }
            return null;
        }
    }

    private SQLiteDatabase db() {
        return helper.getWritableDatabase();
    }

    private String log(String sql) {
        if (debugged) {
            Log.d(TAG, sql);
        }
        return sql;
    }

    /** The table of a class, created in the database on first use. */
    private synchronized EntityTable table(Class<?> cls) {
        EntityTable t = tables.get(cls);
        if (t != null) {
            return t;
        }
        t = new EntityTable();
        t.cls = cls;
        Table table = cls.getAnnotation(Table.class);
        t.name = table != null ? table.value() : cls.getSimpleName();
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int kind = kind(f.getType());
                // Fields of any type outside the list in kind are skipped in this stub, while the
                // library also stores other field types, such as dates and serialized objects.
                if (kind < 0 || f.isSynthetic() || (f.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) != 0) {
                    continue;
                }
                f.setAccessible(true);
                Prop p = new Prop();
                p.field = f;
                p.kind = kind;
                Column column = f.getAnnotation(Column.class);
                p.column = column != null ? column.value() : f.getName();
                p.notNull = f.getAnnotation(NotNull.class) != null;
                Default def = f.getAnnotation(Default.class);
                p.def = def != null ? def.value() : null;
                PrimaryKey pk = f.getAnnotation(PrimaryKey.class);
                if (pk != null) {
                    t.key = p;
                    t.autoKey = pk.value() == AssignType.AUTO_INCREMENT;
                }
                t.props.add(p);
            }
        }
        // An existing table is left as it is, so a field added to the class later gets no column
        // in this stub, whereas the library checks the table and adds new columns.
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(t.name).append(" (");
        for (int i = 0; i < t.props.size(); i++) {
            Prop p = t.props.get(i);
            sql.append(i > 0 ? ", " : "").append(p.column).append(p.kind == REAL ? " REAL" : p.kind == TEXT ? " TEXT" : " INTEGER");
            if (p == t.key) {
                sql.append(t.autoKey ? " PRIMARY KEY AUTOINCREMENT" : " PRIMARY KEY");
            } else if (p.notNull) {
                sql.append(" NOT NULL");
            }
        }
        db().execSQL(log(sql.append(")").toString()));
        tables.put(cls, t);
        return t;
    }

    private static int kind(Class<?> type) {
        if (type == boolean.class || type == Boolean.class) {
            return BOOL;
        }
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class || type == byte.class || type == Byte.class) {
            return INT;
        }
        if (type == double.class || type == Double.class || type == float.class || type == Float.class) {
            return REAL;
        }
        return type == String.class ? TEXT : -1;
    }

    /** The field value as stored: Long, Double, String or null; a null takes the @Default value. */
    private static Object stored(Prop p, Object entity) {
        Object v = get(p, entity);
        // @Default is applied here on the Java side when a value is written. It is not put into
        // the table as a DEFAULT clause as the library does, so rows inserted by plain SQL get no
        // default.
        if (v == null && p.def != null) {
            if (p.kind == TEXT) {
                v = p.def;
            } else if (p.kind == BOOL) {
                v = "true".equalsIgnoreCase(p.def) || "1".equals(p.def);
            } else if (p.kind == REAL) {
                v = Double.valueOf(p.def);
            } else {
                v = Long.valueOf(p.def);
            }
        }
        if (v instanceof Boolean) {
            return (Boolean) v ? 1L : 0L;
        }
        if (v instanceof Float || v instanceof Double) {
            return ((Number) v).doubleValue();
        }
        if (v instanceof Number) {
            return ((Number) v).longValue();
        }
        return v;
    }

    private static ContentValues values(EntityTable t, Object entity, List<String> only) {
        ContentValues cv = new ContentValues();
        for (Prop p : t.props) {
            if (only != null && !only.contains(p.column)) {
                continue;
            }
            Object v = stored(p, entity);
            if (v == null) {
                cv.putNull(p.column);
            } else if (v instanceof Long) {
                cv.put(p.column, (Long) v);
            } else if (v instanceof Double) {
                cv.put(p.column, (Double) v);
            } else {
                cv.put(p.column, v.toString());
            }
        }
        return cv;
    }

    private static String[] keyArg(EntityTable t, Object entity) {
        return new String[]{String.valueOf(stored(t.key, entity))};
    }

    /** A query argument as text; for a boolean column (or a Boolean value) true/"true" is 1 and false is 0. */
    private static String arg(int kind, Object value) {
        if (value instanceof Boolean || (kind == BOOL && value instanceof String)) {
            String s = value.toString();
            return "true".equalsIgnoreCase(s) || "1".equals(s) ? "1" : "0";
        }
        return value == null ? null : value.toString();
    }

    private static String where(QueryBuilder<?> qb) {
        StringBuilder sb = new StringBuilder();
        for (String column : qb.getWhereColumns()) {
            sb.append(sb.length() == 0 ? " WHERE " : " AND ").append(column).append("=?");
        }
        return sb.toString();
    }

    private static String[] args(EntityTable t, QueryBuilder<?> qb) {
        List<String> columns = qb.getWhereColumns();
        String[] args = new String[columns.size()];
        for (int i = 0; i < args.length; i++) {
            Prop p = t.find(columns.get(i));
            args[i] = arg(p == null ? -1 : p.kind, qb.getWhereValues().get(i));
        }
        return args;
    }

    private static Object get(Prop p, Object entity) {
        try {
            return p.field.get(entity);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean isZero(Object key) {
        return key == null || (key instanceof Number && ((Number) key).longValue() == 0);
    }

    private static void setKey(Field f, Object entity, long id) {
        try {
            Class<?> type = f.getType();
            if (type == int.class || type == Integer.class) {
                f.set(entity, (int) id);
            } else if (type == long.class || type == Long.class) {
                f.set(entity, id);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A row as a new object: made through its fewest-argument constructor, then every column is set. */
    private static Object read(EntityTable t, Cursor c) {
        Object entity = newInstance(t.cls);
        try {
            for (Prop p : t.props) {
                int i = c.getColumnIndex(p.column);
                if (i < 0) {
                    continue;
                }
                Class<?> type = p.field.getType();
                Object v;
                if (c.isNull(i)) {
                    if (type.isPrimitive()) {
                        continue;
                    }
                    v = null;
                } else if (p.kind == BOOL) {
                    v = c.getLong(i) != 0;
                } else if (p.kind == TEXT) {
                    v = c.getString(i);
                } else if (type == int.class || type == Integer.class) {
                    v = c.getInt(i);
                } else if (type == long.class || type == Long.class) {
                    v = c.getLong(i);
                } else if (type == short.class || type == Short.class) {
                    v = c.getShort(i);
                } else if (type == byte.class || type == Byte.class) {
                    v = (byte) c.getInt(i);
                } else if (type == float.class || type == Float.class) {
                    v = c.getFloat(i);
                } else {
                    v = c.getDouble(i);
                }
                p.field.set(entity, v);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return entity;
    }

    private static Object newInstance(Class<?> cls) {
        Constructor<?>[] ctors = cls.getDeclaredConstructors();
        Arrays.sort(ctors, (a, b) -> a.getParameterTypes().length - b.getParameterTypes().length);
        RuntimeException last = null;
        for (Constructor<?> ctor : ctors) {
            Class<?>[] types = ctor.getParameterTypes();
            Object[] params = new Object[types.length];
            for (int i = 0; i < types.length; i++) {
                params[i] = defaultValue(types[i]);
            }
            try {
                ctor.setAccessible(true);
                return ctor.newInstance(params);
            } catch (Exception e) {
                last = new IllegalStateException("cannot create " + cls.getName(), e);
            }
        }
        throw last != null ? last : new IllegalStateException("no constructor in " + cls.getName());
    }

    private static Object defaultValue(Class<?> type) {
        if (!type.isPrimitive()) {
            return null;
        }
        if (type == boolean.class) {
            return false;
        }
        if (type == char.class) {
            return '\0';
        }
        if (type == float.class) {
            return 0f;
        }
        if (type == double.class) {
            return 0d;
        }
        if (type == long.class) {
            return 0L;
        }
        if (type == short.class) {
            return (short) 0;
        }
        if (type == byte.class) {
            return (byte) 0;
        }
        return 0;
    }
}
