/*
 * Static helpers for the single stored user record, each opening a fresh greenDAO session over
 * DBManager's writable database. getUserInfor treats the first row loadAll returns as the current
 * user, and delAllUserInfor clears the table.
 */
package com.lb.recordIdentify.db.dao;

import com.lb.recordIdentify.IApplication;
import com.lb.recordIdentify.db.DBManager;
import com.lb.recordIdentify.db.DaoMaster;
import com.lb.recordIdentify.db.DaoSession;
import com.lb.recordIdentify.db.UserInforDao;
import com.lb.recordIdentify.db.entity.UserInfor;

import java.util.List;

public class UserDao
{
    public static UserInforDao getUserInforDao()
    {
        //获取dao
        //使用greenDao自动生成的管理类
        DaoMaster daoMaster = new DaoMaster(DBManager.getInstance(IApplication.instance).getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        return daoSession.getUserInforDao();
    }

    public static void saveUserInfor(UserInfor infor)
    {
        // insertOrReplace overwrites a row with the same key instead of adding a second one.
        getUserInforDao().insertOrReplace(infor);
    }

    public static void delUserInfor(UserInfor infor)
    {
        getUserInforDao().delete(infor);
    }


    public static void updateUserInfor(UserInfor infor)
    {
        getUserInforDao().update(infor);
    }


    public static List<UserInfor> getAll()
    {
        return getUserInforDao().loadAll();
    }

    public static void delAllUserInfor()
    {
        // Removes every row, so getUserInfor returns null afterwards.
        getUserInforDao().deleteAll();
    }

    public static UserInfor getUserInfor()
    {
        // An empty table yields null. With several rows, only the first one from loadAll is
        // returned.
        List<UserInfor> inforList = getAll();
        if (inforList!=null&&inforList.size()>0)
        {
            return inforList.get(0);
        }else
        {
            return null;
        }
    }

}
