/*
 * Wraps the greenDAO session from DBManager in one shared helper holding six DAOs, for groups,
 * group members, friends, feed posts, red-dot records and push messages. init must run before
 * getInstance returns anything; openDB fills the DAO fields and closeDB clears them again. Most
 * lookups and deletes also filter on the id from PreferenceHelper.getUserId(), so rows stored for
 * different signed-in users stay apart. Updates load the current user's row, change fields, then
 * write it back with insertOrReplace or update. Most methods do nothing or return null when a DAO
 * field is null, but some call the DAO directly and need an open database.
 */
package com.evvitor.niuniu.model.db;

import android.content.Context;
import android.text.TextUtils;

import com.evvitor.niuniu.app.PreferenceHelper;
import com.evvitor.niuniu.model.CommentBean;

import com.evvitor.niuniu.widget.pinyin.CharacterParser;

import io.rong.common.RLog;

import java.util.List;

/**
 * 数据库管理
 */

public class DataBaseHelper {
    private static final String TAG = "SealUserInfoManager";

    /**
     * Set only by init; null until then, and each init call replaces it with a new helper that
     * opens the database again.
     */
    private static DataBaseHelper instance;
    private BlogModelDao mBlogsDao;
    private GroupsDao mGroupsDao;
    private FriendsDao mFriendsDao;
    private GroupMembersDao mGroupMemberDao;
    private BasicDatasDao mBasicDatasDao;
    private JPushsEntityDao mPushDao;
    private Context mContext;
    private DBManager mDBManager;

    public DataBaseHelper(Context mContext) {
        // Keeping only the application context keeps the helper from holding an activity alive.
        this.mContext = mContext.getApplicationContext();
        openDB();
    }

    public static DataBaseHelper getInstance() {
        return instance;
    }

    public static void init(Context context) {
        RLog.d(TAG, "SealUserInfoManager init");
        instance = new DataBaseHelper(context);
    }

    /**
     * 建立一个数据路结构
     */
    public void openDB() {
        // The database is opened again only when no manager exists or it reports that it is not
        // initialized, so repeated calls on an open database leave the DAO fields unchanged.
        if (mDBManager == null || !mDBManager.isInitialized()) {
            mDBManager = DBManager.init(mContext);
            // These getters read the session of the manager assigned just above, so that
            // assignment must come first; if the manager has no session, each field stays null.
            mGroupsDao = getGroupDao();
            mFriendsDao = getFriendsDao();
            mGroupMemberDao = getGroupMemberDao();
            mBasicDatasDao = getBasicDatas();
            mBlogsDao = getBlogDao();
            mPushDao = getJpushDao();
        }
    }

    // 关闭数据库.
    public void closeDB() {
        RLog.d(TAG, "SealUserInfoManager closeDB");
        if (mDBManager != null) {
            // With the DAO fields set to null, later null-checked calls become no-ops or return
            // null instead of writing to a closed database.
            mDBManager.uninit();
            mDBManager = null;
            mGroupsDao = null;
            mFriendsDao = null;
            mGroupMemberDao = null;
            mBasicDatasDao = null;
            mBlogsDao = null;
            mPushDao = null;
        }
    }

    /***
     * 添加一个群组.
     */
    public void addGroup(final Groups groups) {
        if (mGroupsDao != null) {
            mGroupsDao.insertOrReplace(groups);
        }
    }

    /***添加数据
     */
    public List<GroupMembers> addGroupMembers(final List<GroupMembers> usrArray, final String id) {
        // Null or empty input returns null rather than the list; otherwise the same list is
        // returned whether or not it was written.
        if (usrArray == null || usrArray.size() <= 0) {
            return null;
        }
        if (usrArray != null && usrArray.size() > 0) {
            if (mGroupMemberDao != null) {
                // All rows go in one transaction, and a row whose key already exists is replaced.
                mGroupMemberDao.insertOrReplaceInTx(usrArray);
            }
        }
        return usrArray;
    }

    /**
     * 删除群组成员
     */
    public void deleteGroupMembers(String groupId, List<String> idS) {
        if (idS == null || idS.size() <= 0) {
            return;
        }
        // One delete statement runs per id; rows are removed from the database, but copies already
        // cached in the session are not detached.
        for (String id : idS) {
            if (mGroupMemberDao != null) {
                mGroupMemberDao
                        .queryBuilder()
                        .where(GroupMembersDao.Properties.GroupId.eq(groupId),
                                GroupMembersDao.Properties.User_id.eq(id))
                        .buildDelete()
                        .executeDeleteWithoutDetachingEntities();
            }
        }
    }


    /***
     * 同步删除群成员
     */
    public void syncDeleteGroupMembers(String groupId) {
        if (mGroupMemberDao != null) {
            mGroupMemberDao
                    .queryBuilder()
                    .where(GroupMembersDao.Properties.GroupId.eq(groupId))
                    .buildDelete()
                    .executeDeleteWithoutDetachingEntities();
        }
    }

    /***
     * 通过GroupId UserID获取群成员信息
     */
    public GroupMembers getGroupMembersByUserID(String groupId, String UserID) {
        // There is no null check on the DAO here, so this needs an open database; unique returns
        // null when no member row matches the group and user pair and throws when more than one
        // does.
        return  mGroupMemberDao
                .queryBuilder()
                .where(GroupMembersDao.Properties.GroupId.eq(groupId),
                        GroupMembersDao.Properties.User_id.eq(UserID)).unique();
    }

    /***
     * 删除一个群组.
     */
    public void deleteGroups(final Groups groups) {
        if (mGroupsDao != null) {
            mGroupsDao.delete(groups);
        }
    }

    /***
     * 删除一个群组的群成员.
     */
    public void deleteGroupMembers(String groupId) {

        // Same query as syncDeleteGroupMembers but without the null check on the DAO, so the
        // database must be open.
        mGroupMemberDao
                .queryBuilder()
                .where(GroupMembersDao.Properties.GroupId.eq(groupId))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();

    }

    /***
     * 获取一个群组的群成员
     */
    public List<GroupMembers> getGroupMembers(String groupId) {
        return mGroupMemberDao.queryBuilder()
                .where(GroupMembersDao.Properties.GroupId.eq(groupId))
                .list();
    }

    /**
     * 通过groupId获取群组信息.
     */
    public Groups getGroupsById(String groupId) {
        // An empty or null groupId, or a closed database, yields null; unlike getGroupsGroupId,
        // the match is not limited to the current user.
        return !TextUtils.isEmpty(groupId) ? (mGroupsDao != null ? mGroupsDao.queryBuilder().where(GroupsDao.Properties.GroupId.eq(groupId))
                .unique() : null) : null;
    }

    /**
     * 通过groupId获取当前用户的群组
     */
    public Groups getGroupsGroupId(String groupId) {
        // Matches both the group id and the current user's id, so the same group stored for
        // another user is not returned.
        return !TextUtils.isEmpty(groupId) ? (mGroupsDao != null ? mGroupsDao.queryBuilder().where(GroupsDao.Properties.GroupId.eq(groupId), GroupsDao.Properties.UserId.eq(PreferenceHelper.getUserId()))
                .unique() : null) : null;
    }

    /***
     * 获取群组信息列表.
     */
    public List<Groups> getGroupsLists() {


        // Lists only the current user's rows whose IsKeep column equals the string "1".
        return mGroupsDao != null ? mGroupsDao.queryBuilder()
                .where(GroupsDao.Properties.IsKeep.eq("1"), GroupsDao.Properties.UserId.eq(PreferenceHelper.getUserId()))
                .list() : null;
    }

    //更新
    public void updateGroupMailList(final Groups groups, String isKeep) {

        if (mGroupsDao != null) {
            // Only the group id is taken from the argument; the stored row for the current user is
            // reloaded and changed, so other fields of the argument are not saved, and nothing is
            // written if no such row exists.
            Groups groups1 = getGroupsGroupId(groups.getGroupId());
            if (groups1 != null) {
                groups1.setIsKeep(isKeep);
                if (mGroupsDao != null) {
                    mGroupsDao.insertOrReplace(groups1);
                }
            }
        }
    }

    //更新我的群昵称
    public void updateMyGroupName(Groups g, String name) {
        if (mGroupsDao != null) {
            Groups groups = getGroupsGroupId(g.getGroupId());
            if (groups != null) {
                groups.setMyGroupName(name);
                if (mGroupsDao != null) {
                    mGroupsDao.insertOrReplace(groups);
                }
            }
        }

    }

    //更新群成员自己的名字
    public void updateMyGroupMembersName(String groupId, String name) {
        // Finds the current user's own member row in the group; if there is none, the table is
        // left unchanged.
        GroupMembers groupMem = getGroupMembersByUserID(groupId, PreferenceHelper.getUserId());
        if (groupMem == null) {
            return;
        }
        groupMem.setFriend_nick(name);
        // Needs an open database, as the DAO is used without a null check.
        mGroupMemberDao.insertOrReplace(groupMem);
    }

    //更新群名字
    public void updateGroupName(String groupId , String name){
        if (mGroupsDao != null) {
            Groups groups = getGroupsGroupId(groupId);
            if (groups != null) {
                groups.setGroupName(name);
                if (mGroupsDao != null) {
                    mGroupsDao.insertOrReplace(groups);
                }
            }
        }
    }


    /**
     * 以下为朋友的信息表
     */
    public void deleteFriendList() {

        // Removes only the current user's rows whose If_my_friend column is "1"; other rows for
        // that user remain.
        mFriendsDao
                .queryBuilder()
                .where(FriendsDao.Properties.User_id.eq(PreferenceHelper.getUserId()),FriendsDao.Properties.If_my_friend.eq("1"))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();

    }

    /**
     * 添加朋友信息
     */
    public void addFriends(Friends userInfo) {
        mFriendsDao.insertOrReplace(userInfo);
    }

    public void addFriendsList(List<Friends> responses){
        if (mFriendsDao != null) {
            // The old list is deleted and the new one inserted as two separate steps; only the
            // insert runs inside a transaction.
            deleteFriendList();
            mFriendsDao.insertOrReplaceInTx(responses);
       }
    }

    /***
     * 修改自己的名称
     */
    public void updateFriendsName(String name) {
        if (mFriendsDao != null) {
            // Looks up by Uid alone, using the current user's id, so it finds the row that
            // describes the user themself.
            Friends friends = getFriendByID(PreferenceHelper.getUserId());
            if (friends == null) {
                return;
            }
            // The sort letter comes from the first character, so an empty name throws
            // StringIndexOutOfBoundsException before anything is saved.
            friends.setSortLetters(CharacterParser.getPinyin(name.charAt(0)));
            friends.setNetname(name);
            friends.setNick(name);
            // update writes only to a row whose key already exists, unlike the insertOrReplace
            // used elsewhere.
            mFriendsDao.update(friends);
        }

    }

    /***
     * 修改自己的头像
     */
    public void updateFriendsPic(String pic) {
        if (mFriendsDao != null) {
            Friends friends = getFriendByID(PreferenceHelper.getUserId());
            if (friends == null) {
                return;
            }
            friends.setHardpic(pic);
            mFriendsDao.update(friends);
        }
    }


    /**
     * 获取所有朋友信息列表.
     */
    public List<Friends> getFriendsList() {
        return mFriendsDao != null ? mFriendsDao.queryBuilder()
                .where(FriendsDao.Properties.User_id.eq(PreferenceHelper.getUserId()),FriendsDao.Properties.If_my_friend.eq("1"))
                .list() : null;
    }


    /***
     * 通过id 获取朋友.
     */
    public Friends getFriendById(String uid) {
        // Limited to the current user's list; getFriendByID below matches on Uid alone, so its
        // unique call throws if several users' lists hold that Uid.
        return !TextUtils.isEmpty(uid) ? (mFriendsDao != null ? mFriendsDao.queryBuilder().where(FriendsDao.Properties.Uid.eq(uid), FriendsDao.Properties.User_id.eq(PreferenceHelper.getUserId()))
                .unique() : null) : null;
    }

    /***
     * 通过id 获取朋友.
     */
    public Friends getFriendByID(String uid) {
        return !TextUtils.isEmpty(uid) ? (mFriendsDao != null ? mFriendsDao.queryBuilder().where(FriendsDao.Properties.Uid.eq(uid))
                .unique() : null) : null;
    }

    /***
     * 通过id 去更新昵称
     */
    public void updateFriendNickNameById(String uid, String string) {
        if (mFriendsDao != null) {
            Friends friends = getFriendByID(uid);
            if (friends == null) {
                return;
            }
            // An empty nickname throws on charAt(0) before the row is changed.
            friends.setSortLetters(CharacterParser.getPinyin(string.charAt(0)));
            friends.setNick(string);
            mFriendsDao.update(friends);
        }

    }

    /***
     * 通过id 去删除朋友
     */
    public void deleteFriends(String uid){
        mFriendsDao
                .queryBuilder()
                .where(FriendsDao.Properties.Uid.eq(uid),FriendsDao.Properties.User_id.eq(PreferenceHelper.getUserId()))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }

    /**
     * 以下为动态信息
     */

    /***
     * 同步删除列表
     */
    public void syncDeleteBlogLists(){
        if (mBlogsDao != null) {
            // Clears every post saved under the current user's id.
            mBlogsDao.queryBuilder()
                    .where(BlogModelDao.Properties.SaveId.eq(PreferenceHelper.getUserId()))
                    .buildDelete()
                    .executeDeleteWithoutDetachingEntities();
        }
    }

    /***
     * 存dblists 列表
     */
    public List<BlogModel> addBlogLists(final List<BlogModel> dbLists) {
        if (dbLists == null || dbLists.size() <= 0) {
            return null;
        }
        if (dbLists != null && dbLists.size() > 0) {
            if (mBlogsDao != null) {
                mBlogsDao.insertOrReplaceInTx(dbLists);
            }
        }
        return dbLists;
    }



    /**
     * 取出 dblists 列表.
     */
    public List<BlogModel> getBlogLists(int page) {
        // Pages start at 0 and hold 10 posts, highest Id first; page 2 gives offset 20 and limit
        // 10, so the 21st to 30th posts in that order.
        return mBlogsDao != null
                ? mBlogsDao.queryBuilder()
                .where(BlogModelDao.Properties.SaveId.eq(PreferenceHelper.getUserId()))
                .offset(page*10)
                .limit(10)
                .orderDesc(BlogModelDao.Properties.Id)
                .list()
                : null;
    }

    /***
     * 取出我收藏的动态
     */
    public List<BlogModel> getBlogCollectionLists() {
        // Matches posts whose Mecollection flag is true and whose SaveId is the current user.
        return mBlogsDao != null ? mBlogsDao.queryBuilder()
                .where(BlogModelDao.Properties.Mecollection.eq(true),
                        BlogModelDao.Properties.SaveId.eq(PreferenceHelper.getUserId()))
                .list() : null;
    }


    /**
     * 同过id 取出动态.
     */
    public BlogModel getBlogById(int id) {
        return mBlogsDao != null ? mBlogsDao.queryBuilder()
                .where(BlogModelDao.Properties.Id.eq(id),
                        BlogModelDao.Properties.SaveId.eq(PreferenceHelper.getUserId())).unique() : null;
    }

    public void updateCommentList(int id, List<CommentBean> comment) {
        if (mBlogsDao != null) {
            // The post is reloaded by id for the current user, changed and written back; an
            // unknown id leaves the table unchanged.
            BlogModel db = getBlogById(id);
            if (db != null) {
                db.setComment(comment);
                mBlogsDao.insertOrReplace(db);
            }
        }
    }

    //点赞数
    public void updateGiveCount(int id, int count,int megive) {
        if (mBlogsDao != null) {
            BlogModel db = getBlogById(id);
            if (db != null) {
                db.setGivecount(count);
                db.setMegive(megive);
                mBlogsDao.insertOrReplace(db);
            }
        }
    }

    //更新收藏
    public void updateCollection(int id , boolean is){
        if(mBlogsDao !=null){
            BlogModel db = getBlogById(id);
            if (db != null) {
                db.setMecollection(is);
                mBlogsDao.insertOrReplace(db);
            }
        }
    }

    //更新浏览次数
    public void updateBrowseCount(int id , int count){
        if(mBlogsDao !=null){
            BlogModel db = getBlogById(id);
            if (db != null) {
                // The count is stored as its decimal string, so 15 becomes "15".
                db.setLook(String.valueOf(count));
                mBlogsDao.insertOrReplace(db);
            }
        }
    }


    //更新是否设为了精华
    public void updateSpot(int id , boolean isSpot){
        if(mBlogsDao !=null){
            BlogModel db = getBlogById(id);
            if (db != null) {
                db.setMespot(isSpot);
                mBlogsDao.insertOrReplace(db);
            }
        }
    }


    //删除动态
    public void deleteBlogItem(int id){
        if (mBlogsDao != null) {
            mBlogsDao
                    .queryBuilder()
                    .where(BlogModelDao.Properties.Id.eq(id),BlogModelDao.Properties.SaveId.eq(PreferenceHelper.getUserId()))
                    .buildDelete()
                    .executeDeleteWithoutDetachingEntities();
        }
    }



    /**
     * 以下为红点数据
     */

    /***
     * 存dblists 列表了
     */
    public List<BasicDatas> addBasicLists(final List<BasicDatas> dbLists) {
        // Same contract as addBlogLists: null for null or empty input, otherwise the given list
        // after a single-transaction write.
        if (dbLists == null || dbLists.size() <= 0) {
            return null;
        }
        if (dbLists != null && dbLists.size() > 0) {
            if (mBasicDatasDao != null) {
                mBasicDatasDao.insertOrReplaceInTx(dbLists);
            }
        }
        return dbLists;
    }

    /**
     * 取出 basic 列表.
     */
    public List<BasicDatas> getBasicLists(String style , int page) {
        // Pages of 10 with page 0 first, so page 1 gives offset 10; no sort order is set, so rows
        // come in whatever order the database returns.
        return mBasicDatasDao != null ? mBasicDatasDao.queryBuilder()
                .where(BasicDatasDao.Properties.Style.eq(style),
                        BasicDatasDao.Properties.UserId.eq(PreferenceHelper.getUserId())
                )
                .offset(page*10)
                .limit(10)
                .list()
                : null;
    }

    /***
     * 同步删除消息类型
     */
    public void syncDeleteBasicLists(String style){
        if (mBasicDatasDao != null) {
            mBasicDatasDao.queryBuilder()
                    .where(BasicDatasDao.Properties.Style.eq(style),
                            BasicDatasDao.Properties.UserId.eq(PreferenceHelper.getUserId()))
                    .buildDelete()
                    .executeDeleteWithoutDetachingEntities();
        }
    }



    /***
     * 更新评论数据, 点赞类型不改评论列表
     */
    public List<CommentBean> updateReplyList(String id, String style,String cid, String name,CommentBean comment){
        List<CommentBean> bb = null;
        if (mBasicDatasDao != null) {
            BasicDatas test = getBasicById(id, style);
            if (test != null) {
                // For cid "give" the reply list is left as it is and null is returned, though the
                // row is still written back; any other cid puts comment at index 0 of the stored
                // replies and returns that list. A null cid throws.
                if (!cid.equals("give")) {
                    bb =  test.getReply();
                    bb.add(0,comment);
                    test.setReply(bb);
                }
                mBasicDatasDao.insertOrReplace(test);

            }
        }
        return bb;
    }

    /**
     * 通过circle id 和类型 取出数据.
     */
    public BasicDatas getBasicById(String id, String style) {

        // unique throws if more than one row matches the circle id, style and current user, and
        // returns null if none does.
        return mBasicDatasDao != null ? mBasicDatasDao.queryBuilder()
                .where(BasicDatasDao.Properties.Circle_id.eq(id),
                        BasicDatasDao.Properties.Style.eq(style),
                        BasicDatasDao.Properties.UserId.eq(PreferenceHelper.getUserId()))
                .unique() : null;
    }

    /***
     * 修改点赞信息
     */
    public void updateGiveList(String component_id,String style, List<CommentBean> contents,boolean is_red) {
        if (mBasicDatasDao != null) {
            BasicDatas test = getBasicById(component_id, style);
            if (test != null) {
                test.setMe_give(is_red);
                mBasicDatasDao.insertOrReplace(test);
            }
        }
    }

    /***
     * 更新某个id的评论列表
     */
    public void updateCommentList(String component_id,String style,List<CommentBean> contents) {
        if (mBasicDatasDao != null) {
            BasicDatas test = getBasicById(component_id, style);
            if (test != null) {
                test.setReply(contents);
                mBasicDatasDao.insertOrReplace(test);
            }
        }
    }


    /***
     * 清除点赞消息删除消息
     */
    public void deleteBasicItem(String style , String id){
        if (mBasicDatasDao != null) {
            mBasicDatasDao
                    .queryBuilder()
                    .where(BasicDatasDao.Properties.Style.eq(style),BasicDatasDao.Properties.Circle_id.eq(id),
                            BasicDatasDao.Properties.UserId.eq(PreferenceHelper.getUserId()))
                    .buildDelete()
                    .executeDeleteWithoutDetachingEntities();
        }
    }


    /**
     * 添加推送的jpush消息.
     */
    public void addPushDynamic(final JPushsEntity usr) {
        // There is no null check on the DAO, so this needs an open database; a push whose key
        // already exists replaces the stored one.
        mPushDao.insertOrReplace(usr);
    }


    /**
     * 获取推送的jpush 数据库.
     */
    public List<JPushsEntity> getPushDynamicList(String style) {
        // Returns every push message of the given style whose Uid is the current user.
        return mPushDao != null ? mPushDao.queryBuilder().where(JPushsEntityDao.Properties.Style.eq(style), JPushsEntityDao.Properties.Uid.eq(PreferenceHelper.getUserId())).list() : null;
    }

    /**
     * 清除推送信息
     */
    public void deletePushDynamicList(String id ,String style){
        if (mPushDao != null) {
            // Deletes only rows matching the Cid, the style and the current user together.
            mPushDao
                    .queryBuilder()
                    .where(JPushsEntityDao.Properties.Cid.eq(id),JPushsEntityDao.Properties.Style.eq(style),JPushsEntityDao.Properties.Uid.eq(PreferenceHelper.getUserId()))
                    .buildDelete()
                    .executeDeleteWithoutDetachingEntities();
        }

    }


    //群的数据
    private GroupsDao getGroupDao() {
        // Each of these getters returns null when there is no manager or it has no session, and
        // openDB stores that null in the matching field.
        return (mDBManager != null && mDBManager.getDaoSession() != null ? mDBManager.getDaoSession().getGroupsDao() : null);
    }

    // 好友的数据
    private FriendsDao getFriendsDao() {
        return (mDBManager != null && mDBManager.getDaoSession() != null ? mDBManager.getDaoSession().getFriendsDao() : null);
    }

    // 群成员数据
    private GroupMembersDao getGroupMemberDao() {
        return (mDBManager != null && mDBManager.getDaoSession() != null ? mDBManager.getDaoSession().getGroupMembersDao() : null);
    }

    //红点数据
    private BasicDatasDao getBasicDatas() {
        return (mDBManager != null && mDBManager.getDaoSession() != null ? mDBManager.getDaoSession().getBasicDatasDao() : null);
    }

    //动态的数据
    private BlogModelDao getBlogDao() {
        return (mDBManager != null && mDBManager.getDaoSession() != null ? mDBManager.getDaoSession().getBlogModelDao() : null);
    }


    //推送的数据
    private JPushsEntityDao getJpushDao() {
        return (mDBManager != null && mDBManager.getDaoSession() != null ? mDBManager.getDaoSession().getJPushsEntityDao() : null);
    }

}
