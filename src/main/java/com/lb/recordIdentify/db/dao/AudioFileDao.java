/*
 * Static helpers for audio-file rows, each going through getAudioFileEntityDao. That method builds
 * a new DaoMaster and DaoSession over the writable database from DBManager on every call, so no
 * session object is kept between calls. The save, delete, update and load helpers hand the entity
 * straight to greenDAO. findUserAudioFileEntity reads the current user from IApplication and
 * narrows the query to that user's rows and rows with no owner.
 */
package com.lb.recordIdentify.db.dao;

import com.lb.recordIdentify.IApplication;
import com.lb.recordIdentify.db.AudioFileEntityDao;
import com.lb.recordIdentify.db.DBManager;
import com.lb.recordIdentify.db.DaoMaster;
import com.lb.recordIdentify.db.DaoSession;
import com.lb.recordIdentify.db.entity.AudioFileEntity;
import com.lb.recordIdentify.db.entity.UserInfor;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class AudioFileDao
{
    /**
     * A new master and session are made per call, so every helper below works through its own
     * session rather than a shared one.
     */
    public static AudioFileEntityDao getAudioFileEntityDao()
    {
        //获取dao
        //使用greenDao自动生成的管理类
        DaoMaster daoMaster = new DaoMaster(DBManager.getInstance(IApplication.instance).getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        return daoSession.getAudioFileEntityDao();
    }

    public static void saveEntity(AudioFileEntity audioFileEntity)
    {
        // Plain insert, unlike UserDao, which uses insertOrReplace.
        getAudioFileEntityDao().insert(audioFileEntity);
    }

    public static void delEntity(AudioFileEntity audioFileEntity)
    {
        getAudioFileEntityDao().delete(audioFileEntity);
    }

    public static void updateEntity(AudioFileEntity audioFileEntity)
    {
        getAudioFileEntityDao().update(audioFileEntity);
    }

    public static List<AudioFileEntity> getAll()
    {
        return getAudioFileEntityDao().loadAll();
    }

    public static List<AudioFileEntity> findUserAudioFileEntity()
    {
        QueryBuilder<AudioFileEntity> queryBuilder = getAudioFileEntityDao().queryBuilder();
        UserInfor userInfor = IApplication.instance.getUserInfor();
        // Logged out, only rows with a null UserId match.
        if (userInfor==null)
        {
            queryBuilder.where(AudioFileEntityDao.Properties.UserId.isNull());
        }else
        {
            // UserId is stored as text, so the numeric id is turned into a string first (id 42
            // becomes "42"); rows with a null UserId also match.
            queryBuilder.whereOr(AudioFileEntityDao.Properties.UserId.eq(userInfor.getId()+""),AudioFileEntityDao.Properties.UserId.isNull());
        }
        // With neither condition met, the result is an empty list.
        return queryBuilder.list();
    }
}
