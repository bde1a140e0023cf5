/*
 * Language codes as strings, most of them paired with a _TYPE twin of the same value, plus a
 * separate set of integer selection indexes; nothing here converts between the two sets.
 */
package com.eltalin.postman.data;

public class LANGUAGE_TYPE {
    /**
     *中文
     */
    public static final String LANGUAGE_CN = "cn";
    public static final String LANGUAGE_CN_TYPE = "cn";
     /**
     *柬埔寨
     */
    public static final String LANGUAGE_KM = "km";
    public static final String LANGUAGE_KM_TYPE = "km";
    /**
     *英语
     */
    public static final String LANGUAGE_EN = "en";
    public static final String LANGUAGE_EN_TYPE = "en";
    /**
     * The WWL pair is declared with the _TYPE name first, but both hold the same code.
     */
    public static final String LANGUAGE_WWL_TYPE = "wwl";
    public static final String LANGUAGE_WWL = "wwl";
    //老挝
    public static final String LANGUAGE_LAO_TYPE = "lao";
    /**
     * Here the pair differs: LANGUAGE_LAO_TYPE is "lao" but LANGUAGE_LO is "lo", so a string check
     * against one will not match the other.
     */
    public static final String LANGUAGE_LO = "lo";
    /**
     *日语
     */
    public static final String LANGUAGE_JA = "ja";
    public static final String LANGUAGE_JA_TYPE = "ja";

    /**
     *马来西亚
     */

    public static final String LANGUAGE_MS = "ms";
    public static final String LANGUAGE_MS_TYPE = "ms";
    /**
     *意大利
     */
    public static final String LANGUAGE_IT = "it";
    public static final String LANGUAGE_IT_TYPE = "it";

    /**
     *德语
     */
    public static final String LANGUAGE_DE = "de";
    public static final String LANGUAGE_DE_TYPE = "de";
    public static final String LANGUAGE_MY = "my";
    public static final String LANGUAGE_MY_TYPE = "my";
    /**
     *泰国
     */
    public static final String LANGUAGE_TH = "th";
    public static final String LANGUAGE_TH_TYPE = "th";


    /**
     * Selection indexes run from 1 to 11 without gaps, one per language. Callers must map them to
     * the string codes themselves.
     */
    public static final int LANGUAGE_SELECT_CN = 1;//中文
    public static final int LANGUAGE_SELECT_EN = 2;//英文
    public static final int LANGUAGE_SELECT_KM = 3;//柬埔寨
    public static final int LANGUAGE_SELECT_LO = 4;//老挝
    public static final int LANGUAGE_SELECT_JA = 5;//日语
    public static final int LANGUAGE_SELECT_MS = 6;//马来西亚
    public static final int LANGUAGE_SELECT_IT = 7;//意大利
    public static final int LANGUAGE_SELECT_DE = 8;//德语
    /**
     * Index 9 has no string code in this class.
     */
    public static final int LANGUAGE_SELECT_UG = 9;
    public static final int LANGUAGE_SELECT_MY = 10;
    public static final int LANGUAGE_SELECT_TH = 11;//泰国

}
