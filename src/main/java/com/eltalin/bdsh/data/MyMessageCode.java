/*
 * Result codes for data operations, grouped in pairs that differ only in the last digit: 1 marks
 * success and 0 marks failure, as in 10011 and 10010, or 10041 and 10040.
 */
package com.eltalin.bdsh.data;

public interface MyMessageCode {
    /**
     * 更新资料成功
     */
    public static final int SUCCESS_CODE = 10011;
    /**
     * 更新资料失败
     */
    public static final int FAILURE_CODE = 10010;
    /**
     * 删除成功
     */
    public static final int DEL_SUCCESS_CODE = 10021;
    /**
     * 删除失败
     */
    public static final int DEL_FAILURE_CODE = 10020;
    /**
     * 更新成功
     */
    public static final int UPDATE_SUCCESS_CODE = 10031;
    /**
     * 更新失败
     */
    public static final int UPDATE_FAILURE_CODE = 10030;
    /**
     * 加载数据成功
     */
    public static final int LOAD_SUCCESS_CODE = 10051;
    /**
     * 加载数据失败
     */
    public static final int LOAD_FAILURE_CODE = 10050;
    /**
     * 添加成功
     */
    public static final int ADD_SUCCESS_CODE = 10041;
    /**
     * 添加失败
     */
    public static final int ADD_FAILURE_CODE = 10040;
    /**
     * These two step outside the five-digit pairs by appending one digit to the first pair: 10011
     * followed by 1 gives 100111, and 10010 followed by 0 gives 100100. Neither equals any other
     * code here.
     */
    public static final int SUCCESS_CODE1 = 100111;
    public static final int FAILURE_CODE1 = 100100;
}
