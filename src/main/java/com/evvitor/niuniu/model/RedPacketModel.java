/*
 * Flat, mutable record of String fields plus one int (getred_id) and one nested Envelopes object
 * in data2. It serves as the element type of the pay lists in ExpenditureModel and
 * RedEnvelopesModel. Fields are only stored and returned; none is parsed, checked or derived from
 * another, so money, count and the time strings keep whatever text was set. Several names overlap
 * without being linked: rid and r_id, time and times, and count here versus red_count in Envelopes
 * each hold separate values.
 */
package com.evvitor.niuniu.model;

import java.io.Serializable;

/**
 * Declares Serializable, and every field type here (String, int and the Serializable Envelopes)
 * can itself be serialized.
 */
public class RedPacketModel implements Serializable{

    private String data1;
    /**
     * data1 holds plain text while data2 holds a structured Envelopes object. The two are
     * independent, and either may be null.
     */
    private Envelopes data2;
    private String pic;
    private String state;
    private String txt;
    private String coupon;
    private String start_time;
    private String end_time;
    private String url;
    private String rid;
    private String p_type;
    /**
     * The accessor pair keeps the all-caps name. Because its first two letters are capitals,
     * JavaBeans introspection also reports the property as UPDATETIME rather than lowercasing it.
     */
    private String UPDATETIME;
    private String alipay;
    private String count;
    private String uid;
    private String money;
    /**
     * The only primitive in the class, so it reads 0 rather than null when never set. Its
     * accessors are named getGetred_id and setGetred_id.
     */
    private int getred_id;
    private String time;
    private String urlapp;
    private String prize_msg;
    private String out_biz_no;//商户转账唯一订单号
    /**
     * Separate from rid above; setting one never changes the other.
     */
    private String r_id;
    private String times;
    private String mon;



    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getUrlapp() {
        return urlapp;
    }

    public void setUrlapp(String urlapp) {
        this.urlapp = urlapp;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public Envelopes getData2() {
        return data2;
    }

    public void setData2(Envelopes data2) {
        this.data2 = data2;
    }

    public String getData1() {
        return data1;
    }

    public void setData1(String data1) {
        this.data1 = data1;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getTxt() {
        return txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public String getCoupon() {
        return coupon;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getP_type() {
        return p_type;
    }

    public void setP_type(String p_type) {
        this.p_type = p_type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }



    public String getPrize_msg() {
        return prize_msg;
    }

    public void setPrize_msg(String prize_msg) {
        this.prize_msg = prize_msg;
    }


    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }


    public String getUPDATETIME() {
        return UPDATETIME;
    }

    public void setUPDATETIME(String UPDATETIME) {
        this.UPDATETIME = UPDATETIME;
    }

    public String getAlipay() {
        return alipay;
    }

    public void setAlipay(String alipay) {
        this.alipay = alipay;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public int getGetred_id() {
        return getred_id;
    }

    public void setGetred_id(int getred_id) {
        this.getred_id = getred_id;
    }

    public String getOut_biz_no() {
        return out_biz_no;
    }

    public void setOut_biz_no(String out_biz_no) {
        this.out_biz_no = out_biz_no;
    }

    public String getR_id() {
        return r_id;
    }

    public void setR_id(String r_id) {
        this.r_id = r_id;
    }

    public String getTimes() {
        return times;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    public String getMon() {
        return mon;
    }

    public void setMon(String mon) {
        this.mon = mon;
    }

    /**
     * This is a non-static inner class, so each Envelopes keeps a hidden reference to the
     * RedPacketModel that created it. It must be built as outer.new Envelopes(), and Java
     * serialization of an Envelopes also writes that enclosing RedPacketModel.
     */
    public class Envelopes implements Serializable {

        private String dafe;
        private String friend_user_id;
        private String user_id;
        private String dialogueid;
        private String perpay_id;
        /**
         * red_count and red_money are Strings like the rest of the class, so any arithmetic on
         * them needs parsing first.
         */
        private String red_count;
        private String perpay_text;
        private String after_day;
        private String red_money;
        private String ran_if;
        private String if_red;

        public String getAfter_day() {
            return after_day;
        }

        public void setAfter_day(String after_day) {
            this.after_day = after_day;
        }

        public String getDafe() {
            return dafe;
        }

        public void setDafe(String dafe) {
            this.dafe = dafe;
        }

        public String getDialogueid() {
            return dialogueid;
        }

        public void setDialogueid(String dialogueid) {
            this.dialogueid = dialogueid;
        }

        public String getFriend_user_id() {
            return friend_user_id;
        }

        public void setFriend_user_id(String friend_user_id) {
            this.friend_user_id = friend_user_id;
        }

        public String getIf_red() {
            return if_red;
        }

        public void setIf_red(String if_red) {
            this.if_red = if_red;
        }

        public String getPerpay_id() {
            return perpay_id;
        }

        public void setPerpay_id(String perpay_id) {
            this.perpay_id = perpay_id;
        }

        public String getPerpay_text() {
            return perpay_text;
        }

        public void setPerpay_text(String perpay_text) {
            this.perpay_text = perpay_text;
        }

        public String getRan_if() {
            return ran_if;
        }

        public void setRan_if(String ran_if) {
            this.ran_if = ran_if;
        }

        public String getRed_count() {
            return red_count;
        }

        public void setRed_count(String red_count) {
            this.red_count = red_count;
        }

        public String getRed_money() {
            return red_money;
        }

        public void setRed_money(String red_money) {
            this.red_money = red_money;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }
    }
}
