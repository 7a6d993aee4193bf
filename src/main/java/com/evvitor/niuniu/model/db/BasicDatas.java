/*
 * Entity that BasicDatasDao stores as one row of BASIC_DATAS. It holds an id, two CommentBean
 * lists (Reply and give), an embedded DynamicBean, the date, style, userId and circle_id strings,
 * and the me_give flag. The full constructor takes its values in table column order and is used by
 * BasicDatasDao.readEntity. The setters are used when the DAO refreshes an existing instance.
 */
package com.evvitor.niuniu.model.db;

import com.evvitor.niuniu.model.CommentBean;
import com.evvitor.niuniu.model.DynamicBean;

import java.io.Serializable;
import java.util.List;

public class BasicDatas implements Serializable{

    /**
     * A fixed serialVersionUID keeps Java-serialized copies readable after compatible field
     * changes, because the runtime no longer derives the ID from the class shape.
     */
    static final long serialVersionUID = -15515456L;

    /**
     * Null until the row is inserted. BasicDatasDao.hasKey treats null as not stored, and
     * updateKeyAfterInsert fills it with the new row id.
     */
    private Long id;
    private List<CommentBean> Reply;
    private List<CommentBean> give;
    private DynamicBean dynamic;
    private String date;
    private String style;
    private String userId;
    private boolean me_give;
    private String circle_id;

    /**
     * The parameter order matches columns 0 to 8 of BASIC_DATAS, so reordering the parameters here
     * requires the same change in BasicDatasDao.readEntity.
     */
    public BasicDatas(Long id, List<CommentBean> Reply, List<CommentBean> give,
            DynamicBean dynamic, String date, String style, String userId,
            boolean me_give, String circle_id) {
        this.id = id;
        this.Reply = Reply;
        this.give = give;
        this.dynamic = dynamic;
        this.date = date;
        this.style = style;
        this.userId = userId;
        this.me_give = me_give;
        this.circle_id = circle_id;
    }

    /**
     * Leaves every reference field null and me_give false.
     */
    public BasicDatas() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public List<CommentBean> getReply() {
        return Reply;
    }

    public void setReply(List<CommentBean> Reply) {
        this.Reply = Reply;
    }

    public List<CommentBean> getGive() {
        return give;
    }

    public void setGive(List<CommentBean> give) {
        this.give = give;
    }

    public DynamicBean getDynamic() {
        return dynamic;
    }

    public void setDynamic(DynamicBean dynamic) {
        this.dynamic = dynamic;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Named getMe_give rather than isMe_give. BasicDatasDao calls it by this name when binding the
     * ME_GIVE column.
     */
    public boolean getMe_give() {
        return me_give;
    }

    public void setMe_give(boolean me_give) {
        this.me_give = me_give;
    }

    public String getCircle_id() {
        return circle_id;
    }

    public void setCircle_id(String circle_id) {
        this.circle_id = circle_id;
    }
}
