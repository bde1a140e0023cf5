package com.eltalin.zhgaodelibrary;

/** Android 值清冊的包裝類 */
public final class R {
  private R() {}

  public static final class string {
    private string() {}

    public static final int app_name = 0x7f0f0292;
  }
}
