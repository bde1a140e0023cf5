/*
 * Holds one static, mutable string shared by all code in the process, readable and writable from
 * anywhere.
 */
package com.eltalin.postman.data;

public class CheckRefreshData {

    public static String CheckRefreshInfo = "";
}
