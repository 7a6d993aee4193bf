/*
 * Carries an event-bus message whose status string names what happened, with a payload chosen by
 * the constructor used.
 */
package com.evvitor.niuniu.eventbus;

import com.evvitor.niuniu.model.CommentBean;
import com.evvitor.niuniu.model.db.BasicDatas;
import com.evvitor.niuniu.model.db.BlogModel;

import java.util.List;

public class DynamicEvent {
    private BasicDatas datas;
    private BlogModel dynamic;
    private CommentBean comment;
    private List<CommentBean> commentList;

    private String status;


    public CommentBean getComment() {
        return comment;
    }

    public DynamicEvent(String status) {
        this.status = status;
    }

    public DynamicEvent(String status, CommentBean comment) {
        this.status = status;
        this.comment = comment;
    }
    /**
     * Used for posts: AddDynamic passes only BasicDatas and AddWeibo only a BlogModel, leaving the
     * other null.
     */
    public DynamicEvent(String status, BlogModel dynamic, BasicDatas datas) {
        this.status = status;
        this.dynamic = dynamic;
        this.datas = datas;
    }

    public DynamicEvent(String status, List<CommentBean> commentList) {
        this.status = status;
        this.commentList = commentList;
    }

    /**
     * Each getter returns null for any payload the chosen constructor did not set; only dynamic
     * can be replaced later, through its setter.
     */
    public List<CommentBean> getCommentList() {
        return commentList;
    }

    public String getStatus() {
        return status;
    }

    public BlogModel getDynamic() {
        return dynamic;
    }

    public void setDynamic(BlogModel dynamic) {
        this.dynamic = dynamic;
    }

    public BasicDatas getDatas() {
        return datas;
    }
}
