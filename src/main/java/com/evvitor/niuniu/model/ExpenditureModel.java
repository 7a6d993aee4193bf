/*
 * Pairs a count, kept as a String, with a pay list of RedPacketModel records. Both start null and
 * are stored exactly as given.
 */
package com.evvitor.niuniu.model;

import java.util.List;

public class ExpenditureModel {

    private String count;
    private List<RedPacketModel> pay;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public List<RedPacketModel> getPay() {
        return pay;
    }

    public void setPay(List<RedPacketModel> pay) {
        this.pay = pay;
    }
}
