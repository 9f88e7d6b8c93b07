/*
 * Maps UserInfor objects to rows of the USER_INFOR table for greenDAO. Properties gives each
 * field's ordinal and column name, and createTable and dropTable manage the schema. The two
 * bindValues methods write an entity into an insert or update statement, and the two readEntity
 * methods rebuild one from a cursor row. The ordinals 0 to 7, the column order in createTable, the
 * bind indexes 1 to 8 and the cursor offsets 0 to 7 must stay in one order, so adding a field
 * means changing all four together. After an insert, updateKeyAfterInsert copies the new row id
 * back into the entity.
 */
package com.lb.recordIdentify.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lb.recordIdentify.db.entity.UserInfor;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER_INFOR". The key is the server's user id.
 */
public class UserInforDao extends AbstractDao<UserInfor, Long>
{
    public static final String TABLENAME = "USER_INFOR";

    /**
     * Properties of entity UserInfor.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties
    {
        /**
         * Only Id is flagged as primary key (fourth argument true), and its column is _id rather
         * than ID, so queries should go through this property instead of a hand-written column
         * name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property User_no = new Property(1, String.class, "user_no", false, "USER_NO");
        public final static Property Nickname = new Property(2, String.class, "nickname", false, "NICKNAME");
        public final static Property Avatar = new Property(3, String.class, "avatar", false, "AVATAR");
        public final static Property Token = new Property(4, String.class, "token", false, "TOKEN");
        /**
         * Vip_level and Is_bind_phone are primitive int, so their columns are NOT NULL and an
         * unset value is stored as 0.
         */
        public final static Property Vip_level = new Property(5, int.class, "vip_level", false, "VIP_LEVEL");
        public final static Property Vip_end = new Property(6, String.class, "vip_end", false, "VIP_END");
        public final static Property Is_bind_phone = new Property(7, int.class, "is_bind_phone", false, "IS_BIND_PHONE");
    }

    public UserInforDao(DaoConfig config)
    {
        super(config);
    }

    public UserInforDao(DaoConfig config, DaoSession daoSession)
    {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists)
    {
        // With ifNotExists true the SQL reads CREATE TABLE IF NOT EXISTS "USER_INFOR" (...), so
        // running it against an existing table does nothing instead of raising an error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"USER_INFOR\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_NO\" TEXT," + // 1: user_no
                "\"NICKNAME\" TEXT," + // 2: nickname
                "\"AVATAR\" TEXT," + // 3: avatar
                "\"TOKEN\" TEXT," + // 4: token
                "\"VIP_LEVEL\" INTEGER NOT NULL ," + // 5: vip_level
                "\"VIP_END\" TEXT," + // 6: vip_end
                "\"IS_BIND_PHONE\" INTEGER NOT NULL );"); // 7: is_bind_phone
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists)
    {
        // With ifExists false, SQLite rejects dropping a table that is not there and execSQL
        // throws.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_INFOR\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserInfor entity)
    {
        // Bindings stay on a statement until cleared, so clearing first makes every slot skipped
        // below for a null field bind SQL NULL rather than a value from an earlier entity.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves slot 1 as NULL, so SQLite picks the next row id for the INTEGER PRIMARY
        // KEY column; a non-null id is stored as given.
        if (id != null)
        {
            stmt.bindLong(1, id);
        }

        String user_no = entity.getUser_no();
        if (user_no != null)
        {
            stmt.bindString(2, user_no);
        }

        String nickname = entity.getNickname();
        if (nickname != null)
        {
            stmt.bindString(3, nickname);
        }

        String avatar = entity.getAvatar();
        if (avatar != null)
        {
            stmt.bindString(4, avatar);
        }

        String token = entity.getToken();
        if (token != null)
        {
            stmt.bindString(5, token);
        }
        // Primitive fields are always bound; the bind index is the property ordinal plus one, so
        // VIP_LEVEL (ordinal 5) goes to index 6.
        stmt.bindLong(6, entity.getVip_level());

        String vip_end = entity.getVip_end();
        if (vip_end != null)
        {
            stmt.bindString(7, vip_end);
        }
        stmt.bindLong(8, entity.getIs_bind_phone());
    }

    /**
     * Same mapping for Android's own SQLiteStatement; both bindValues methods must stay identical,
     * or rows would differ depending on which statement type greenDAO uses.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserInfor entity)
    {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null)
        {
            stmt.bindLong(1, id);
        }

        String user_no = entity.getUser_no();
        if (user_no != null)
        {
            stmt.bindString(2, user_no);
        }

        String nickname = entity.getNickname();
        if (nickname != null)
        {
            stmt.bindString(3, nickname);
        }

        String avatar = entity.getAvatar();
        if (avatar != null)
        {
            stmt.bindString(4, avatar);
        }

        String token = entity.getToken();
        if (token != null)
        {
            stmt.bindString(5, token);
        }
        stmt.bindLong(6, entity.getVip_level());

        String vip_end = entity.getVip_end();
        if (vip_end != null)
        {
            stmt.bindString(7, vip_end);
        }
        stmt.bindLong(8, entity.getIs_bind_phone());
    }

    @Override
    public Long readKey(Cursor cursor, int offset)
    {
        // The key is the first column of the entity's block; a NULL gives null, not the 0 that
        // getLong would return.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public UserInfor readEntity(Cursor cursor, int offset)
    {
        UserInfor entity = new UserInfor();
        // Delegates so that creating and refilling an entity share one column mapping.
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UserInfor entity, int offset)
    {
        // offset is the cursor index of this entity's first column, so table column n is read at
        // offset + n; with offset 3, NICKNAME (column 2) is at cursor index 5.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUser_no(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNickname(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAvatar(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setToken(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // No isNull check here or for IS_BIND_PHONE, since those columns are NOT NULL.
        entity.setVip_level(cursor.getInt(offset + 5));
        entity.setVip_end(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setIs_bind_phone(cursor.getInt(offset + 7));
    }

    @Override
    protected final Long updateKeyAfterInsert(UserInfor entity, long rowId)
    {
        // rowId is the id SQLite stored for the row; writing it back lets later update and delete
        // calls on this same object find the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UserInfor entity)
    {
        // Returns null both for a null entity and for one whose id has not been set yet.
        if (entity != null)
        {
            return entity.getId();
        } else
        {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserInfor entity)
    {
        // entity must be non-null; false means the entity has no id yet and so has not been
        // stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable()
    {
        // Returns true; this entity has setters, which updateKeyAfterInsert and the three-argument
        // readEntity use to change it in place.
        return true;
    }
}
