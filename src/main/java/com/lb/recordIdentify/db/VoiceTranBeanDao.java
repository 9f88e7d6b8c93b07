/*
 * Stores VoiceTranBean records in the VOICE_TRAN_BEAN table through greenDAO, using ten columns.
 * The Properties ordinals 0 to 9, the column list in createTable, the bind indexes 1 to 10 and the
 * cursor offsets all follow that one order. Writes go through one of the two identical bindValues
 * methods. Reads go through readEntity, which either builds a new bean with its ten-argument
 * constructor or refills an existing one. Text columns may be NULL, while time, userId and type
 * are primitives stored in NOT NULL columns, which is why UserId redefines isNull for queries.
 */
package com.lb.recordIdentify.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lb.recordIdentify.db.entity.VoiceTranBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * DAO for table "VOICE_TRAN_BEAN". isTTSing is playback state and not stored.
 */
public class VoiceTranBeanDao extends AbstractDao<VoiceTranBean, Long>
{
    public static final String TABLENAME = "VOICE_TRAN_BEAN";

    /**
     * Properties of entity VoiceTranBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties
    {
        /**
         * Only Id is the primary key, stored in the column _id; every other property maps to an
         * upper-case column name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property SrcTx = new Property(1, String.class, "srcTx", false, "SRC_TX");
        public final static Property SrcLanguage = new Property(2, String.class, "srcLanguage", false, "SRC_LANGUAGE");
        public final static Property TranTx = new Property(3, String.class, "tranTx", false, "TRAN_TX");
        public final static Property TranLanguage = new Property(4, String.class, "tranLanguage", false, "TRAN_LANGUAGE");
        /**
         * Time is a primitive long, so it is always written and is never read back as null.
         */
        public final static Property Time = new Property(5, long.class, "time", false, "TIME");
        /**
         * userId is a primitive long, so its column is NOT NULL and a bean with no user is stored
         * with 0. "No user" is therefore 0 here: isNull() matches 0 rather than SQL NULL.
         */
        public final static Property UserId = new Property(6, long.class, "userId", false, "USER_ID")
        {
            @Override
            public WhereCondition isNull()
            {
                // isNotNull() is left as the base condition, which on this NOT NULL column matches
                // every row, including rows whose userId is 0.
                return eq(0L);
            }
        };
        public final static Property Tts = new Property(7, String.class, "tts", false, "TTS");
        /**
         * Type is a primitive int in a NOT NULL column, so a bean whose type was never set is
         * stored as 0.
         */
        public final static Property Type = new Property(8, int.class, "type", false, "TYPE");
        public final static Property UtteranceId = new Property(9, String.class, "utteranceId", false, "UTTERANCE_ID");
    }

    public VoiceTranBeanDao(DaoConfig config)
    {
        super(config);
    }

    public VoiceTranBeanDao(DaoConfig config, DaoSession daoSession)
    {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists)
    {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order here fixes the cursor positions used by readKey and readEntity, from _id at
        // 0 to UTTERANCE_ID at 9.
        db.execSQL("CREATE TABLE " + constraint + "\"VOICE_TRAN_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SRC_TX\" TEXT," + // 1: srcTx
                "\"SRC_LANGUAGE\" TEXT," + // 2: srcLanguage
                "\"TRAN_TX\" TEXT," + // 3: tranTx
                "\"TRAN_LANGUAGE\" TEXT," + // 4: tranLanguage
                "\"TIME\" INTEGER NOT NULL ," + // 5: time
                "\"USER_ID\" INTEGER NOT NULL ," + // 6: userId
                "\"TTS\" TEXT," + // 7: tts
                "\"TYPE\" INTEGER NOT NULL ," + // 8: type
                "\"UTTERANCE_ID\" TEXT);"); // 9: utteranceId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists)
    {
        // With ifExists false, SQLite rejects dropping a missing table and execSQL throws.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VOICE_TRAN_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, VoiceTranBean entity)
    {
        // Clearing first makes each slot skipped for a null text field bind SQL NULL instead of a
        // value left from an earlier bean.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves slot 1 as NULL, so SQLite assigns the next row id; a set id is written
        // as given.
        if (id != null)
        {
            stmt.bindLong(1, id);
        }

        String srcTx = entity.getSrcTx();
        if (srcTx != null)
        {
            stmt.bindString(2, srcTx);
        }

        String srcLanguage = entity.getSrcLanguage();
        if (srcLanguage != null)
        {
            stmt.bindString(3, srcLanguage);
        }

        String tranTx = entity.getTranTx();
        if (tranTx != null)
        {
            stmt.bindString(4, tranTx);
        }

        String tranLanguage = entity.getTranLanguage();
        if (tranLanguage != null)
        {
            stmt.bindString(5, tranLanguage);
        }
        stmt.bindLong(6, entity.getTime());
        // userId is written unconditionally at index 7, so a bean without a user lands as 0, the
        // value UserId.isNull() queries for.
        stmt.bindLong(7, entity.getUserId());

        String tts = entity.getTts();
        if (tts != null)
        {
            stmt.bindString(8, tts);
        }
        // The bind index is the ordinal plus one: TYPE has ordinal 8 and goes to index 9.
        stmt.bindLong(9, entity.getType());

        String utteranceId = entity.getUtteranceId();
        if (utteranceId != null)
        {
            // UTTERANCE_ID is the last column (index 10); a null value leaves it as NULL.
            stmt.bindString(10, utteranceId);
        }
    }

    /**
     * Twin of the method above for Android's SQLiteStatement; the two must stay identical so that
     * a bean is stored the same way through either path.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, VoiceTranBean entity)
    {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null)
        {
            stmt.bindLong(1, id);
        }

        String srcTx = entity.getSrcTx();
        if (srcTx != null)
        {
            stmt.bindString(2, srcTx);
        }

        String srcLanguage = entity.getSrcLanguage();
        if (srcLanguage != null)
        {
            stmt.bindString(3, srcLanguage);
        }

        String tranTx = entity.getTranTx();
        if (tranTx != null)
        {
            stmt.bindString(4, tranTx);
        }

        String tranLanguage = entity.getTranLanguage();
        if (tranLanguage != null)
        {
            stmt.bindString(5, tranLanguage);
        }
        stmt.bindLong(6, entity.getTime());
        stmt.bindLong(7, entity.getUserId());

        String tts = entity.getTts();
        if (tts != null)
        {
            stmt.bindString(8, tts);
        }
        stmt.bindLong(9, entity.getType());

        String utteranceId = entity.getUtteranceId();
        if (utteranceId != null)
        {
            stmt.bindString(10, utteranceId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset)
    {
        // Reads _id, the first column of the bean's block, returning null rather than 0 for a NULL
        // value.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public VoiceTranBean readEntity(Cursor cursor, int offset)
    {
        // Passes all ten columns in column order to the ten-argument constructor. Text columns are
        // checked with isNull, while time, userId and type are read directly because their columns
        // are NOT NULL.
        VoiceTranBean entity = new VoiceTranBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // srcTx
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // srcLanguage
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // tranTx
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // tranLanguage
                cursor.getLong(offset + 5), // time
                cursor.getLong(offset + 6), // userId
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // tts
                cursor.getInt(offset + 8), // type
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // utteranceId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, VoiceTranBean entity, int offset)
    {
        // Refills an existing bean; offset is the cursor index of its first column, so with offset
        // 2 SRC_TX (column 1) is read at index 3.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSrcTx(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSrcLanguage(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTranTx(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTranLanguage(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // getLong and getInt return the stored values directly, since the NOT NULL columns cannot
        // hold NULL here.
        entity.setTime(cursor.getLong(offset + 5));
        entity.setUserId(cursor.getLong(offset + 6));
        entity.setTts(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setType(cursor.getInt(offset + 8));
        entity.setUtteranceId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
    }

    @Override
    protected final Long updateKeyAfterInsert(VoiceTranBean entity, long rowId)
    {
        // Copies the row id SQLite used into the bean, so later update or delete calls with the
        // same object address that row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(VoiceTranBean entity)
    {
        if (entity != null)
        {
            // null for a null bean and for one not yet inserted.
            return entity.getId();
        } else
        {
            return null;
        }
    }

    @Override
    public boolean hasKey(VoiceTranBean entity)
    {
        // The bean must be non-null; false means it has no row id yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable()
    {
        // Returns true; the bean has setters, which updateKeyAfterInsert and the refilling
        // readEntity rely on.
        return true;
    }
}
