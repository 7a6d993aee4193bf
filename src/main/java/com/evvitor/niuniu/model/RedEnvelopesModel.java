/*
 * Mutable holder with pic_url, status strings (redstate, fstate, state), prize_msg, count,
 * getmonkey, a pay list of RedPacketModel records and an all list of AllBean rows. Every scalar is
 * a String, so any amount or count must be parsed by the caller, and every field may be null if
 * never set.
 */
package com.evvitor.niuniu.model;

import java.util.List;

public class RedEnvelopesModel {

    private String pic_url;
    private String redstate;
    private String count;
    private String fstate;
    private String prize_msg;
    private String getmonkey;
    private String state;
    /**
     * Uses the same element type as ExpenditureModel.pay, so one RedPacketModel list can be shared
     * by both holders.
     */
    private List<RedPacketModel> pay;
    /**
     * Uses the lighter AllBean defined below, which has only five string fields, instead of the
     * full RedPacketModel.
     */
    private List<AllBean> all;

    public List<RedPacketModel> getPay() {
        return pay;
    }

    public void setPay(List<RedPacketModel> pay) {
        this.pay = pay;
    }

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public String getRedstate() {
        return redstate;
    }

    public void setRedstate(String redstate) {
        this.redstate = redstate;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getFstate() {
        return fstate;
    }

    public void setFstate(String fstate) {
        this.fstate = fstate;
    }

    public String getPrize_msg() {
        return prize_msg;
    }

    public void setPrize_msg(String prize_msg) {
        this.prize_msg = prize_msg;
    }

    public String getGetmonkey() {
        return getmonkey;
    }

    public void setGetmonkey(String getmonkey) {
        this.getmonkey = getmonkey;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public List<AllBean> getAll() {
        return all;
    }

    public void setAll(List<AllBean> all) {
        this.all = all;
    }



    /**
     * Declared static, so an AllBean can be created and deserialized without a RedEnvelopesModel
     * instance, unlike the inner RedPacketModel.Envelopes. Its mon and times values are Strings,
     * like the matching fields in RedPacketModel.
     */
    public static class AllBean {

        private String hard_pic;
        private String mon;
        private String fid;
        private String times;
        private String name_nick;

        public String getHard_pic() {
            return hard_pic;
        }

        public void setHard_pic(String hard_pic) {
            this.hard_pic = hard_pic;
        }

        public String getMon() {
            return mon;
        }

        public void setMon(String mon) {
            this.mon = mon;
        }

        public String getFid() {
            return fid;
        }

        public void setFid(String fid) {
            this.fid = fid;
        }

        public String getTimes() {
            return times;
        }

        public void setTimes(String times) {
            this.times = times;
        }

        public String getName_nick() {
            return name_nick;
        }

        public void setName_nick(String name_nick) {
            this.name_nick = name_nick;
        }
    }
}
