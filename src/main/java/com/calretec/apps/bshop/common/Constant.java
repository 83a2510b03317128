/*
 * Gathers shared integer constants for list defaults, response status codes, small counts and
 * bottom navigation tab positions, plus mutable static fields carrying update prompt details.
 */
package com.calretec.apps.bshop.common;

public class Constant {


    //默认数据
    public static final int DEFAULT_ZERO = 0;
    public static final int DEFAULT_ONE = 1;
    public static final int DEFAULT_PAGE_SIZE = 10;
    public static final int DEFAULT_PAGE = 1;

    //网络成功响应
    public static final int HTTP_OK = 200;

    //生成的token失效
    public static final int HTTP_INVALID = 201;

    //验证失败无法访问
    public static final int HTTP_FORBIDDEN = 403;

    //没有权限
    public static final int HTTP_UNAUTHORIZED = 401;

    //资源未找到
    public static final int HTTP_NOT_FOUND = 404;

    //常用数
    public static final int ONE = 1;
    public static final int TWO = 2;
    public static final int THREE = 3;
    public static final int FOUR = 4;
    public static final int ZERO = 0;


    //底部导航栏
    public static final int NAVIGATION_HOME = 0;
    /**
     * Tab positions run 0 through 4 with no gaps, one value per bottom tab.
     */
    public static final int NAVIGATION_DATA = 1;
    public static final int NAVIGATION_CHAT = 2;
    public static final int NAVIGATION_SCHOOL = 3;
    public static final int NAVIGATION_PERSONAL = 4;

    //更新提示
    public static int versionCode;
    public static String version;
    public static String title;
    public static String creationDate;
    public static String code;
    public static String remark;
    public static String fileName;
    public static String filePath;
}
