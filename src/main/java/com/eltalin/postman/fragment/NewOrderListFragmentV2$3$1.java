/*
 * Click handler for a prompt dialog button: it closes the dialog it was built with, then calls
 * grabOrder on outer.this$0 with its stored order number, mode 0 and an empty company id, so the
 * dialog is gone before the grab request starts.
 */
package com.eltalin.postman.fragment;

import me.leefeng.promptlibrary.PromptButton;
import me.leefeng.promptlibrary.PromptButtonListener;
import me.leefeng.promptlibrary.PromptDialog;

class NewOrderListFragmentV2$3$1 implements PromptButtonListener {
        final NewOrderListFragmentV2$3 outer;
        final PromptDialog infoDialog;
        final String orderNo;

        NewOrderListFragmentV2$3$1(NewOrderListFragmentV2$3 outer, PromptDialog infoDialog, String orderNo) {
            this.outer = outer;
            this.infoDialog = infoDialog;
            this.orderNo = orderNo;
        }

        @Override
        public void onClick(PromptButton button) {
            this.infoDialog.dismiss();
            this.outer.this$0.grabOrder(this.orderNo, 0, "");
        }
    }
