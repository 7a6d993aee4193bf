/*
 * Declares the wallet presenter's actions and the Model callbacks it reports to. WalletPresent
 * uses the four-argument onSuccess after sending a red packet. It uses the two-argument one after
 * recharge, Alipay binding and unbinding. It calls onReceiveSuccess after opening a packet and
 * onDetailsSuccess with packet details.
 */
package com.evvitor.niuniu.mine.contract;

import android.widget.TextView;

import com.evvitor.niuniu.base.present.IPresenter;
import com.evvitor.niuniu.base.present.MModel;
import com.evvitor.niuniu.model.RedEnvelopesModel;
import com.evvitor.niuniu.model.RedPacketModel;
import com.evvitor.niuniu.widget.alipay.AlipayHelper;

import java.util.List;

public class WalletContract {
    public interface Presenter extends IPresenter<Model> {
        void payRecharge(String price, String type, String remark);

        void bindPay(String number, String name);

        void authAlipay(AlipayHelper alipayHelper);

        void payRedPacket(String groupId, String type, String count, String price, String password, String coinType, String greetings, String extra, String hint, String isPayPass, String dollar, List<String> images);

        void getRedPacket(String redPacketId, String mineId, String groupId);

        void deleteAlipay(TextView et_balance);

        void getRedPacketDetail(String redId, String mineId);
    }

    public interface Model extends MModel {

        void onSuccess(String msg, String err, String redId, String moneys);
        void onSuccess(String id,String msg);

        /**
         * WalletPresent always passes true for isLoser.
         */
        void onReceiveSuccess(RedPacketModel redModel,boolean isLoser);

        void onDetailsSuccess(RedEnvelopesModel data);
    }
}
