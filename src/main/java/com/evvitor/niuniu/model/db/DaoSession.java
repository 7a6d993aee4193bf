/*
 * Builds one DAO for each of the six entity types over a shared database, giving each its own copy
 * of the master's config so caching follows the identity scope type chosen for this session. Every
 * DAO is registered by entity class, letting the base session route generic entity operations to
 * it. Calling clear empties all six caches at once.
 */
package com.evvitor.niuniu.model.db;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Session可以管理特定的实体类，
 * 使用这个类可以执行数据库的增删改查操作
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig jPushsEntityDaoConfig;
    private final DaoConfig groupsDaoConfig;
    private final DaoConfig blogModelDaoConfig;
    private final DaoConfig groupMembersDaoConfig;
    private final DaoConfig basicDatasDaoConfig;
    private final DaoConfig friendsDaoConfig;

    private final JPushsEntityDao jPushsEntityDao;
    private final GroupsDao groupsDao;
    private final BlogModelDao blogModelDao;
    private final GroupMembersDao groupMembersDao;
    private final BasicDatasDao basicDatasDao;
    private final FriendsDao friendsDao;

    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
                              daoConfigMap) {
        super(db);
        /**
         * 以下使用Session获取
         */
        jPushsEntityDaoConfig = daoConfigMap.get(JPushsEntityDao.class).clone();
        jPushsEntityDaoConfig.initIdentityScope(type);
        groupsDaoConfig = daoConfigMap.get(GroupsDao.class).clone();
        groupsDaoConfig.initIdentityScope(type);
        blogModelDaoConfig = daoConfigMap.get(BlogModelDao.class).clone();
        blogModelDaoConfig.initIdentityScope(type);
        groupMembersDaoConfig = daoConfigMap.get(GroupMembersDao.class).clone();
        groupMembersDaoConfig.initIdentityScope(type);
        basicDatasDaoConfig = daoConfigMap.get(BasicDatasDao.class).clone();
        basicDatasDaoConfig.initIdentityScope(type);
        friendsDaoConfig = daoConfigMap.get(FriendsDao.class).clone();
        friendsDaoConfig.initIdentityScope(type);
        /**
         * 进行对应对象的增删改查操作
         */
        jPushsEntityDao = new JPushsEntityDao(jPushsEntityDaoConfig, this);
        groupsDao = new GroupsDao(groupsDaoConfig, this);
        blogModelDao = new BlogModelDao(blogModelDaoConfig, this);
        groupMembersDao = new GroupMembersDao(groupMembersDaoConfig, this);
        basicDatasDao = new BasicDatasDao(basicDatasDaoConfig, this);
        friendsDao = new FriendsDao(friendsDaoConfig, this);
        /**
         * 一一注册到registerDao中
         */
        registerDao(JPushsEntity.class, jPushsEntityDao);
        registerDao(Groups.class, groupsDao);
        registerDao(BlogModel.class, blogModelDao);
        registerDao(GroupMembers.class, groupMembersDao);
        registerDao(BasicDatas.class, basicDatasDao);
        registerDao(Friends.class, friendsDao);
    }

    /**
     * Only cached objects are dropped; stored rows stay, and later queries load fresh instances.
     */
    public void clear() {
        jPushsEntityDaoConfig.clearIdentityScope();
        groupsDaoConfig.clearIdentityScope();
        blogModelDaoConfig.clearIdentityScope();
        groupMembersDaoConfig.clearIdentityScope();
        basicDatasDaoConfig.clearIdentityScope();
        friendsDaoConfig.clearIdentityScope();
    }

    public JPushsEntityDao getJPushsEntityDao() {
        return jPushsEntityDao;
    }

    public GroupsDao getGroupsDao() {
        return groupsDao;
    }

    public BlogModelDao getBlogModelDao() {
        return blogModelDao;
    }

    public GroupMembersDao getGroupMembersDao() {
        return groupMembersDao;
    }

    public BasicDatasDao getBasicDatasDao() {
        return basicDatasDao;
    }

    public FriendsDao getFriendsDao() {
        return friendsDao;
    }

}
