/*
 * Maps AudioFileEntity objects to rows of AUDIO_FILE_ENTITY for greenDAO. createTable and
 * dropTable manage the table. The two bindValues overloads copy an entity into the ten statement
 * slots for inserts and updates, and the readKey and readEntity methods copy cursor columns back.
 * All of them rely on one column order, the ordinals in Properties: statement slot n holds ordinal
 * n-1, and a cursor column is offset plus ordinal. After an insert, updateKeyAfterInsert stores
 * the new row id in the entity, and getKey and hasKey then report it.
 */
package com.lb.recordIdentify.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lb.recordIdentify.db.entity.AudioFileEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "AUDIO_FILE_ENTITY". isSelected and isSelecting are screen state and not stored.
 */
public class AudioFileEntityDao extends AbstractDao<AudioFileEntity, Long>
{
    /**
     * Must match the quoted table name in the SQL of createTable and dropTable.
     */
    public static final String TABLENAME = "AUDIO_FILE_ENTITY";

    /**
     * Properties of entity AudioFileEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties
    {
        /**
         * The arguments are ordinal, Java type, property name, primary-key flag and column name.
         * The ordinal is the column's position in CREATE TABLE, its bind slot minus one and its
         * cursor offset, so adding a column means changing all of these in step. Only id is the
         * key, and it is stored in _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property FilePath = new Property(1, String.class, "filePath", false, "FILE_PATH");
        public final static Property UserId = new Property(2, String.class, "userId", false, "USER_ID");
        public final static Property CreateTime = new Property(3, long.class, "createTime", false, "CREATE_TIME");
        public final static Property IsImport = new Property(4, boolean.class, "isImport", false, "IS_IMPORT");
        public final static Property AudioFileType = new Property(5, int.class, "audioFileType", false, "AUDIO_FILE_TYPE");
        public final static Property RecogTx = new Property(6, String.class, "recogTx", false, "RECOG_TX");
        public final static Property TempPcmPath = new Property(7, String.class, "tempPcmPath", false, "TEMP_PCM_PATH");
        public final static Property FileSize = new Property(8, long.class, "fileSize", false, "FILE_SIZE");
        public final static Property Duration = new Property(9, long.class, "duration", false, "DURATION");
    }

    public AudioFileEntityDao(DaoConfig config)
    {
        super(config);
    }

    public AudioFileEntityDao(DaoConfig config, DaoSession daoSession)
    {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists)
    {
        // With ifNotExists true the statement begins CREATE TABLE IF NOT EXISTS
        // "AUDIO_FILE_ENTITY", so the call does nothing on an existing table; OpenHelper.onCreate
        // passes false.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Primitive fields get NOT NULL columns and are always bound, while object fields get
        // nullable columns; the boolean isImport is stored as an INTEGER.
        db.execSQL("CREATE TABLE " + constraint + "\"AUDIO_FILE_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"FILE_PATH\" TEXT," + // 1: filePath
                "\"USER_ID\" TEXT," + // 2: userId
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 3: createTime
                "\"IS_IMPORT\" INTEGER NOT NULL ," + // 4: isImport
                "\"AUDIO_FILE_TYPE\" INTEGER NOT NULL ," + // 5: audioFileType
                "\"RECOG_TX\" TEXT," + // 6: recogTx
                "\"TEMP_PCM_PATH\" TEXT," + // 7: tempPcmPath
                "\"FILE_SIZE\" INTEGER NOT NULL ," + // 8: fileSize
                "\"DURATION\" INTEGER NOT NULL );"); // 9: duration
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists)
    {
        // Without IF EXISTS, SQLite fails the DROP when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AUDIO_FILE_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AudioFileEntity entity)
    {
        // A statement can serve several entities, so clearing first keeps a previous entity's
        // value out of a slot this entity leaves unbound, such as a null filePath.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves slot 1 NULL, so SQLite assigns the next AUTOINCREMENT value to the new
        // row.
        if (id != null)
        {
            stmt.bindLong(1, id);
        }

        String filePath = entity.getFilePath();
        if (filePath != null)
        {
            stmt.bindString(2, filePath);
        }

        String userId = entity.getUserId();
        if (userId != null)
        {
            stmt.bindString(3, userId);
        }
        stmt.bindLong(4, entity.getCreateTime());
        // Stored as 1 or 0; readEntity reads any nonzero value back as true.
        stmt.bindLong(5, entity.getIsImport() ? 1L : 0L);
        stmt.bindLong(6, entity.getAudioFileType());

        String recogTx = entity.getRecogTx();
        if (recogTx != null)
        {
            stmt.bindString(7, recogTx);
        }

        String tempPcmPath = entity.getTempPcmPath();
        if (tempPcmPath != null)
        {
            stmt.bindString(8, tempPcmPath);
        }
        stmt.bindLong(9, entity.getFileSize());
        stmt.bindLong(10, entity.getDuration());
    }

    /**
     * Same bindings as the DatabaseStatement overload, for when greenDAO works on a plain Android
     * SQLiteStatement; the two must stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AudioFileEntity entity)
    {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null)
        {
            stmt.bindLong(1, id);
        }

        String filePath = entity.getFilePath();
        if (filePath != null)
        {
            stmt.bindString(2, filePath);
        }

        String userId = entity.getUserId();
        if (userId != null)
        {
            stmt.bindString(3, userId);
        }
        stmt.bindLong(4, entity.getCreateTime());
        stmt.bindLong(5, entity.getIsImport() ? 1L : 0L);
        stmt.bindLong(6, entity.getAudioFileType());

        String recogTx = entity.getRecogTx();
        if (recogTx != null)
        {
            stmt.bindString(7, recogTx);
        }

        String tempPcmPath = entity.getTempPcmPath();
        if (tempPcmPath != null)
        {
            stmt.bindString(8, tempPcmPath);
        }
        stmt.bindLong(9, entity.getFileSize());
        stmt.bindLong(10, entity.getDuration());
    }

    @Override
    public Long readKey(Cursor cursor, int offset)
    {
        // offset is the first column of this entity in the cursor, so the entity can be read from
        // a wider row; the key is column offset + 0, and null when _id is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public AudioFileEntity readEntity(Cursor cursor, int offset)
    {
        // The arguments follow the Properties order. Nullable columns are checked with isNull
        // first, while NOT NULL columns are read directly.
        AudioFileEntity entity = new AudioFileEntity( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // filePath
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // userId
                cursor.getLong(offset + 3), // createTime
                cursor.getShort(offset + 4) != 0, // isImport
                cursor.getInt(offset + 5), // audioFileType
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // recogTx
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // tempPcmPath
                cursor.getLong(offset + 8), // fileSize
                cursor.getLong(offset + 9) // duration
        );
        return entity;
    }

    /**
     * Fills an existing entity in place, reading the columns the same way as the constructor form.
     */
    @Override
    public void readEntity(Cursor cursor, AudioFileEntity entity, int offset)
    {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFilePath(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCreateTime(cursor.getLong(offset + 3));
        entity.setIsImport(cursor.getShort(offset + 4) != 0);
        entity.setAudioFileType(cursor.getInt(offset + 5));
        entity.setRecogTx(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTempPcmPath(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setFileSize(cursor.getLong(offset + 8));
        entity.setDuration(cursor.getLong(offset + 9));
    }

    @Override
    protected final Long updateKeyAfterInsert(AudioFileEntity entity, long rowId)
    {
        // Stores the row id SQLite assigned, so hasKey turns true and later updates and deletes
        // find this row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AudioFileEntity entity)
    {
        if (entity != null)
        {
            return entity.getId();
        } else
        {
            return null;
        }
    }

    @Override
    public boolean hasKey(AudioFileEntity entity)
    {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable()
    {
        // true tells greenDAO that an existing AudioFileEntity may be changed through its setters,
        // as the in-place readEntity and updateKeyAfterInsert do.
        return true;
    }
}
