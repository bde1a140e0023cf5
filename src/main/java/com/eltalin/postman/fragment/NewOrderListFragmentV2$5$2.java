/*
 * Prompt button listener whose click does nothing but close the dialog it received, leaving the
 * order list and any running request as they were. Its fields are final and set once in the
 * constructor.
 */
package com.eltalin.postman.fragment;

import me.leefeng.promptlibrary.PromptButton;
import me.leefeng.promptlibrary.PromptButtonListener;
import me.leefeng.promptlibrary.PromptDialog;

 class NewOrderListFragmentV2$5$2 implements PromptButtonListener {
        final NewOrderListFragmentV2$5 outer;
        final PromptDialog infoDialog;

        NewOrderListFragmentV2$5$2(NewOrderListFragmentV2$5 outer, PromptDialog infoDialog) {
            this.outer = outer;
            this.infoDialog = infoDialog;
        }

        @Override
        public void onClick(PromptButton button) {
            this.infoDialog.dismiss();
        }
    }
