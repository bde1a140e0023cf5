package com.eltalin.bdsh.data;

/**
 * 描述: 用户操作地址列表
 */
public class AddressOPType {
    /**
     * 修改
     */
    public static final int MODIFY = 1;
    /**
     * 添加
     */
    public static final int ADD = 2;
    /**
     * 选择
     */
    public static final int SELECT = 3;
    /**
     * 修改地址列表
     */
    public static final int EDIT_ORDERADDRESS = 4;
}
