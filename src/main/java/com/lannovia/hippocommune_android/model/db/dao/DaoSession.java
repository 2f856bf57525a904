/*
 * Builds the greenDAO session that owns one DAO for each of three tables: user info, app cache and
 * search history. For each DAO, the constructor copies the shared config, gives the copy an
 * identity scope of the requested type, then creates the DAO on that copy and registers it. The
 * model classes reach these DAOs through the getters.
 */
package com.lannovia.hippocommune_android.model.db.dao;

import com.lannovia.hippocommune_android.model.api.bean.mine.UserInfo;
import com.lannovia.hippocommune_android.model.db.entity.AppCacheEO;
import com.lannovia.hippocommune_android.model.db.entity.SearchHistoryEO;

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

    private final DaoConfig userInfoDaoConfig;
    private final DaoConfig appCacheEODaoConfig;
    private final DaoConfig searchHistoryEODaoConfig;

    private final UserInfoDao userInfoDao;
    private final AppCacheEODao appCacheEODao;
    private final SearchHistoryEODao searchHistoryEODao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
                daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope separate from other sessions built from the
        // same config map. The map must hold an entry for each DAO class; otherwise get returns
        // null and the clone call throws.
        userInfoDaoConfig = daoConfigMap.get(UserInfoDao.class).clone();
        userInfoDaoConfig.initIdentityScope(type);

        appCacheEODaoConfig = daoConfigMap.get(AppCacheEODao.class).clone();
        appCacheEODaoConfig.initIdentityScope(type);

        searchHistoryEODaoConfig = daoConfigMap.get(SearchHistoryEODao.class).clone();
        searchHistoryEODaoConfig.initIdentityScope(type);

        userInfoDao = new UserInfoDao(userInfoDaoConfig, this);
        appCacheEODao = new AppCacheEODao(appCacheEODaoConfig, this);
        searchHistoryEODao = new SearchHistoryEODao(searchHistoryEODaoConfig, this);

        registerDao(UserInfo.class, userInfoDao);
        registerDao(AppCacheEO.class, appCacheEODao);
        registerDao(SearchHistoryEO.class, searchHistoryEODao);
    }
    
    /**
     * Empties the identity scope of all three configs, so later queries load entities from the
     * database instead of returning cached instances.
     */
    public void clear() {
        userInfoDaoConfig.clearIdentityScope();
        appCacheEODaoConfig.clearIdentityScope();
        searchHistoryEODaoConfig.clearIdentityScope();
    }

    public UserInfoDao getUserInfoDao() {
        return userInfoDao;
    }

    public AppCacheEODao getAppCacheEODao() {
        return appCacheEODao;
    }

    public SearchHistoryEODao getSearchHistoryEODao() {
        return searchHistoryEODao;
    }

}
