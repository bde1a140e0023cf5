package com.eltalin.bdsh.base;

import com.eltalin.postman.fragment.BaseFragmentActivity2;

/**
 * Base of the account and setting screens: the same activity base as the V2 screens (context,
 * language, activity stack, initView / initData).
 */
public abstract class BaseActivity extends BaseFragmentActivity2 {
}
