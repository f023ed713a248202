/*
 * Gives one session its own copies of the three DAO configs and the DAOs built on them. The
 * constructor needs a map that already holds a config for each DAO class, which DaoMaster's
 * constructor supplies. Each config is cloned and given the requested identity scope before its
 * DAO is created from it, then every DAO is registered under its entity class.
 */
package com.allevex.health.database;

import com.allevex.health.model.PedometerEntity;
import com.allevex.health.model.home.drinking.DrinkingClockBean;
import com.allevex.health.model.message.MessageEntity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig messageEntityDaoConfig;
    private final DaoConfig pedometerEntityDaoConfig;
    private final DaoConfig drinkingClockBeanDaoConfig;

    private final MessageEntityDao messageEntityDao;
    private final PedometerEntityDao pedometerEntityDao;
    private final DrinkingClockBeanDao drinkingClockBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope apart from the master's config and from
        // other sessions; a DAO class missing from the map makes get return null and this line
        // throw.
        messageEntityDaoConfig = daoConfigMap.get(MessageEntityDao.class).clone();
        // IdentityScopeType.Session gives the clone its own entity cache, while None gives it
        // none.
        messageEntityDaoConfig.initIdentityScope(type);

        pedometerEntityDaoConfig = daoConfigMap.get(PedometerEntityDao.class).clone();
        pedometerEntityDaoConfig.initIdentityScope(type);

        drinkingClockBeanDaoConfig = daoConfigMap.get(DrinkingClockBeanDao.class).clone();
        drinkingClockBeanDaoConfig.initIdentityScope(type);

        messageEntityDao = new MessageEntityDao(messageEntityDaoConfig, this);
        pedometerEntityDao = new PedometerEntityDao(pedometerEntityDaoConfig, this);
        drinkingClockBeanDao = new DrinkingClockBeanDao(drinkingClockBeanDaoConfig, this);

        // Registering under the entity class lets the session's generic insert, load and delete
        // calls find the right DAO.
        registerDao(MessageEntity.class, messageEntityDao);
        registerDao(PedometerEntity.class, pedometerEntityDao);
        registerDao(DrinkingClockBean.class, drinkingClockBeanDao);
    }

    public MessageEntityDao getMessageEntityDao() {
        return messageEntityDao;
    }

    public PedometerEntityDao getPedometerEntityDao() {
        return pedometerEntityDao;
    }

    public DrinkingClockBeanDao getDrinkingClockBeanDao() {
        return drinkingClockBeanDao;
    }
}
