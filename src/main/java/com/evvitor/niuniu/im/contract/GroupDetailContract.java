/*
 * Pairs a presenter for a group detail screen with a model that receives its result. The presenter
 * fetches details by group id and token, renames the group or the caller's own name in it, exits,
 * and passes a url to getPreservation. The model gets the loaded Groups through setGroupDetail.
 */
package com.evvitor.niuniu.im.contract;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.evvitor.niuniu.base.present.IPresenter;
import com.evvitor.niuniu.base.present.MModel;
import com.evvitor.niuniu.model.db.GroupMembers;
import com.evvitor.niuniu.model.db.Groups;

import java.util.List;

public class GroupDetailContract implements MModel{

    public interface Presenter extends IPresenter<Model>{
        void getGroupDetail(String groupId, String token);
        void getHaveGroupList(List<GroupMembers> list,boolean isCheck,boolean isWhite);
        void initAdapter(RecyclerView rv,TextView notice,boolean addend,boolean andend2);
        void changeGroupName(String name, String token, Groups groups, boolean isOwner);
        void changeMyGroupName(Groups groups, String myName);
        void exitGroup(Groups groups);
        void getPreservation(Groups groups, String url);
    }

    public interface Model extends MModel{

        void setGroupDetail(Groups groups);
    }
}
