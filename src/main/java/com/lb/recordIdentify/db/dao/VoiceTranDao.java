/*
 * Static helpers for translation records: insert, delete and load-all, plus getUserList, which
 * filters by the user stored in IApplication. Every helper reaches the table through
 * getVoiceTranBeanDao, which builds a new DaoMaster and session over DBManager's writable database
 * on each call.
 */
package com.lb.recordIdentify.db.dao;

import com.lb.recordIdentify.IApplication;
import com.lb.recordIdentify.db.DBManager;
import com.lb.recordIdentify.db.DaoMaster;
import com.lb.recordIdentify.db.DaoSession;
import com.lb.recordIdentify.db.VoiceTranBeanDao;
import com.lb.recordIdentify.db.entity.UserInfor;
import com.lb.recordIdentify.db.entity.VoiceTranBean;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class VoiceTranDao
{

    /**
     * Built the same way as the other DAO helpers: a new master and session each time, with
     * nothing cached.
     */
    public static VoiceTranBeanDao getVoiceTranBeanDao()
    {
        DaoMaster daoMaster = new DaoMaster(DBManager.getInstance(IApplication.instance).getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        return daoSession.getVoiceTranBeanDao();
    }

    public static void insert(VoiceTranBean voiceTranBean)
    {
        // Plain insert. A bean whose id is null is written as a new row.
        getVoiceTranBeanDao().insert(voiceTranBean);
    }

    public static void del(VoiceTranBean voiceTranBean)
    {
        getVoiceTranBeanDao().delete(voiceTranBean);
    }

    public static List<VoiceTranBean> getAllList()
    {
        return getVoiceTranBeanDao().loadAll();
    }

    /**
     * Logged out, rows with no user (UserId.isNull() matches 0). Logged in, rows for this user
     * plus rows with UserId 0, which is what VoiceTranBean.userId holds when never set, since it is
     * a primitive long.
     */
    public static List<VoiceTranBean> getUserList()
    {
        QueryBuilder<VoiceTranBean> queryBuilder = getVoiceTranBeanDao().queryBuilder();
        UserInfor userInfor = IApplication.instance.getUserInfor();
        if (userInfor==null)
        {
            queryBuilder.where(VoiceTranBeanDao.Properties.UserId.isNull());
        }else
        {
            // UserId is numeric here, so getId() is passed without the string conversion
            // AudioFileDao uses.
            queryBuilder.whereOr(VoiceTranBeanDao.Properties.UserId.eq(userInfor.getId()),VoiceTranBeanDao.Properties.UserId.eq(0));
        }

        // Runs the query built above and returns the matching rows, or an empty list.
        return queryBuilder.list();
    }

}
