/*
 * Builds the Intent that opens the one-to-one chat screen, first normalizing the peer id with an
 * app-specific suffix.
 */
package com.eltalin.postman.factory;

import android.content.Context;
import android.content.Intent;

import com.common.utils.ValidateUtil;
import com.eltalin.bdsh.application.MyApplication;
import com.eltalin.postman.activity.chat.TXChatActicity;
import com.eltalin.wuxiaoerps.R;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

public class ChatFactory {
    /**
     *创造聊天窗口界面的Intent
     * @param context
     * @param id
     * @param chatName
     * @return
     */
    public static Intent createActicityChatIntent(Context context,String id,String chatName){
        String suffix = MyApplication.getInstance().getResources().getString(R.string.sysCustomer);
        suffix = suffix.replace("o2o-","_");
        // The suffix is the sysCustomer string with "o2o-" replaced by "_". If the resource were
        // "o2o-x", id "42" would become "42_x", while "42_x" would be left as it is, so the suffix
        // is never added twice.
        if (ValidateUtil.isNotNull(id)&&!id.contains(suffix)){
            id += MyApplication.getInstance().getResources().getString(R.string.sysCustomer).replace("o2o-","_");
        }
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(TIMConversationType.C2C);
        chatInfo.setId(id);
        chatInfo.setChatName(chatName);
        Intent intent = new Intent(context, TXChatActicity.class);
        // The ChatInfo is stored under the key "CHAT_INFO"; the receiving screen must read it with
        // that same key.
        intent.putExtra("CHAT_INFO", chatInfo);
        return intent;
    }

}
