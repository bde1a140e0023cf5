/*
 * Holds the reassignable base host and an initially empty backup-host array.
 */
package com.eltalin.bdsh.api;

public class ApiConstants {

  public static String base_host = "https://backend.example/app/";

  //  备用域名列表
  public static String[] base_host_backup = {};

}
