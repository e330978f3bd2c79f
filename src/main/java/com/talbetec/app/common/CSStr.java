package com.talbetec.app.common;

import com.talbetec.BRClass.common.BRStr;

import java.util.HashMap;

/**
 * Shared string identifiers of the app: the static display strings, the message ids,
 * the lookup arrays and map, and the instance fields for a record's account, content,
 * kind, money, payKind and tag.
 */
public class CSStr extends BRStr {
    // 언어 Id
    public static String ID_ENG = "English";
    /**
     * ID_ENG and ID_KOR are the only strings here given a value at declaration. They are not
     * final, so any code may reassign them.
     */
    public static String ID_KOR = "한국어";

    /**
     * Like every other static String and array below, these stay null until something assigns
     * them. Reading one earlier yields null.
     */
    public static String ID_YEAR, ID_MONTH,ID_DAY;

    /**
     * Base of the message ids. ID_MSG10 is the base itself, 500, not base plus 10: ID_MSG1 is 501
     * and ID_MSG11 is 511, so ID_MSG10 is lower than ID_MSG1.
     */
    public final static int ID_MSG10 = 500;
    /**
     * Each id is a compile-time constant, so Java copies its value into the classes that use it.
     * Changing the base or an offset takes effect only once those classes are recompiled.
     */
    public final static int ID_MSG1 = ID_MSG10 + 1;
    public final static int ID_MSG2 = ID_MSG10 + 2;
    public final static int ID_MSG3 = ID_MSG10 + 3;
    public final static int ID_MSG4 = ID_MSG10 + 4;
    public final static int ID_MSG5 = ID_MSG10 + 5;
    public final static int ID_MSG6 = ID_MSG10 + 6;
    public final static int ID_MSG7 = ID_MSG10 + 7;
    public final static int ID_MSG8 = ID_MSG10 + 8;
    public final static int ID_MSG9 = ID_MSG10 + 9;
    public final static int ID_MSG11 = ID_MSG10 + 11;
    public final static int ID_MSG12 = ID_MSG10 + 12;
    public final static int ID_MSG13 = ID_MSG10 + 13;
    public final static int ID_MSG14 = ID_MSG10 + 14;
    public final static int ID_MSG15 = ID_MSG10 + 15;
    public final static int ID_MSG16 = ID_MSG10 + 16;
    public final static int ID_MSG17 = ID_MSG10 + 17;
    public final static int ID_MSG18 = ID_MSG10 + 18;
    public final static int ID_MSG19 = ID_MSG10 + 19;
    public final static int ID_MSG20 = ID_MSG10 + 20;
    public final static int ID_MSG21 = ID_MSG10 + 21;
    public final static int ID_MSG22 = ID_MSG10 + 22;
    public final static int ID_MSG23 = ID_MSG10 + 23;
    public final static int ID_MSG24 = ID_MSG10 + 24;
    public final static int ID_MSG25 = ID_MSG10 + 25;
    public final static int ID_MSG26 = ID_MSG10 + 26;
    public final static int ID_MSG27 = ID_MSG10 + 27;
    public final static int ID_MSG28 = ID_MSG10 + 28;
    public final static int ID_MSG29 = ID_MSG10 + 29;
    public final static int ID_MSG30 = ID_MSG10 + 30;
    public final static int ID_MSG31 = ID_MSG10 + 31;
    public final static int ID_MSG32 = ID_MSG10 + 32;
    public final static int ID_MSG33 = ID_MSG10 + 33;
    public final static int ID_MSG34 = ID_MSG10 + 34;
    public final static int ID_MSG35 = ID_MSG10 + 35;
    public final static int ID_MSG36 = ID_MSG10 + 36;
    public final static int ID_MSG37 = ID_MSG10 + 37;
    public final static int ID_MSG38 = ID_MSG10 + 38;
    public final static int ID_MSG39 = ID_MSG10 + 39;
    public final static int ID_MSG40 = ID_MSG10 + 40;
    public final static int ID_MSG41 = ID_MSG10 + 41;
    public final static int ID_MSG42 = ID_MSG10 + 42;
    public final static int ID_MSG43 = ID_MSG10 + 43;
    public final static int ID_MSG44 = ID_MSG10 + 44;
    public final static int ID_MSG45 = ID_MSG10 + 45;
    public final static int ID_MSG46 = ID_MSG10 + 46;
    public final static int ID_MSG47 = ID_MSG10 + 47;
    public final static int ID_MSG48 = ID_MSG10 + 48;
    public final static int ID_MSG49 = ID_MSG10 + 49;
    public final static int ID_MSG50 = ID_MSG10 + 50;
    public final static int ID_MSG51 = ID_MSG10 + 51;
    public final static int ID_MSG52 = ID_MSG10 + 52;
    public final static int ID_MSG53 = ID_MSG10 + 53;
    public final static int ID_MSG54 = ID_MSG10 + 54;
    public final static int ID_MSG55 = ID_MSG10 + 55;
    public final static int ID_MSG56 = ID_MSG10 + 56;
    public final static int ID_MSG57 = ID_MSG10 + 57;
    public final static int ID_MSG58 = ID_MSG10 + 58;
    public final static int ID_MSG59 = ID_MSG10 + 59;
    public final static int ID_MSG60 = ID_MSG10 + 60;
    public final static int ID_MSG61 = ID_MSG10 + 61;
    public final static int ID_MSG62 = ID_MSG10 + 62;
    public final static int ID_MSG63 = ID_MSG10 + 63;
    public final static int ID_MSG64 = ID_MSG10 + 64;
    public final static int ID_MSG65 = ID_MSG10 + 65;
    public final static int ID_MSG66 = ID_MSG10 + 66;
    public final static int ID_MSG67 = ID_MSG10 + 67;
    public final static int ID_MSG68 = ID_MSG10 + 68;
    public final static int ID_MSG69 = ID_MSG10 + 69;
    public final static int ID_MSG70 = ID_MSG10 + 70;
    public final static int ID_MSG71 = ID_MSG10 + 71;
    public final static int ID_MSG72 = ID_MSG10 + 72;
    public final static int ID_MSG73 = ID_MSG10 + 73;
    public final static int ID_MSG74 = ID_MSG10 + 74;
    public final static int ID_MSG75 = ID_MSG10 + 75;
    public final static int ID_MSG76 = ID_MSG10 + 76;
    public final static int ID_MSG77 = ID_MSG10 + 77;
    public final static int ID_MSG78 = ID_MSG10 + 78;
    public final static int ID_MSG79 = ID_MSG10 + 79;
    public final static int ID_MSG80 = ID_MSG10 + 80;
    /**
     * Offsets 82 to 84 get no id here, so values 582 to 584 are not used by this class.
     */
    public final static int ID_MSG81 = ID_MSG10 + 81;

    public final static int ID_MSG85 = ID_MSG10 + 85;
    /**
     * Offsets 87 to 90 are skipped the same way, leaving 587 to 590 unused here.
     */
    public final static int ID_MSG86 = ID_MSG10 + 86;

    public final static int ID_MSG91 = ID_MSG10 + 91;
    public final static int ID_MSG92 = ID_MSG10 + 92;
    public final static int ID_MSG93 = ID_MSG10 + 93;
    public final static int ID_MSG94 = ID_MSG10 + 94;
    public final static int ID_MSG95 = ID_MSG10 + 95;
    public final static int ID_MSG96 = ID_MSG10 + 96;
    public final static int ID_MSG97 = ID_MSG10 + 97;
    public final static int ID_MSG98 = ID_MSG10 + 98;
    public final static int ID_MSG99 = ID_MSG10 + 99;

    public final static int ID_MSG100 = ID_MSG10 + 100;
    public final static int ID_MSG101 = ID_MSG10 + 101;
    public final static int ID_MSG102 = ID_MSG10 + 102;
    public final static int ID_MSG103 = ID_MSG10 + 103;
    public final static int ID_MSG104 = ID_MSG10 + 104;
    public final static int ID_MSG105 = ID_MSG10 + 105;
    public final static int ID_MSG106 = ID_MSG10 + 106;
    public final static int ID_MSG107 = ID_MSG10 + 107;
    public final static int ID_MSG108 = ID_MSG10 + 108;
    public final static int ID_MSG109 = ID_MSG10 + 109;
    public final static int ID_MSG110 = ID_MSG10 + 110;
    public final static int ID_MSG111 = ID_MSG10 + 111;
    public final static int ID_MSG112 = ID_MSG10 + 112;
    public final static int ID_MSG113 = ID_MSG10 + 113;
    public final static int ID_MSG114 = ID_MSG10 + 114;
    public final static int ID_MSG115 = ID_MSG10 + 115;
    /**
     * Offsets 117 to 198 are skipped. The next id is ID_MSG199 at 699.
     */
    public final static int ID_MSG116 = ID_MSG10 + 116;

    public final static int ID_MSG199 = ID_MSG10 + 199;

    /**
     * Highest id here is 500 + 200 = 700. Apart from the base 500, every message id falls between
     * 501 and 700, and no two share a value.
     */
    public final static int ID_MSG200 = ID_MSG10 + 200;

    /**
     * These are the only per-instance fields. Every other field is static. Each starts null in a
     * new instance, and money is also a String, so it must be parsed before any arithmetic.
     */
    public String account, kind, money, tag, payKind, content;

    //스트링들

    public static String[] gArrSPecial;
    public static String[] gArrSPclLuar;
    public static String[] gArrTextSizeT;
    public static Integer[] gArrTextSizeI;

    public static String ID_SETTINGS, ID_MANAGE_PIC, ID_SEL_THEME, ID_TM_PINK, ID_TM_GRAY, ID_TM_DARK,
            ID_SEL_EMAIL, ID_BACKUP, ID_RESTORE,  ID_BACKUP2, ID_RESTORE2, ID_TERM_SERVICE, ID_PROF,

            ID_PW_SET, ID_PW_MODI, ID_INPUT_PASSWORD, ID_SUNDAY,ID_FRIDAY,
            ID_SATDAY, ID_WATCH_AD,ID_WATCH_AD_COMP, ID_CAL_SPECIAL,ID_TTYPE_GO,ID_TTYPE_DA,ID_TTYPE_CH, ID_TTYPE_NO,ID_TTYPE_JU,ID_WIDTET_DAY_COUNT,
            ID_TEXT_SIZE,ID_HOLLY_CONTRY,ID_REG_COLOR2,ID_DAILY_CUST,

            ID_TODO_CHECK, ID_CATE_MOIM, ID_CATE_BIRTH,ID_CATE_MEMO,ID_MORE_GGOM, ID_GOOGLEFORM, ID_LATER, ID_MENU_MEMO, ID_CATE_ETC;

    /**
     * Keys are boxed Integers, so an int key is autoboxed on lookup. HashMap.get returns null for
     * a key that is absent, and the map itself is null until assigned.
     */
    public static HashMap<Integer, String> gHashContry;
    public static String[] gArrContry;
    public static Integer[] gArrContryID;
    public static String[] gArrTextStartW;



    public static String ID_TITLE_GGOM, ID_DAILY_SORT_T1, ID_DAILY_SORT_T2,ID_DAILY_ACSE_TITLE, ID_DAILY_DESC_TITLE,ID_DAILY_ACSE_DATE, ID_DAILY_DESC_DATE;


    public static String ID_APP_DT, ID_APP_NP,ID_APP_SC,ID_APP_TI,ID_APP_AT,ID_APP_PM,ID_APP_RM,ID_APP_TN,ID_APP_CT,ID_APP_CD
                            ,ID_APP_CS,ID_APP_SR,ID_APP_CP,ID_APP_CH;


    public static String ID_REGI_OPTION, ID_O_COLOR_TITLE,ID_PLASES_TITLE,ID_REGI_OP_LINE,ID_REGI_OP_PLESS ;


    public static String ID_REG_TITLE,ID_REPEAT_TITLE,ID_KIND_SEL_TITLE,ID_SET_TERM,ID_TERM_START,ID_TERM_END,ID_CANCLE_TERM;

    public static String ID_CHECK_YESTOM,ID_WIDGET_CALENDAR,ID_WIDGET_DAILY, ID_WIDGET_NOTEPAPER,ID_TITLE_HELP_WIGET,ID_MEMO_REPEAT_W ;
    public static String ID_ALL, ID_SELECT,ID_ALL_DESELECT,ID_REMOVE_COLOR,ID_SELECT_TABLE,ID_MODIFY_TABLE,ID_REMOVE_TABLE,ID_ADD_TABLE,ID_COPY_TABLE;
    public static String ID_VIEW_FULL,ID_CHAL_REGI,ID_CHAL_END,ID_CHAL_DETAIL;

    public static String ID_HELP, ID_HELP_W_0, ID_HELP_W_1, ID_HELP_W_2, ID_HELP_W_3, ID_HELP_W_4, ID_HELP_W_5,ID_HELP_W_6,ID_HELP_W_6_1,ID_HELP_W_6_2,
            ID_HELP_W_7_1, ID_HELP_W_7_2, ID_HELP_W_8_1, ID_HELP_WID_SELECT;
    public static String ID_THANKS_TITLE,ID_THANKS_WRITE,ID_THANKS_DATE1,ID_THANKS_DATE2,ID_THANKS_MORE,ID_POS_ENDDATE;

    public static String  ID_NOW_LOAD, ID_NOW_NEW;

    public static String ID_PROVERSION_LINK,ID_FREND_LINK, ID_REPLAY_LINK,ID_HOME_COUNT;

    public static String ID_HOME_LINKED,ID_TABLE_DATE, ID_HOME_AVRN, ID_SET_DIS_TABLE;

    public static String ID_SET_MEMO_WIDGET;

    public static String ID_14CHAL_END, ID_14CHAL_END_G, ID_14CHAL_AGAIN, ID_14CHAL_TITLE ;

    public static String ID_0CLASS, ID_1CLASS, ID_CLASS, ID_CLASSTIME, ID_STARTCLASS, ID_ENDCLASS, ID_LUNCHCLASS, ID_LUNCHTIME,
            ID_DINERCLASS, ID_DINERTIME, ID_BREAKTIME;

    public static String ID_1MONTHD, ID_1MONTHF, ID_1YEAR, ID_3MONTH, ID_6MONTH, ID_7DAY;

    public static String ID_ADD, ID_ADD_CLASS, ID_ADD_DINNER, ID_ADD_MEMO_CAL, ID_ADD_SUBJECT, ID_MODI_SUBJECT, ID_SUBNAME,
            ID_HINT_SUBNAME, ID_HINT_SUBPROP, ID_HINT_SUBROOM, ID_ROOM;

    public static String ID_ALL_CATE, ID_ALL_SEARCH, ID_ALL_SELECT, ID_AM, ID_PM, ID_APPLY, ID_APPNAME, ID_BACK2, ID_BACKUP_RESTORE,
            ID_CALENDAR, ID_CATEGORY, ID_CATE_MEET, ID_CATE_PRAYER, ID_CHART;

    public static String ID_CLOSE, ID_COMMENT, ID_COMPLETE, ID_CONTENT, ID_COPY2, ID_DATE, ID_DELETE, ID_DELETE2, ID_DETAIL_VIEW,
            ID_DIRECT, ID_DONTVIEW, ID_EDIT, ID_EMAIL, ID_EMPTY_KEYWORD, ID_END, ID_END2, ID_ENDDAY, ID_ERR_EMAIL_T;

    public static String ID_EVERY_DAY, ID_EVERY_MONTH, ID_EVERY_MONTH_2, ID_EVERY_MONTH_3, ID_EVERY_MONTH_L, ID_EVERY_MONTH_W,
            ID_EVERY_WEEK, ID_EVERY_WEEK_2, ID_EVERY_YEAR, ID_EVERY_YEAR_L;

    public static String ID_EXPORT, ID_EXPORT_MEMO, ID_EXPORT_TEXT, ID_HIDE, ID_HOME, ID_HOUR, ID_MIN, ID_SEC, ID_INPUT, ID_INPUT2,
            ID_INPUT3, ID_INPUT_MEMO, ID_KIND, ID_LEAP, ID_LINK, ID_LIST, ID_LUNAR, ID_LUNAR_REPEAT, ID_SOLAR, ID_MEMORY;

    public static String ID_MODIFY, ID_MODIFY2, ID_NAME, ID_NOTHING_R, ID_PERCENT_0, ID_PERCENT_100, ID_REG_COLOR, ID_SAVE2,
            ID_SEARCH, ID_SEARCHRESULT, ID_SEARCH_EX, ID_SEARCH_HINT, ID_SEL_COLOR, ID_SEL_DATE, ID_SETTIME, ID_SET_TABLE,
            ID_SET_WIDGET, ID_SHARE, ID_SHARE2;

    public static String ID_START, ID_STARTTIME, ID_START_WEEK, ID_STATE, ID_TABLE, ID_TIME, ID_TIME2, ID_TITLE, ID_TODAY,
            ID_YESTER, ID_TRANSPARENCY, ID_TYPE_LIST, ID_TYPE_MONTH, ID_WEEK_T;

    /**
     * The seven day names are separate fields from arrWeek below. Filling one does not fill the
     * other.
     */
    public static String ID_SUN, ID_MON, ID_TUE, ID_WED, ID_THU, ID_FRI, ID_SAT;

    public static String[] arrWeek;
}
