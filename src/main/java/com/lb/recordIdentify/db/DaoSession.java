/*
 * Builds one DAO per entity for a session from the master's configs and registers each DAO under
 * its entity class. Generic session calls and the typed getters therefore reach the same DAO
 * objects.
 */
package com.lb.recordIdentify.db;

import com.lb.recordIdentify.db.entity.AudioFileEntity;
import com.lb.recordIdentify.db.entity.UserInfor;
import com.lb.recordIdentify.db.entity.VoiceTranBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * One session: a DAO per entity, each with its own copy of the master's DaoConfig.
 */
public class DaoSession extends AbstractDaoSession
{
    private final DaoConfig audioFileEntityDaoConfig;
    private final DaoConfig userInforDaoConfig;
    private final DaoConfig voiceTranBeanDaoConfig;

    private final AudioFileEntityDao audioFileEntityDao;
    private final UserInforDao userInforDao;
    private final VoiceTranBeanDao voiceTranBeanDao;

    public DaoSession(Database db, IdentityScopeType type,
            Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap)
    {
        super(db);

        // Cloning gives this session its own identity scope, so objects cached here are not shared
        // with other sessions built from the same master.
        audioFileEntityDaoConfig = daoConfigMap.get(AudioFileEntityDao.class).clone();
        audioFileEntityDaoConfig.initIdentityScope(type);

        userInforDaoConfig = daoConfigMap.get(UserInforDao.class).clone();
        userInforDaoConfig.initIdentityScope(type);

        voiceTranBeanDaoConfig = daoConfigMap.get(VoiceTranBeanDao.class).clone();
        voiceTranBeanDaoConfig.initIdentityScope(type);

        // The DAOs are made only after their configs are cloned and scoped, since each DAO keeps
        // the config it is given.
        audioFileEntityDao = new AudioFileEntityDao(audioFileEntityDaoConfig, this);
        userInforDao = new UserInforDao(userInforDaoConfig, this);
        voiceTranBeanDao = new VoiceTranBeanDao(voiceTranBeanDaoConfig, this);

        // Maps each entity class to its DAO, so the base session's generic insert, update, delete
        // and load calls find the right one.
        registerDao(AudioFileEntity.class, audioFileEntityDao);
        registerDao(UserInfor.class, userInforDao);
        registerDao(VoiceTranBean.class, voiceTranBeanDao);
    }

    public AudioFileEntityDao getAudioFileEntityDao()
    {
        return audioFileEntityDao;
    }

    public UserInforDao getUserInforDao()
    {
        return userInforDao;
    }

    public VoiceTranBeanDao getVoiceTranBeanDao()
    {
        return voiceTranBeanDao;
    }
}
