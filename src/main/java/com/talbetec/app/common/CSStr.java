/*
 * Holds the app's user-visible text in public static fields and arrays, filled by init() from
 * App.gIndexLanguge: Korean when the index matches the Korean test, English otherwise. init() runs
 * BRStr.init() first, then assigns the labels, builds the country map from two parallel arrays,
 * and finally builds arrWeek from the day abbreviations it has just set. getReapeatString turns a
 * stored repeat code into a label by reading those fields. get turns a numeric message id (the
 * ID_MSG constants, 500 and up) into a sentence: it starts from BRStr.get and replaces that text
 * with a local one when the length check passes. Until init() has run, the static label fields
 * hold null.
 */
package com.talbetec.app.common;

import com.talbetec.BRClass.common.App;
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
     * Language display names. init() never reassigns these two, so they keep the same values in
     * both languages and can be read before init() runs.
     */
    public static String ID_KOR = "한국어";

    /**
     * Unit words for year, month and day. They are null until init() assigns them from the current
     * language, along with the other labels.
     */
    public static String ID_YEAR, ID_MONTH,ID_DAY;

    /**
     * Base of the message-id range. ID_MSGn is ID_MSG10 + n, so ID_MSG10 itself is 500, ID_MSG1 is
     * 501 and ID_MSG28 is 528, and no constant equals 510. get(int) switches on these values but
     * writes its cases as literal numbers, so a constant changed here no longer matches its case
     * there.
     */
    public final static int ID_MSG10 = 500;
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
     * The sequence skips 82 to 84. ID_MSG85 and ID_MSG86 give 585 and 586, two of the four ids
     * that get resolves in its if-chain before it reaches the switch.
     */
    public final static int ID_MSG81 = ID_MSG10 + 81;

    public final static int ID_MSG85 = ID_MSG10 + 85;
    public final static int ID_MSG86 = ID_MSG10 + 86;

    /**
     * ID_MSG91 through ID_MSG116 give 591 to 616. get resolves these in its inner switch, after
     * the outer switch, which covers 500 to 581, has found no case.
     */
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
    public final static int ID_MSG116 = ID_MSG10 + 116;

    /**
     * ID_MSG199 is 699 and ID_MSG200 is 700. get answers both with long texts in its if-chain, and
     * any id above 700 keeps the text that BRStr.get returned.
     */
    public final static int ID_MSG199 = ID_MSG10 + 199;

    public final static int ID_MSG200 = ID_MSG10 + 200;

    /**
     * Per-instance values, unlike every other field here, which is static and shared. Nothing in
     * this class reads or writes them.
     */
    public String account, kind, money, tag, payKind, content;

    //스트링들

    public static String[] gArrSPecial;
    /**
     * Lunar repeat choices, three entries. gArrSPecial, just above, holds the five special-day
     * filter labels. init() replaces both with new arrays on each call, so a reference taken
     * before a language change keeps the old words.
     */
    public static String[] gArrSPclLuar;
    /**
     * Text-size labels, index-aligned with gArrTextSizeI: label i goes with value i, five entries
     * each. An entry added to one array must be added to the other at the same position, or
     * callers that index both will pair the wrong label with a value or run past the shorter
     * array.
     */
    public static String[] gArrTextSizeT;
    /**
     * Example of the pairing: index 2, labelled Normal or its Korean form, holds 32, and index 4
     * holds 45.
     */
    public static Integer[] gArrTextSizeI;

    /**
     * Bulk-declared label fields. None has an initializer, so each one is null until init()
     * assigns it. Code that reads one earlier gets null, and string concatenation with it produces
     * the text "null".
     */
    public static String ID_SETTINGS, ID_MANAGE_PIC, ID_SEL_THEME, ID_TM_PINK, ID_TM_GRAY, ID_TM_DARK,
            ID_SEL_EMAIL, ID_BACKUP, ID_RESTORE,  ID_BACKUP2, ID_RESTORE2, ID_TERM_SERVICE, ID_PROF,

            ID_PW_SET, ID_PW_MODI, ID_INPUT_PASSWORD, ID_SUNDAY,ID_FRIDAY,
            ID_SATDAY, ID_WATCH_AD,ID_WATCH_AD_COMP, ID_CAL_SPECIAL,ID_TTYPE_GO,ID_TTYPE_DA,ID_TTYPE_CH, ID_TTYPE_NO,ID_TTYPE_JU,ID_WIDTET_DAY_COUNT,
            ID_TEXT_SIZE,ID_HOLLY_CONTRY,ID_REG_COLOR2,ID_DAILY_CUST,

            ID_TODO_CHECK, ID_CATE_MOIM, ID_CATE_BIRTH,ID_CATE_MEMO,ID_MORE_GGOM, ID_GOOGLEFORM, ID_LATER, ID_MENU_MEMO, ID_CATE_ETC;

    /**
     * Country name keyed by numeric id, rebuilt by init() from gArrContryID and gArrContry, so the
     * key for a name is the id at the same index. A lookup with an id that is not among the 32
     * keys returns null, as HashMap.get does for absent keys.
     */
    public static HashMap<Integer, String> gHashContry;
    /**
     * Country names in display order. gArrContryID holds their ids at matching positions, so
     * reordering this array without the other would attach names to the wrong ids.
     */
    public static String[] gArrContry;
    public static Integer[] gArrContryID;
    /**
     * Two labels for the first day of the week, Sunday first, then Monday.
     */
    public static String[] gArrTextStartW;



    /**
     * Labels for the daily list: the series title, the two sort scopes (all dates or only the
     * current one) and the ascending and descending orders by title and by registration.
     */
    public static String ID_TITLE_GGOM, ID_DAILY_SORT_T1, ID_DAILY_SORT_T2,ID_DAILY_ACSE_TITLE, ID_DAILY_DESC_TITLE,ID_DAILY_ACSE_DATE, ID_DAILY_DESC_DATE;


    /**
     * Names of related apps. Each one is chosen by language in init() and depends on no other
     * field.
     */
    public static String ID_APP_DT, ID_APP_NP,ID_APP_SC,ID_APP_TI,ID_APP_AT,ID_APP_PM,ID_APP_RM,ID_APP_TN,ID_APP_CT,ID_APP_CD
                            ,ID_APP_CS,ID_APP_SR,ID_APP_CP,ID_APP_CH;


    /**
     * Page-option labels for memo entry. ID_PLASES_TITLE is the prompt asking for a title or text.
     */
    public static String ID_REGI_OPTION, ID_O_COLOR_TITLE,ID_PLASES_TITLE,ID_REGI_OP_LINE,ID_REGI_OP_PLESS ;


    /**
     * Labels for memo registration, repeat setup and period selection. ID_CANCLE_TERM is the
     * counterpart of ID_SET_TERM.
     */
    public static String ID_REG_TITLE,ID_REPEAT_TITLE,ID_KIND_SEL_TITLE,ID_SET_TERM,ID_TERM_START,ID_TERM_END,ID_CANCLE_TERM;

    public static String ID_CHECK_YESTOM,ID_WIDGET_CALENDAR,ID_WIDGET_DAILY, ID_WIDGET_NOTEPAPER,ID_TITLE_HELP_WIGET,ID_MEMO_REPEAT_W ;
    public static String ID_ALL, ID_SELECT,ID_ALL_DESELECT,ID_REMOVE_COLOR,ID_SELECT_TABLE,ID_MODIFY_TABLE,ID_REMOVE_TABLE,ID_ADD_TABLE,ID_COPY_TABLE;
    public static String ID_VIEW_FULL,ID_CHAL_REGI,ID_CHAL_END,ID_CHAL_DETAIL;

    /**
     * Help text for adding widgets, as numbered steps 0 to 8. Steps 6 and 7 have _1 and _2
     * variants for the other widget kinds, and ID_HELP_W_5 embeds ID_APPNAME.
     */
    public static String ID_HELP, ID_HELP_W_0, ID_HELP_W_1, ID_HELP_W_2, ID_HELP_W_3, ID_HELP_W_4, ID_HELP_W_5,ID_HELP_W_6,ID_HELP_W_6_1,ID_HELP_W_6_2,
            ID_HELP_W_7_1, ID_HELP_W_7_2, ID_HELP_W_8_1, ID_HELP_WID_SELECT;
    public static String ID_THANKS_TITLE,ID_THANKS_WRITE,ID_THANKS_DATE1,ID_THANKS_DATE2,ID_THANKS_MORE,ID_POS_ENDDATE;

    /**
     * The two choices offered when a memo is opened: load an earlier memo or write a new one.
     */
    public static String  ID_NOW_LOAD, ID_NOW_NEW;

    public static String ID_PROVERSION_LINK,ID_FREND_LINK, ID_REPLAY_LINK,ID_HOME_COUNT;

    public static String ID_HOME_LINKED,ID_TABLE_DATE, ID_HOME_AVRN, ID_SET_DIS_TABLE;

    public static String ID_SET_MEMO_WIDGET;

    /**
     * Labels for the 14-day challenge screens. Several of the related messages in get carry the
     * same challenge wording.
     */
    public static String ID_14CHAL_END, ID_14CHAL_END_G, ID_14CHAL_AGAIN, ID_14CHAL_TITLE ;

    /**
     * Timetable labels for class periods, class length, the lunch and dinner breaks and the break
     * between classes.
     */
    public static String ID_0CLASS, ID_1CLASS, ID_CLASS, ID_CLASSTIME, ID_STARTCLASS, ID_ENDCLASS, ID_LUNCHCLASS, ID_LUNCHTIME,
            ID_DINERCLASS, ID_DINERTIME, ID_BREAKTIME;

    public static String ID_1MONTHD, ID_1MONTHF, ID_1YEAR, ID_3MONTH, ID_6MONTH, ID_7DAY;

    public static String ID_ADD, ID_ADD_CLASS, ID_ADD_DINNER, ID_ADD_MEMO_CAL, ID_ADD_SUBJECT, ID_MODI_SUBJECT, ID_SUBNAME,
            ID_HINT_SUBNAME, ID_HINT_SUBPROP, ID_HINT_SUBROOM, ID_ROOM;

    public static String ID_ALL_CATE, ID_ALL_SEARCH, ID_ALL_SELECT, ID_AM, ID_PM, ID_APPLY, ID_APPNAME, ID_BACK2, ID_BACKUP_RESTORE,
            ID_CALENDAR, ID_CATEGORY, ID_CATE_MEET, ID_CATE_PRAYER, ID_CHART;

    public static String ID_CLOSE, ID_COMMENT, ID_COMPLETE, ID_CONTENT, ID_COPY2, ID_DATE, ID_DELETE, ID_DELETE2, ID_DETAIL_VIEW,
            ID_DIRECT, ID_DONTVIEW, ID_EDIT, ID_EMAIL, ID_EMPTY_KEYWORD, ID_END, ID_END2, ID_ENDDAY, ID_ERR_EMAIL_T;

    /**
     * Repeat labels. getReapeatString returns most of these directly for the single-bit codes it
     * recognises.
     */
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
     * Short day names, set in init(). arrWeek is built from them, and getReapeatString reads them
     * for its weekday mask, Sunday through Saturday.
     */
    public static String ID_SUN, ID_MON, ID_TUE, ID_WED, ID_THU, ID_FRI, ID_SAT;

    /**
     * Day abbreviations indexed 0 = Sunday to 6 = Saturday. The array is assigned at the end of
     * init(), so it is null before the first call.
     */
    public static String[] arrWeek;

    /**
     * Sets the app's language-dependent static text from App.gIndexLanguge. It can be called again
     * after the index changes: each call assigns new strings and arrays, but arrays or strings
     * already handed to callers keep the earlier language. Static methods are hidden, not
     * overridden, so a call to BRStr.init() does not reach this method, and only CSStr.init()
     * fills the fields declared here.
     */
    public static void init()
    {
        // Runs first so that whatever BRStr sets up is in place before this class assigns its own
        // text on top of it.
        BRStr.init();

        // Each group picks Korean only when the index equals App.KOR. Any other index, not only
        // the English one, gets the English text.
        if(App.gIndexLanguge == App.KOR)
            gArrTextSizeT = new String[]{"아주작게","작게","보통","크게","아주크게"};
        else
            gArrTextSizeT = new String[]{"Tiny","Small","Normal","large","Huge"};

        // Only two start-of-week choices exist, so an index into this array must be 0 or 1.
        if(App.gIndexLanguge == App.KOR)
            gArrTextStartW = new String[]{"일요일","월요일"};
        else
            gArrTextStartW = new String[]{"Sunday","Monday"};

        // These size values do not depend on language. The five numbers line up with the five
        // labels above, so the label at index 4 pairs with 45.
        gArrTextSizeI = new Integer[]{20,26,32,38,45};

        //국가 등록
        if(App.gIndexLanguge == App.KOR)
            gArrContry = new String[]{"대한민국",
                    "미국",
                    "중국",
                    "일본",
                    "캐나다",
                    "영국",
                    "독일",
                    "오스트리아",
                    "프랑스",
                    "이탈리아",
                    "스페인",
                    "러시아",
                    "체코",
                    "포루투칼",
                    "폴란드",
                    "호주",
                    "뉴질랜드",
                    "벨기에",
                    "네덜란드",
                    "핀란드",
                    "스웨덴",
                    "덴마크",
                    "에스토니아",
                    "리투아니아",
                    "라트비아",
                    "필리핀",
                    "태국",
                    "캄보디아",
                    "베트남",
                    "인도네시아",
                    "말레이시아",
                    "싱가포르"};
        else
            gArrContry = new String[]{"Republic of Korea",
                    "United States",
                    "China",
                    "Japan",
                    "Canada",
                    "United Kingdom",
                    "Germany",
                    "Austria",
                    "France",
                    "Italy",
                    "Spain",
                    "Russia",
                    "Czech Republic",
                    "Portugal",
                    "Poland",
                    "Australia",
                    "New zealand",
                    "Belgium",
                    "Netherlands",
                    "Finland",
                    "Sweden",
                    "Denmark",
                    "Estonia",
                    "Lithuania",
                    "Latvia",
                    "Philippines",
                    "Thailand",
                    "Cambodia",
                    "Vietnam",
                    "Indonesia",
                    "Malaysia",
                    "Singapore"};

        // Ids for the country names, by position: index 0 goes with the first name and index 2
        // (7022) with the third. The 32 ids are all distinct, so the map ends up with 32 entries;
        // a repeated id would let the later name replace the earlier one under that key.
        gArrContryID = new Integer[]{7000,7001,7022,7003,7018,7002,7004,7005,7006,7007,
                7008,7009,7010,7011,7012,7013,7029,7019,7020,7015,
                7030,7031,7014,7016,7017,7021,7023,7024,7025,7026,
                7027,7028};

        // A new map is created on each call, so a language change rebuilds every name rather than
        // mixing old and new entries. The loop walks gArrContryID and indexes gArrContry with the
        // same i. gArrContry must therefore have at least as many entries as gArrContryID, or the
        // loop throws ArrayIndexOutOfBoundsException. Both lists hold 32 entries.
        gHashContry = new HashMap<Integer, String>();
        for(int i=0;i<gArrContryID.length;i++)
            gHashContry.put(gArrContryID[i], gArrContry[i]);

        //특별일
        if(App.gIndexLanguge == App.KOR)
            gArrSPecial = new String[]{"전체","공휴일","음력","24절기","기타"};
        else
            gArrSPecial = new String[]{"All","Holiday","Lunar","24 Seasons","Etc."};

        //음력반복
        if(App.gIndexLanguge == App.KOR)
            gArrSPclLuar = new String[]{"7일마다","15일마다","매일"};
        else
            gArrSPclLuar = new String[]{"Every 7 days","Every 15 days","Everyday"};

        // Assigned before ID_HELP_W_5, which concatenates it. If this line moved below that one,
        // the help text would contain "null". get case 528 also reads this field, but at call
        // time.
        ID_APPNAME =  (App.gIndexLanguge == App.KOR) ? "꼼꼼달력메모" : "GGOM Calendar";
        ID_DELETE =  (App.gIndexLanguge == App.KOR) ? "삭제" : "Delete";
        // The spaced variants, ID_DELETE2, ID_INPUT2, ID_MODIFY2, ID_COPY2 and ID_SHARE2, differ
        // from the plain ones only in Korean. In English each pair is the same word.
        ID_DELETE2 =  (App.gIndexLanguge == App.KOR) ? "삭 제" : "Delete";
        ID_DETAIL_VIEW =  (App.gIndexLanguge == App.KOR) ? "상세보기" : "View";
        ID_SELECT =  (App.gIndexLanguge == App.KOR) ? "선택" : "Select";
        ID_INPUT =  (App.gIndexLanguge == App.KOR) ? "입력" : "Input";
        ID_INPUT2 =  (App.gIndexLanguge == App.KOR) ? "입 력" : "Input";
        ID_INPUT3 =  (App.gIndexLanguge == App.KOR) ? "저장안함" : "Don't save";
        ID_SAVE2 =   (App.gIndexLanguge == App.KOR) ? "변경사항저장" : "Save";
        ID_BACK2 =  (App.gIndexLanguge == App.KOR) ? "뒤로가기" : "Back";
        ID_ADD =  (App.gIndexLanguge == App.KOR) ? "추가" : "Add";
        ID_COMPLETE =  (App.gIndexLanguge == App.KOR) ? "완료" : "Complete";
        ID_MODIFY =  (App.gIndexLanguge == App.KOR) ? "변경" : "Modify";
        ID_MODIFY2 =  (App.gIndexLanguge == App.KOR) ? "편 집" : "Edit";
        ID_COPY2 =  (App.gIndexLanguge == App.KOR) ? "복 사" : "Copy";
        ID_EDIT =  (App.gIndexLanguge == App.KOR) ? "편집" : "Edit";
        ID_SHARE =  (App.gIndexLanguge == App.KOR) ? "공유" : "Share";
        ID_SHARE2 =  (App.gIndexLanguge == App.KOR) ? "공 유" : "Share";
        ID_TYPE_MONTH =  (App.gIndexLanguge == App.KOR) ? "월별" : "Month";
        ID_TYPE_LIST =  (App.gIndexLanguge == App.KOR) ? "항목별" : "List";
        ID_ALL =  (App.gIndexLanguge == App.KOR) ? "전체" : "All";
        // ID_YEAR, ID_MONTH and ID_DAY are declared on their own near the top but get their values
        // here with the rest.
        ID_YEAR =  (App.gIndexLanguge == App.KOR) ? "년" : "Year";
        ID_MONTH =  (App.gIndexLanguge == App.KOR) ? "월" : "month";
        ID_DAY =  (App.gIndexLanguge == App.KOR) ? "일" : "Day";
        ID_LEAP =  (App.gIndexLanguge == App.KOR) ? "윤" : "leap";
        ID_AM =  (App.gIndexLanguge == App.KOR) ? "오전" : "AM";
        ID_PM =  (App.gIndexLanguge == App.KOR) ? "오후" : "PM";
        ID_TODAY =  (App.gIndexLanguge == App.KOR) ? "오늘" : "Today";
        ID_YESTER =  (App.gIndexLanguge == App.KOR) ? "어제" : "Yesterday";
        // The recent-range labels run from seven days up to a year. Only the words are set here;
        // the ranges themselves are computed elsewhere.
        ID_7DAY =  (App.gIndexLanguge == App.KOR) ? "최근7일" : "Last 7 days";
        ID_1MONTHD =  (App.gIndexLanguge == App.KOR) ? "이번달" : "This month";
        ID_1MONTHF =  (App.gIndexLanguge == App.KOR) ? "지난달" : "Last month";
        ID_3MONTH =  (App.gIndexLanguge == App.KOR) ? "최근3개월" : "Last 3 months";
        ID_6MONTH =  (App.gIndexLanguge == App.KOR) ? "최근6개월" : "Last 6 months";
        ID_1YEAR =  (App.gIndexLanguge == App.KOR) ? "최근1년" : "Last 1 Year";
        ID_START =  (App.gIndexLanguge == App.KOR) ? "시작" : "Start";
        // ID_END has the same text as ID_COMPLETE in both languages. ID_END2 is the separate word
        // for an end point.
        ID_END =  (App.gIndexLanguge == App.KOR) ? "완료" : "Complete";
        ID_END2 =  (App.gIndexLanguge == App.KOR) ? "끝" : "End";
        ID_HIDE =  (App.gIndexLanguge == App.KOR) ? "숨기기" : "Hide";
        ID_LIST =  (App.gIndexLanguge == App.KOR) ? "리스트" : "List";
        ID_CHART =  (App.gIndexLanguge == App.KOR) ? "차트" : "Chart";
        ID_TITLE =  (App.gIndexLanguge == App.KOR) ? "제목" : "Title";
        ID_HOME =  (App.gIndexLanguge == App.KOR) ? "홈" : "Home";
        ID_CALENDAR =  (App.gIndexLanguge == App.KOR) ? "달력" : "Calendar";
        ID_SETTINGS =  (App.gIndexLanguge == App.KOR) ? "설 정" : "Settings";
        ID_DATE =  (App.gIndexLanguge == App.KOR) ? "날짜" : "Date";
        ID_KIND =  (App.gIndexLanguge == App.KOR) ? "종류" : "Kind";
        ID_CATEGORY =  (App.gIndexLanguge == App.KOR) ? "분류" : "Category";
        ID_NAME =  (App.gIndexLanguge == App.KOR) ? "이름" : "Name";
        ID_CONTENT =  (App.gIndexLanguge == App.KOR) ? "내용" : "Content";
        ID_STATE =  (App.gIndexLanguge == App.KOR) ? "상태" : "State";
        ID_EMAIL =  (App.gIndexLanguge == App.KOR) ? "E-Mail로 보내기" : "Send E-Mail";
        ID_MEMORY =  (App.gIndexLanguge == App.KOR) ? "핸드폰에 저장" : "Storage on Cell Phone";
        ID_SEARCH_EX =  (App.gIndexLanguge == App.KOR) ? "자동검색" : "Automatic search";
        ID_SEARCH =  (App.gIndexLanguge == App.KOR) ? "조회" : "Search";
        ID_DIRECT =  (App.gIndexLanguge == App.KOR) ? "직접파일선택" : "Select the file directly";

        ID_BACKUP =  (App.gIndexLanguge == App.KOR) ? "백업" : "Backup";
        ID_RESTORE =  (App.gIndexLanguge == App.KOR) ? "복원" : "Restore";
        ID_BACKUP2 =  (App.gIndexLanguge == App.KOR) ? "백업하기" : "Backup";
        ID_RESTORE2 =  (App.gIndexLanguge == App.KOR) ? "복원하기" : "Restore";
        ID_EXPORT_TEXT =  (App.gIndexLanguge == App.KOR) ? "텍스트 내보내기" : "Export text";
        ID_INPUT_PASSWORD =  (App.gIndexLanguge == App.KOR) ? "비밀번호 입력" : "Input password";
        ID_KIND_SEL_TITLE =  (App.gIndexLanguge == App.KOR) ? "선택 옵션" : "Select";
        ID_PW_SET =  (App.gIndexLanguge == App.KOR) ? "비밀번호 설정" : "Set password";
        ID_PW_MODI =  (App.gIndexLanguge == App.KOR) ? "비밀번호 변경" : "Modify password";
        ID_BACKUP_RESTORE =  (App.gIndexLanguge == App.KOR) ? "백업과 복원" : "Backup & Resotre";
        ID_PROVERSION_LINK =  (App.gIndexLanguge == App.KOR) ? "Pro버전 다운로드" : "Download Pro Version";
        ID_REPLAY_LINK =  (App.gIndexLanguge == App.KOR) ? "어플 평점주기" : "Give grade";
        ID_LINK =  (App.gIndexLanguge == App.KOR) ? "연결" : "Link";

        ID_FREND_LINK =  (App.gIndexLanguge == App.KOR) ? "친구에게 추천하기" : "Recommend to a friend";
        ID_SEARCHRESULT =  (App.gIndexLanguge == App.KOR) ? "검색결과" : "Search result";
        ID_PLASES_TITLE =  (App.gIndexLanguge == App.KOR) ? "제목이나 내용을 입력해 주세요." : "Please enter title or text.";
        ID_CLOSE =  (App.gIndexLanguge == App.KOR) ? "닫기" : "Close";
        ID_SEL_EMAIL =  (App.gIndexLanguge == App.KOR) ? "E-mail 문의하기" : "Contact by email";
        ID_ERR_EMAIL_T =  (App.gIndexLanguge == App.KOR) ? "꼼꼼달력메모 오류문의" : "Inquiry about error in GGOM Calendar";
        ID_TRANSPARENCY =  (App.gIndexLanguge == App.KOR) ? "투명도" : "Transparency";

        // The same text is in both branches. The percent labels and the theme names below do not
        // vary with language.
        ID_PERCENT_0 =  (App.gIndexLanguge == App.KOR) ? "0%" : "0%";
        ID_PERCENT_100 =  (App.gIndexLanguge == App.KOR) ? "100%" : "100%";

        ID_CATE_MEMO =  (App.gIndexLanguge == App.KOR) ? "메모" : "Memo";
        ID_CATE_MOIM =  (App.gIndexLanguge == App.KOR) ? "약속" : "Promise";
        ID_CATE_PRAYER =  (App.gIndexLanguge == App.KOR) ? "기도" : "Prayer";
        ID_CATE_BIRTH =  (App.gIndexLanguge == App.KOR) ? "생일" : "Birth";
        ID_CATE_MEET =  (App.gIndexLanguge == App.KOR) ? "회의" : "Meetting";
        ID_CATE_ETC =  (App.gIndexLanguge == App.KOR) ? "기타" : "Etc";

        ID_REG_TITLE =  (App.gIndexLanguge == App.KOR) ? "메모입력" : "Input Memo";
        ID_REG_COLOR =  (App.gIndexLanguge == App.KOR) ? "색상" : "Color";
        // Single-character form of the colour label, one character in either language, for places
        // where the longer ID_REG_COLOR does not fit.
        ID_REG_COLOR2 =  (App.gIndexLanguge == App.KOR) ? "색" : "C";
        ID_SEL_COLOR =  (App.gIndexLanguge == App.KOR) ? "색상선택" : "Select Color";
        ID_SEL_THEME =  (App.gIndexLanguge == App.KOR) ? "테마선택" : "Select theme";

        ID_APPLY =  (App.gIndexLanguge == App.KOR) ? "적용" : "Apply";
        ID_TM_PINK =  (App.gIndexLanguge == App.KOR) ? "Pink" : "Pink";
        ID_TM_GRAY =  (App.gIndexLanguge == App.KOR) ? "Gray" : "Gray";
        ID_TM_DARK =  (App.gIndexLanguge == App.KOR) ? "Dark" : "Dark";

        ID_SET_WIDGET =  (App.gIndexLanguge == App.KOR) ? "위젯설정" : "Settings Widget";
        ID_SET_MEMO_WIDGET =  (App.gIndexLanguge == App.KOR) ? "메모지 위젯설정" : "Settings Paper Widget";
        ID_SEL_DATE =  (App.gIndexLanguge == App.KOR) ? "날짜 선택" : "Select Date";
        ID_ALL_SELECT =  (App.gIndexLanguge == App.KOR) ? "전체선택" : "Select All";
        ID_ALL_DESELECT =  (App.gIndexLanguge == App.KOR) ? "전체해제" : "DeSelect All";
        ID_ALL_SEARCH =  (App.gIndexLanguge == App.KOR) ? "전체 검색" : "Search";
        ID_EMPTY_KEYWORD =  (App.gIndexLanguge == App.KOR) ? "검색결과가 없습니다." : "There is no search result.";
        ID_ALL_CATE =  (App.gIndexLanguge == App.KOR) ? "분류 전체" : "All Category";
        ID_SEARCH_HINT =  (App.gIndexLanguge == App.KOR) ? "검색 할 단어를 입력해 주세요." : "Please enter text.";

        ID_REPEAT_TITLE =  (App.gIndexLanguge == App.KOR) ? "반복 설정" : "Repeat setting";
        ID_O_COLOR_TITLE =  (App.gIndexLanguge == App.KOR) ? "다른색" : "Different color";
        ID_REMOVE_COLOR =  (App.gIndexLanguge == App.KOR) ? "색없음" : "Remove color";

        // From here to ID_POS_ENDDATE the labels test gIndexLanguge against 0 instead of App.KOR,
        // so they show Korean whenever the index is 0. getReapeatString returns several of these
        // fields. ID_EVERY_MONTH_W ends with an open parenthesis, which the code that uses it has
        // to complete.
        ID_NOTHING_R =  (App.gIndexLanguge == 0) ? "반복":"Repeat";
        ID_EVERY_DAY =  (App.gIndexLanguge == 0) ? "매일":"every day";
        ID_EVERY_YEAR =  (App.gIndexLanguge == 0) ? "매년":"every year";
        ID_EVERY_YEAR_L =  (App.gIndexLanguge == 0) ? "매년(음)":"every year(lunar)";
        ID_EVERY_MONTH =  (App.gIndexLanguge == 0) ? "매월":"every month";
        ID_EVERY_MONTH_W =  (App.gIndexLanguge == 0) ? "매월(":"every month(";
        // The embedded newline splits this label over two lines. getReapeatString removes it, so
        // the text that method returns for code 65536 is a single line.
        ID_EVERY_MONTH_L =  (App.gIndexLanguge == 0) ? "매월\n(말일)":"every month\n(Last day)";
        ID_EVERY_MONTH_2 =  (App.gIndexLanguge == 0) ? "두달":"every two month";
        ID_EVERY_MONTH_3 =  (App.gIndexLanguge == 0) ? "세달":"every three month";
        ID_EVERY_WEEK =  (App.gIndexLanguge == 0) ? "매주":"every week";
        ID_EVERY_WEEK_2 =  (App.gIndexLanguge == 0) ? "매2주":"every two week";
        ID_POS_ENDDATE =  (App.gIndexLanguge == 0) ? "끝나는 날짜 설정":"Set end date";

        // Names of related apps in Korean and English. The promotional messages in get, ids 566 to
        // 581, describe apps of the same series.
        ID_APP_CS =  (App.gIndexLanguge == App.KOR) ? "꼼꼼일정관리":"GGOM Planner";
        ID_APP_CH =  (App.gIndexLanguge == App.KOR) ? "꼼꼼가계부":"Days Money Book";
        ID_APP_RM =  (App.gIndexLanguge == App.KOR) ? "꼼꼼영수증":"Receipt Manager";
        ID_APP_SC =  (App.gIndexLanguge == App.KOR) ? "꼼꼼계산기":"Money Calculator";
        ID_APP_SR =  (App.gIndexLanguge == App.KOR) ? "꼼꼼카드문자":"Card SMS Manager";
        ID_APP_CP =  (App.gIndexLanguge == App.KOR) ? "꼼꼼갤러리":"GGOM Gallery";
        ID_APP_PM =  (App.gIndexLanguge == App.KOR) ? "꼼꼼용돈관리":"Days Pocket Money";
        ID_APP_CD =  (App.gIndexLanguge == App.KOR) ? "꼼꼼다이어리":"GGOM Diary";
        ID_APP_AT =  (App.gIndexLanguge == App.KOR) ? "꼼꼼출석부":"GGOM Roll Manager";
        ID_APP_CT =  (App.gIndexLanguge == App.KOR) ? "꼼꼼투두":"GGOM Todo";

        ID_APP_NP =  (App.gIndexLanguge == App.KOR) ? "꼼꼼메모지":"GGOM Notepad";
        ID_APP_TN =  (App.gIndexLanguge == App.KOR) ? "꼼꼼감사일기":"GGOM Thanks Diary";
        ID_APP_TI =  (App.gIndexLanguge == App.KOR) ? "꼼꼼시간표":"GGOM Time table";
        ID_APP_DT =  (App.gIndexLanguge == App.KOR) ? "꼼꼼다이어트":"GGOM Diet";


        ID_MORE_GGOM =  (App.gIndexLanguge == App.KOR) ? "꼼꼼시리즈 더보기":"Recommended Applications";
        ID_MANAGE_PIC =  (App.gIndexLanguge == App.KOR) ? "사진관리":"Managing photos";

        ID_TITLE_GGOM =  (App.gIndexLanguge == App.KOR) ? "꼼꼼시리즈":"Recommended Applications";
        ID_TITLE_HELP_WIGET =  (App.gIndexLanguge == App.KOR) ? "위젯설정방법안내":"How to add Widgets";
        ID_COMMENT =  (App.gIndexLanguge == App.KOR) ? "리뷰적기":"Going for a Review";
        ID_SOLAR =  (App.gIndexLanguge == App.KOR) ? "양력":"Solar";
        ID_LUNAR =  (App.gIndexLanguge == App.KOR) ? "음력":"Lunar";
        ID_LUNAR_REPEAT =  (App.gIndexLanguge == App.KOR) ? "음력반복":"Lunar Repeat";
        ID_CAL_SPECIAL =  (App.gIndexLanguge == App.KOR) ? "달력의 기념일명 표시":"Holiday display";
        ID_HOLLY_CONTRY =  (App.gIndexLanguge == App.KOR) ? "휴일 국가":"Holiday country";
        ID_START_WEEK =  (App.gIndexLanguge == App.KOR) ? "시작 요일":"Start day";
        ID_TEXT_SIZE =  (App.gIndexLanguge == App.KOR) ? "글자크기":"Text Size";
        // The two choices for starting a memo, matching ID_NOW_LOAD and ID_NOW_NEW declared above.
        ID_NOW_LOAD =  (App.gIndexLanguge == App.KOR) ? "이전 메모 불러오기":"Import previous memo";
        ID_NOW_NEW =  (App.gIndexLanguge == App.KOR) ? "새로운 메모 작성":"Create a new note";
        ID_ADD_MEMO_CAL =  (App.gIndexLanguge == App.KOR) ? "달력에 메모 추가":"add Memo to Calendar";
        ID_MEMO_REPEAT_W =  (App.gIndexLanguge == App.KOR) ? "메모지에서는 반복기능을 변경할 수 없습니다.":"Repeat functions can not be changed on a paper.";
        ID_HELP =  (App.gIndexLanguge == App.KOR) ? "도움말":"Help";

        ID_WIDTET_DAY_COUNT =  (App.gIndexLanguge == App.KOR) ? "일별표시개수":"Daily Count";
        ID_VIEW_FULL =  (App.gIndexLanguge == App.KOR) ? "전체화면으로 보기":"View in full screen";
        ID_CHECK_YESTOM =  (App.gIndexLanguge == App.KOR) ? "어제내일화면표시":"Display Yesterday & Tomorrow";

        ID_HELP_WID_SELECT =  (App.gIndexLanguge == App.KOR) ? "설정방법":"How to set";
        // Widget kind names: calendar, note paper and daily list. The step-6 help variants,
        // ID_HELP_W_6, _6_1 and _6_2, describe dragging each of these three.
        ID_WIDGET_CALENDAR =  (App.gIndexLanguge == App.KOR) ? "달력메모":"Calendar";
        ID_WIDGET_NOTEPAPER =  (App.gIndexLanguge == App.KOR) ? "메모지":"Note paper";
        ID_WIDGET_DAILY =  (App.gIndexLanguge == App.KOR) ? "일별리스트":"Daily list";
        ID_SET_TERM =  (App.gIndexLanguge == App.KOR) ? "기간설정":"Set Period ";
        ID_CANCLE_TERM =  (App.gIndexLanguge == App.KOR) ? "기간취소":"Cancel Period ";
        ID_TERM_START =  (App.gIndexLanguge == App.KOR) ? "시작일 선택":"Select Start";
        ID_TERM_END =  (App.gIndexLanguge == App.KOR) ? "종료일 선택":"Select End";

        ID_TERM_SERVICE =  (App.gIndexLanguge == App.KOR) ? "이용약관":"Term Service";

        // Four sort labels: ascending or descending, by title or by registration. ID_DAILY_CUST is
        // the option for a manual order.
        ID_DAILY_ACSE_TITLE =  (App.gIndexLanguge == App.KOR) ? "제목순(오름)":"Ascending(Title)";
        ID_DAILY_DESC_TITLE =  (App.gIndexLanguge == App.KOR) ? "제목순(내림)":"Descending(Title)";
        ID_DAILY_ACSE_DATE =  (App.gIndexLanguge == App.KOR) ? "등록순(오름)":"Ascending(Date)";
        ID_DAILY_DESC_DATE =  (App.gIndexLanguge == App.KOR) ? "등록순(내림)":"Descending(Date)";
        ID_DAILY_CUST =  (App.gIndexLanguge == App.KOR) ? "순서임의변경":"Change as you like";

        ID_DAILY_SORT_T1 =  (App.gIndexLanguge == App.KOR) ? "전체":"All";
        ID_DAILY_SORT_T2 =  (App.gIndexLanguge == App.KOR) ? "해당일자만":"Only this day";

        ID_EXPORT_MEMO =  (App.gIndexLanguge == App.KOR) ? "텍스트파일로 내보내기":"Export to text file";
        ID_EXPORT =  (App.gIndexLanguge == App.KOR) ? "내보내기":"Export";

        ID_THANKS_TITLE =  (App.gIndexLanguge == App.KOR) ? "감사일기":"Thanks diary";
        ID_THANKS_MORE =  (App.gIndexLanguge == App.KOR) ? "감사 더하기":"More";
        ID_THANKS_WRITE =  (App.gIndexLanguge == App.KOR) ? "적어보기":"Write";
        ID_THANKS_DATE1 =  (App.gIndexLanguge == App.KOR) ? "날짜이동":"Move";
        ID_THANKS_DATE2 =  (App.gIndexLanguge == App.KOR) ? "원래 날짜로 돌아가기":"Back";

        // Also compared against 0 rather than App.KOR, like the repeat labels.
        ID_SETTIME =  (App.gIndexLanguge == 0) ?"시간설정":"Set time";
        ID_SET_TABLE =  (App.gIndexLanguge == App.KOR) ?"시간표 설정":"Timetable settings";
        ID_ADD_TABLE =  (App.gIndexLanguge == App.KOR) ?"시간표 추가":"add Timetable ";
        ID_TABLE =  (App.gIndexLanguge == App.KOR) ?"시간표":"Table ";
        ID_TTYPE_CH =  (App.gIndexLanguge == App.KOR) ?"초등":"Elementary";
        ID_TTYPE_JU =  (App.gIndexLanguge == App.KOR) ?"중등":"Middle";
        ID_TTYPE_GO =  (App.gIndexLanguge == App.KOR) ?"고등":"High";
        ID_TTYPE_DA =  (App.gIndexLanguge == App.KOR) ?"대학":"University";
        ID_TTYPE_NO =  (App.gIndexLanguge == App.KOR) ?"일반":"Normal";
        ID_TABLE_DATE =  (App.gIndexLanguge == App.KOR) ?"기  간":"Term";
        ID_STARTCLASS =  (App.gIndexLanguge == App.KOR) ?"시작교시":"Start Class";
        ID_STARTTIME =  (App.gIndexLanguge == App.KOR) ?"시작시간":"Start Time";
        ID_ENDDAY =  (App.gIndexLanguge == App.KOR) ?"끝나는요일":"End Day";
        ID_ENDCLASS =  (App.gIndexLanguge == App.KOR) ?"끝나는교시":"End Class";
        ID_CLASSTIME =  (App.gIndexLanguge == App.KOR) ?"수업시간":"Interval Time";
        ID_BREAKTIME =  (App.gIndexLanguge == App.KOR) ?"쉬는시간":"Break Time";
        ID_LUNCHTIME =  (App.gIndexLanguge == App.KOR) ?"점심시간":"Lunch Time";
        ID_LUNCHCLASS =  (App.gIndexLanguge == App.KOR) ?"점심직전교시":"Class before lunch ";
        ID_DINERTIME =  (App.gIndexLanguge == App.KOR) ?"저녁시간":"Dinner Time";
        ID_DINERCLASS =  (App.gIndexLanguge == App.KOR) ?"저녁직전교시":"Class before dinner ";
        ID_ADD_DINNER =  (App.gIndexLanguge == App.KOR) ?"저녁시간추가":"Add dinner ";

        // Period labels begin at 0 as well as 1, so a timetable can start with a period numbered
        // 0.
        ID_0CLASS =  (App.gIndexLanguge == App.KOR) ?"0교시":"0 Class";
        ID_1CLASS =  (App.gIndexLanguge == App.KOR) ?"1교시":"1 Class";

        ID_FRIDAY =  (App.gIndexLanguge == App.KOR) ?"금요일":"FriDay";
        ID_SATDAY =  (App.gIndexLanguge == App.KOR) ?"토요일":"SaturDay";
        ID_SUNDAY =  (App.gIndexLanguge == App.KOR) ?"일요일":"Sunday";

        ID_CLASS =  (App.gIndexLanguge == App.KOR) ?"교시":"Class";
        ID_ROOM =  (App.gIndexLanguge == App.KOR) ?"강의실":"Room";
        ID_PROF =  (App.gIndexLanguge == App.KOR) ?"강사":"Instructor";
        ID_WEEK_T =  (App.gIndexLanguge == App.KOR) ?"시간":"Time";

        ID_SUBNAME =  (App.gIndexLanguge == App.KOR) ?"과목":"Sub name";
        ID_HINT_SUBNAME =  (App.gIndexLanguge == App.KOR) ?"과목명을 입력해 주세요(필수)":"Enter subject name";
        ID_HINT_SUBROOM =  (App.gIndexLanguge == App.KOR) ?"강의실을 입력해 주세요":"Enter room number";
        ID_HINT_SUBPROP =  (App.gIndexLanguge == App.KOR) ?"선생님/교수님 이름을 입력해 주세요":"Enter teacher's name ";

        ID_ADD_SUBJECT =  (App.gIndexLanguge == App.KOR) ?"과목추가":"Add subject";
        ID_MODI_SUBJECT =  (App.gIndexLanguge == App.KOR) ?"과목편집":"Modify subject";
        ID_ADD_CLASS =  (App.gIndexLanguge == App.KOR) ?"교시추가":"Add class";
        // The Korean branch is written as Unicode escapes. Java resolves these in the source, so
        // the field holds ordinary characters like every other label.
        ID_MENU_MEMO =  (App.gIndexLanguge == App.KOR) ?"\uba8c\ubaa8 \uc635\uc120":"Memo option";
        ID_MODIFY_TABLE =  (App.gIndexLanguge == App.KOR) ?"시간표 편집":"Modify table";
        ID_REMOVE_TABLE =  (App.gIndexLanguge == App.KOR) ?"시간표 삭제":"Remove table";
        ID_SELECT_TABLE =  (App.gIndexLanguge == App.KOR) ?"시간표 선택":"Select Table";
        ID_COPY_TABLE =  (App.gIndexLanguge == App.KOR) ?"시간표 복사":"Copy Table ";
        ID_INPUT_MEMO =  (App.gIndexLanguge == App.KOR) ?"메모입력":"Input memo";
        ID_TODO_CHECK =  (App.gIndexLanguge == App.KOR) ?"할일체크 사용":"Use todo";
        ID_SET_DIS_TABLE =  (App.gIndexLanguge == App.KOR) ?"달력에서 시간표 표시설정":"Set calendar display ";


        ID_REGI_OPTION =  (App.gIndexLanguge == App.KOR) ?"페이지 설정":"Option";
        ID_REGI_OP_LINE =  (App.gIndexLanguge == App.KOR) ?"줄눈":"Line";
        ID_REGI_OP_PLESS =  (App.gIndexLanguge == App.KOR) ?"민무늬":"Option";



        // These three hold a %s slot, so callers must format them with String.format and one
        // argument before display.
        ID_HOME_LINKED= (App.gIndexLanguge == App.KOR) ?"연속 %s일째":"%s consecutive days";
        ID_HOME_AVRN= (App.gIndexLanguge == App.KOR) ?"하루평균 %s개 감사":"Average %s audits per day";
        ID_HOME_COUNT= (App.gIndexLanguge == App.KOR) ?"총 %s개 감사":"A total of %s audits";
        // The three challenge labels are assigned without a language test, so every language gets
        // the same Korean text.
        ID_CHAL_REGI= "챌린지 신청하기";
        ID_CHAL_END= "챌린지 종료하기";
        ID_CHAL_DETAIL= "자세히보기";
        ID_DONTVIEW= (App.gIndexLanguge == App.KOR) ?"다시보지않기":"Never see again";

        ID_14CHAL_TITLE = (App.gIndexLanguge == App.KOR) ?"14일 감사일기 챌린지":"14-Day Gratitude Journal Challenge";

        ID_14CHAL_END =  (App.gIndexLanguge == App.KOR) ? "챌린지 종료" : "Challenge End";
        // The English branch reuses the plain challenge-end wording, so in English ID_14CHAL_END_G
        // and ID_14CHAL_END read the same.
        ID_14CHAL_END_G =  (App.gIndexLanguge == App.KOR) ? "구글폼 작성완료 하여\n챌린지 종료" : "Challenge End";

        ID_14CHAL_AGAIN =  (App.gIndexLanguge == App.KOR) ? "다시시작 해보기" : "Try starting over";

        ID_WATCH_AD =  (App.gIndexLanguge == App.KOR) ? "광고보기" : "Watch ad";
        ID_WATCH_AD_COMP =  (App.gIndexLanguge == App.KOR) ? "금일 광고보기 완료\n바로입력" : "Today's ad viewing complete\nEnter immediately";
        ID_LATER =  (App.gIndexLanguge == App.KOR) ? "나중에" : "later";

        ID_GOOGLEFORM =  (App.gIndexLanguge == App.KOR) ? "구글폼 작성" : "Google form";

        // The Korean forms are one character each. The English forms are lower-case three-letter
        // names, and getReapeatString joins them with spaces.
        ID_SUN =  (App.gIndexLanguge == App.KOR) ? "일" : "sun";
        ID_MON =  (App.gIndexLanguge == App.KOR) ? "월" : "mon";
        ID_TUE =  (App.gIndexLanguge == App.KOR) ? "화" : "tue";
        ID_WED =  (App.gIndexLanguge == App.KOR) ? "수" : "wed";
        ID_THU =  (App.gIndexLanguge == App.KOR) ? "목" : "thu";
        ID_FRI =  (App.gIndexLanguge == App.KOR) ? "금" : "fri";
        ID_SAT =  (App.gIndexLanguge == App.KOR) ? "토" : "sat";

        ID_HOUR =  (App.gIndexLanguge == App.KOR) ? "시" : "Hour";
        ID_MIN =  (App.gIndexLanguge == App.KOR) ? "분" : "Min";
        ID_SEC =  (App.gIndexLanguge == App.KOR) ? "초" : "Sec";
        ID_TIME =  (App.gIndexLanguge == App.KOR) ? "시간" : "Time";
        ID_TIME2 =  (App.gIndexLanguge == App.KOR) ? "시간" : "Hour";

        // Help steps for adding a widget, in display order. Step 5 embeds ID_APPNAME, which is why
        // that field is assigned near the top of this method.
        ID_HELP_W_0 =  (App.gIndexLanguge == App.KOR) ? "※위젯 추가 방법" : "※How to add Widgets";
        ID_HELP_W_1 =  (App.gIndexLanguge == App.KOR) ? "1.홈버튼을 눌러 홈화면으로 이동" : "1.Press the Home button to go to your home screen";
        ID_HELP_W_2 =  (App.gIndexLanguge == App.KOR) ? "2.빈공간이 있는 홈화면으로 이동\n(빈공간이 없으면 빈공간을 추가한다)" : "2.Move to the empty space in Home screen";
        ID_HELP_W_3 =  (App.gIndexLanguge == App.KOR) ? "3.빈공간에 아무곳에나 길게 터치" : "3.touch and hold anywhere on the empty space";
        ID_HELP_W_4 =  (App.gIndexLanguge == App.KOR) ? "4.화면추가메뉴에서 '위젯'을 선택" : "4.Select widgets from the 'add menu screen'";
        // Concatenation reads ID_APPNAME as it stands at this moment, so it must already be
        // assigned in this call.
        ID_HELP_W_5 =  (App.gIndexLanguge == App.KOR) ? "5.'"+ID_APPNAME+"'를 찾는다" : "5.'"+ID_APPNAME+"' to find";

        ID_HELP_W_6 =  (App.gIndexLanguge == App.KOR) ? "6.달력모양의 이미지를 보고 길게 드래그 한다(사이즈를 알맞게 선택)" : "6. Select the appropriate size for the screen";
        ID_HELP_W_6_1 =  (App.gIndexLanguge == App.KOR) ? "6.메모지 그림의 이미지 선택하여 길게 드래그 한다 " : "6. Select and drag the image of the note paper";
        ID_HELP_W_6_2 =  (App.gIndexLanguge == App.KOR) ? "6.일별리스트 그림의 이미지를 선택하여 길게 드래그 한다" : "6. Select and drag the image of the daily list";

        ID_HELP_W_7_1 =  (App.gIndexLanguge == App.KOR) ? "7.설정화면에서 메모를 선택 또는 입력 한다" : "7. Select or enter memo on setting screen";
        ID_HELP_W_7_2 =  (App.gIndexLanguge == App.KOR) ? "7.위젯 사이즈를 조절한다" : "7. Adjust the widget size";

        ID_HELP_W_8_1 =  (App.gIndexLanguge == App.KOR) ? "8.위젯 사이즈를 조절한다" : "8. Adjust the widget size";

        // Built last because it copies the references ID_SUN to ID_SAT hold just above. Built any
        // earlier, it would hold nulls on the first call, or the previous language's words after a
        // language change. Index 0 is Sunday, the same order getReapeatString uses, where bit 0x1
        // is Sunday.
        arrWeek = new String[]{ID_SUN,ID_MON,ID_TUE,ID_WED,ID_THU,ID_FRI,ID_SAT};
    }

	/**
	 * Returns the unit labels for one of four time layouts. Mode 0 gives three labels (hour,
	 * minute, second), 1 gives hour and minute, 2 minute and second, and 3 minute alone. A new
	 * array is made on every call, so a caller may change its copy without affecting anyone else.
	 */
	public static String[] getTImeGubun(int mode)
	{
		// Stays null unless one of the four cases assigns it, because the switch has no default
		// branch.
		String[] list = null;

		switch(mode)
		{
			case 0: // 시간분초
			{
				if(App.gIndexLanguge == App.KOR) list = new String[]{"시","분","초"};
				else list = new String[]{"hour","min","sec"};

				break;
			}

			case 1: // 시간분
			{
				if(App.gIndexLanguge == App.KOR) list = new String[]{"시","분"};
				else list = new String[]{"hour","min"};

				break;
			}

			case 2: // 분초
			{
				if(App.gIndexLanguge == App.KOR) list = new String[]{"분","초"};
				else list = new String[]{"min","sec"};

				break;
			}

			case 3: // 분
			{
				if(App.gIndexLanguge == App.KOR) list = new String[]{"분"};
				else list = new String[]{"min"};

				break;
			}

		}

		// For any mode outside 0 to 3 this returns null, so callers must pass a valid mode or
		// check the result before indexing it.
		return list;
	}

	/**
	 * The names are English whatever the language, and the abbreviations are mixed: 3 gives
	 * "March" while 2 gives "Feb".
	 */
	public static String getMonth(int position)
	{ // 1..12, anything else gives an empty string
		switch(position)
		{
			case 1: return "Jan";
			case 2: return "Feb";
			case 3: return "March";
			case 4: return "April";
			case 5: return "May";
			case 6: return "June";
			case 7: return "July";
			case 8: return "Aug";
			case 9: return "Sep";
			case 10: return "Oct";
			case 11: return "Nov";
			case 12: return "Dec";
		}

		return "";
	}

	/**
	 * Turns a stored repeat code into display text. Nine values are exact codes matched by the
	 * switch, each a single bit from 128 up to 65536; 2048 is not one of them. Any other value is
	 * read as a weekday mask, bits 0x1 (Sunday) through 0x40 (Saturday), and becomes the selected
	 * day names joined by single spaces. The text comes from the static labels, so init() must run
	 * first: before that, matched codes return null and 65536 throws NullPointerException on
	 * replace.
	 */
	public static String getReapeatString(int value)
	{
		// Starts as the no-repeat label. A matched code replaces it, and the default branch clears
		// it for any value of 0 or more.
		String string = CSStr.ID_NOTHING_R;

		switch(value)
		{
			case 256: string = CSStr.ID_EVERY_WEEK; break;
			case 512: string = CSStr.ID_EVERY_MONTH; break;
			case 1024: string = CSStr.ID_EVERY_YEAR; break;
			case 4096: string = CSStr.ID_EVERY_MONTH_2; break;
			case 8192: string = CSStr.ID_EVERY_MONTH_3; break;
			case 16384: string = CSStr.ID_EVERY_YEAR_L; break;
			case 32768: string = CSStr.ID_EVERY_WEEK_2; break;
			// Only this label carries a newline, so only this case needs the replace. The result
			// is the one-line form of the month-end label.
			case 65536: string = CSStr.ID_EVERY_MONTH_L.replace("\n", ""); break;
			// 128 sits just above the weekday bits 0x1 to 0x40, so exactly 128 means every day. A
			// value that combines 128 with day bits does not match here and falls to the default
			// branch, where bit 0x80 is ignored: 129 yields only Sunday's name.
			case 128: string = CSStr.ID_EVERY_DAY; break;

			default: // 반복에 선택한 주 표시
			{
				// A value with no weekday bits, such as 0 or 2048, ends here as an empty string
				// rather than the no-repeat label.
				if(value >= 0) string = "";

				// Sunday is appended without a separator because it is checked first. Each later
				// day adds a space only when the string already has content. Example: 0x22 (34)
				// sets the Monday and Friday bits and yields "mon fri" in English or "월 금" in
				// Korean, and 0x41 yields "sun sat".
				if((value & 0x1) > 0) string += CSStr.ID_SUN;
				if((value & 0x2) > 0) { if(string.length() > 0) string += " "; string += CSStr.ID_MON; }
				if((value & 0x4) > 0) { if(string.length() > 0) string += " "; string += CSStr.ID_TUE; }
				if((value & 0x8) > 0) { if(string.length() > 0) string += " "; string += CSStr.ID_WED; }
				if((value & 0x10) > 0) { if(string.length() > 0) string += " "; string += CSStr.ID_THU; }
				if((value & 0x20) > 0) { if(string.length() > 0) string += " "; string += CSStr.ID_FRI; }
				if((value & 0x40) > 0) { if(string.length() > 0) string += " "; string += CSStr.ID_SAT; }

				break;
			}
		}

		return string;
	}


	/**
	 * Returns the message text for a numeric id. It starts from BRStr.get(strId), and only when
	 * that text's length equals App.KOR does it look the id up here: 585, 586, 699 and 700 in an
	 * if-chain, 500 to 581 (but not 510) in the outer switch, and 591 to 616 in the inner one. An
	 * id with no case, such as 510 or 582, returns the BRStr text unchanged. The language is read
	 * on every call, so the result follows the current index rather than the one in effect at
	 * init(). As a static method this hides BRStr.get, so callers that name BRStr directly never
	 * reach these texts.
	 */
	public static String get(int strId)
	{
		String str = BRStr.get(strId);

		if(str.length() == App.KOR)
		{
			// ID_MSG85. The language test writes App.KOR first, the reverse of init(), but it is
			// the same equality.
			if(strId == 585)
			{
				if(App.KOR == App.gIndexLanguge)	str =  "만약 다운로드 받으신 백업파일이 있으시면 Download 폴더 안에 백업파일이 있어야 자동검색 할 수 있습니다. 파일위치를 확인해 주시고 문의 사항이 있으시면 이메일로 문의 주시기 바랍니다. 감사합니다.";
				else	str = "If there is a downloaded backup file, the file must be in the 'Download' folder for automatic search. Please check the file location. If you have any questions, contact us by e-mail please. Thank you.";
			}
			else if(strId == 586)
			{
				if(App.KOR == App.gIndexLanguge)	str = "백업파일은 srt 파일로 저장 됩니다. srt파일은 자막파일로 활용되는 확장자 입니다. 자막파일은 아니오니 혼동되지 않도록 주의 부탁 드립니다. \n\n기타 문의사항은 구글플레이의 댓글이나 메일로 문의 부탁 드립니다.";
				else	str = "Backup file is saved as srt file. srt file is an extension used as a subtitle file. It is not a subtitle file, so please be careful not to be confused.\n\nFor other inquiries, please contact us via Google Play comments or e-mail.";
			}
			else if(strId == 699)
			{
				// ID_MSG199, a step-by-step backup and restore guide. Line breaks are embedded in
				// the literal so that it displays as separate steps.
				if(App.KOR == App.gIndexLanguge)	str = "1. 백업하기\n백업파일을 자신의 폰에 또는 이메일로 보내기 합니다.\n\n2. 새폰에 백업파일 저장\n저장한 백업파일을 새로 교체할 폰에 저장합니다.\n원하는곳 아무데나 저장하면 됩니다.\n\n3. 새폰에 꼼꼼달력메모 어플 설치\n\n4. 복원하기\n복원 메뉴를 선택해 자동검색을 하거나 파일 위치를 선택 합니다.\n검색을 마친 후 백업 파일을 선택 후 복원 버튼 선택\n\n5. 재시작 후 어플 사용\n\n※주기적으로 자동적으로 아래 경로로 백업 파일은 저장 됩니다\nroot\\CalendarMemo\\backup_ggcal_auto.gye\n\n※문제가 발생시 아래 이메일로 문의 주세요 문의시 어플명을 꼭 적어주세요\nsupport@calendar-memo.example\n";
				else	str = "1. Backing Up\nSend the backup file to your phone or email.\n\n2. Save the backup file to your new phone\nSave the saved backup file to the new phone to be replaced.\nYou can save it anywhere you want.\n\n3. calendar application installation\n\n4. Restore\nSelect the Restore menu to auto-detect or select a file location.\nAfter the search is finished, select the backup file and then select the Restore button\n\n5. Use the app after restart\n\n※ The backup file is automatically saved in the following path periodically\nroot \\ CalendarMemo \\ backup_ggcal_auto.gye\n\n※ If you have a problem, please contact us by email below.\nsupport@calendar-memo.example";
			}
			else if(strId == 700)
			{
				// ID_MSG200, the terms of service. Only the Korean branch holds text; any other
				// language gets an empty string.
				if(App.KOR == App.gIndexLanguge)	str = "\n   제1장 총칙\n \n\n제1조 (목적) 이 약관은 Orchard Soft(이하 “회사”라 합니다)가 모바일 기기를 통해 제공하는 애플리케이션 서비스 및 이에 부수하는 웹사이트, 기타 서비스(이하 “서비스”라 합니다)의 이용에 대한 회사와 서비스 이용자의 권리ㆍ의무 및 책임사항, 기타 필요한 사항을 규정함을 목적으로 합니다.\n\n \n\n제2조 (용어의 정의) ① 이 약관에서 사용하는 용어의 정의는 다음과 같습니다.\n\n 1. “회사”라 함은 모바일 기기를 통하여 서비스를 제공하는 사업자를 의미합니다.\n\n 2. “사용자”이란 이 약관에 따라 이용계약을 체결하고, 회사가 제공하는 서비스를 이용하는 자를 의미합니다.\n\n 3. “모바일 기기”란 콘텐츠를 다운로드 받거나 설치하여 사용할 수 있는 기기로서, 휴대폰, 스마트폰, 휴대정보단말기(PDA), 태블릿 등을 의미합니다. \n\n 4. “콘텐츠”란 모바일 기기로 이용할 수 있도록 회사가 서비스 제공과 관련하여 디지털 방식으로 제작한 유료 또는 무료의 내용물 일체(애플리케이션 등)를 의미합니다. \n\n 5. “애플리케이션”이란 회사가 제공하는 서비스를 이용하기 위하여 모바일 기기를 통해 다운로드 받거나 설치하여 사용하는 프로그램 일체를 의미합니다.\n\n② 이 약관에서 사용하는 용어의 정의는 본 조 제1항에서 정하는 것을 제외하고는 관계 법령 및 서비스별 정책에서 정하는 바에 의하며, 이에 정하지 아니한 것은 일반적인 상 관례에 따릅니다.\n\n \n\n제3조 (약관의 효력 및 변경) ① 회사는 이 약관의 내용을 사용자가 알 수 있도록 애플리케이션 내 또는 그 연결화면에 게시합니다. 이 경우 이 약관의 내용 중 서비스 중단, 청약철회, 환급, 계약 해제?해지, 회사의 면책사항 등과 같은 중요한 내용은 굵은 글씨, 색채, 부호 등으로 명확하게 표시하거나 별도의 연결화면 등을 통하여 사용자가 알아보기 쉽게 처리합니다.\n\n② 회사가 약관을 개정할 경우에는 적용일자 및 개정내용, 개정사유 등을 명시하여 최소한 그 적용일 7일 이전부터 애플리케이션 내 또는 그 연결화면에 게시하여 사용자에게 공지합니다. 다만, 변경된 내용이 사용자에게 불리하거나 중대한 사항의 변경인 경우에는 그 적용일 30일 이전까지 본문과 같은 방법으로 공지하고 제15조의 방법으로 사용자에게 통지합니다. \n\n③ 회사는 「전자상거래 등에서의 소비자보호에 관한 법률」, 「약관의 규제에 관한 법률」, 「게임산업진흥에 관한 법률」, 「정보통신망이용촉진 및 정보보호 등에 관한 법률」, 「콘텐츠산업진흥법」 등 관련 법령에 위배하지 않는 범위에서 이 약관을 개정할 수 있습니다.\n\n \n\n제4조 (약관 외 준칙) 이 약관에서 정하지 아니한 사항과 이 약관의 해석에 관하여는 「전자상거래 등에서의 소비자보호에 관한 법률」,「약관의 규제에 관한 법률」,「게임산업진흥에 관한 법률」,「정보통신망이용촉진 및 정보보호 등에 관한 법률」,「콘텐츠산업진흥법」 등 관련 법령 또는 상 관례에 따릅니다.\n\n \n\n제5조 (운영정책) ① 약관을 적용하기 위하여 필요한 사항과 약관에서 구체적 범위를 정하여 위임한 사항을 애플리케이션 운영정책(이하 “운영정책”이라 합니다)으로 정할 수 있습니다. \n\n② 회사는 운영정책의 내용을 사용자가 알 수 있도록 애플리케이션 내 또는 그 연결화면에 게시합니다. \n\n③ 운영정책을 개정하는 경우에는 제3조 제2항의 절차에 따릅니다. 다만, 운영정책 개정내용이 다음 각 호의 어느 하나에 해당하는 경우에는 제2항의 방법으로 사전에 공지합니다. \n\n 1. 약관에서 구체적으로 범위를 정하여 위임한 사항을 개정하는 경우 \n\n 2. 사용자의 권리·의무와 관련 없는 사항을 개정하는 경우 \n\n 3. 운영정책의 내용이 약관에서 정한 내용과 근본적으로 다르지 않고 사용자가 예측할 수 있는 범위 내에서 운영정책을 개정하는 경우\n\n \n\n   제2장 개인정보 관리\n\n \n\n제6조 (개인정보의 보호 및 사용) ① 회사는 관련 법령이 정하는 바에 따라 사용자의 개인정보를 보호하기 위해 노력하며, 개인정보의 보호 및 사용에 대해서는 관련 법령 및 회사의 개인정보처리방침에 따릅니다. 다만, 회사가 제공하는 서비스 이외의 링크된 서비스에서는 회사의 개인정보처리방침이 적용되지 않습니다.\n\n② 회사는 관련 법령에 의해 관련 국가기관 등의 요청이 있는 경우를 제외하고는 사용자의 개인정보를 본인의 동의 없이 타인에게 제공하지 않습니다.\n\n③ 회사는 사용자의 귀책사유로 개인정보가 유출되어 발생한 피해에 대하여 책임을 지지 않습니다.\n\n \n\n   제3장 이용계약 당사자의 의무\n\n \n\n제7조 (회사의 의무) ① 회사는 관련 법령, 이 약관에서 정하는 권리의 행사 및 의무의 이행을 신의에 따라 성실하게 준수합니다.\n\n② 회사는 사용자가 안전하게 서비스를 이용할 수 있도록 개인정보보호를 위해 보안시스템을 갖추어야 하며 개인정보처리방침을 공시하고 준수합니다. 회사는 이 약관 및 개인정보처리방침에서 정한 경우를 제외하고는 사용자의 개인정보가 제3자에게 공개 또는 제공되지 않도록 합니다. \n\n③ 회사는 계속적이고 안정적인 서비스의 제공을 위하여 서비스 개선을 하던 중 설비에 장애가 생기거나 데이터 등이 멸실?훼손된 때에는 천재지변, 비상사태, 현재의 기술로는 해결이 불가능한 장애나 결함 등 부득이한 사유가 없는 한 지체 없이 이를 수리 또는 복구하도록 최선의 노력을 다합니다.\n\n \n\n제8조 (사용자의 의무) ① 사용자는 회사에서 제공하는 서비스의 이용과 관련하여 다음 각 호에 해당하는 행위를 해서는 안 됩니다.\n\n 1. 회사가 제공하지 않는 서비스나 비정상적인 방법을 통해 사이버 자산(아이템 등)을 취득하여 이용하는 행위\n\n 2. 회사의 직원이나 운영자를 가장하거나 타인의 명의를 도용하여 글을 게시하거나 메일을 발송하는 행위, 타인으로 가장하거나 타인과의 관계를 허위로 명시하는 행위\n\n 3. 다른 사용자의 개인정보를 무단으로 수집?저장?게시 또는 유포하는 행위\n\n 4. 도박 등 사행 행위를 하거나 유도하는 행위, 음란?저속한 정보를 교류?게재하거나 음란 사이트를 연결(링크)하는 행위, 수치심?혐오감 또는 공포심을 일으키는 말?소리?글?그림?사진 또는 영상을 타인에게 전송 또는 유포하는 행위 등 서비스를 불건전하게 이용하는 행위\n\n 5. 서비스를 무단으로 영리, 영업, 광고, 홍보, 정치 활동, 선거운동 등 본래의 용도 이외의 용도로 이용하는 행위\n\n 6. 회사의 서비스를 이용하여 얻은 정보를 무단으로 복제?유통?조장하거나 상업적으로 이용하는 행위, 알려지거나 알려지지 않은 버그를 악용하여 서비스를 이용하는 행위\n\n 7. 타인을 기망하여 이득을 취하는 행위, 회사의 서비스의 이용과 관련하여 타인에게 피해를 입히는 행위\n\n 8. 회사나 타인의 지적재산권 또는 초상권을 침해하는 행위, 타인의 명예를 훼손하거나 손해를 가하는 행위\n\n 9. 법령에 의하여 전송 또는 게시가 금지된 정보(컴퓨터 프로그램)나 컴퓨터 소프트웨어?하드웨어 또는 전기통신장비의 정상적인 작동을 방해?파괴할 목적으로 고안된 바이러스?컴퓨터 코드?파일?프로그램 등을 고의로 전송?게시?유포 또는 사용하는 행위\n\n 10. 회사로부터 특별한 권리를 부여받지 않고 애플리케이션을 변경하거나, 애플리케이션에 다른 프로그램을 추가?삽입하거나, 서버를 해킹?역설계하거나, 소스 코드나 애플리케이션 데이터를 유출?변경하거나, 별도의 서버를 구축하거나, 웹사이트의 일부분을 임의로 변경?도용하여 회사를 사칭하는 행위\n\n 11. 그 밖에 관련 법령에 위반되거나 선량한 풍속 기타 사회통념에 반하는 행위 \n\n② 모바일 기기에 관한 관리 책임은 사용자에게 있으며, 이를 타인이 이용하도록 하게 하여서는 안 됩니다. 모바일 기기의 관리 부실이나 타인에게 이용을 승낙함으로 인해 발생하는 손해에 대해서 회사는 책임을 지지 않습니다. \n\n③ 사용자의 부주의로 인하여 발생하는 손해에 대해 회사는 책임지지 않습니다\n\n  \n\n   제4장 서비스 이용 및 이용제한\n\n \n\n제9조 (서비스의 제공) ① 회사는 사용자에게 즉시 서비스를 이용할 수 있도록 합니다. 다만, 일부 서비스의 경우 회사의 필요에 따라 지정된 일자부터 서비스를 개시할 수 있습니다.\n\n② 회사가 제공하는 모든 어플리케이션은 사용자가 회원가입이나 개인정보 등록 없이 바로 서비스를 이용할 수 있습니다.\n\n③ 회사는 사용자에게 애플리케이션을 제공할 때 이 약관에 정하고 있는 서비스를 포함하여 기타 부가적인 서비스를 함께 제공할 수 있습니다.\n\n④ 회사는 서비스를 제공하지 못할 사유가 발생 시 서비스 제공을 제한 할 수 있습니다.\n\n  \n\n제10조 (서비스의 이용) ① 회사는 모바일 기기를 위한 전용 애플리케이션 또는 네트워크를 이용하여 서비스를 제공합니다. 사용자는 애플리케이션을 다운로드하여 설치하거나 네트워크를 이용하여 무료 또는 유료로 서비스를 이용할 수 있습니다.\n\n② 다운로드하여 설치한 애플리케이션 또는 네트워크를 통해 이용하는 서비스의 경우에는 모바일 기기 또는 이동통신사의 특성에 맞도록 제공됩니다. 모바일 기기의 변경?번호 변경 또는 해외 로밍의 경우에는 콘텐츠의 전부 또는 일부의 이용이 불가능할 수 있으며, 이 경우 회사는 책임을 지지 않습니다.\n\n③ 다운로드하여 설치한 애플리케이션 또는 네트워크를 통해 이용하는 서비스의 경우에는 백그라운드 작업이 진행될 수 있습니다. 이 경우 모바일 기기 또는 이동통신사의 특성에 맞도록 추가요금이 발생할 수 있으며 이와 관련하여 회사는 책임을 지지 않습니다.\n\n \n\n제11조 (광고의 제공) ① 회사는 서비스의 운영과 관련하여 애플리케이션 내에 광고를 게재할 수 있습니다.\n\n② 회사가 제공하는 서비스 중의 배너 또는 링크 등을 통해 타인이 제공하는 광고나 서비스에 연결될 수 있습니다. \n\n③ 제2항에 따라 타인이 제공하는 광고나 서비스에 연결될 경우 해당 영역에서 제공하는 서비스는 회사의 서비스 영역이 아니므로 회사가 신뢰성, 안정성 등을 보장하지 않으며, 그로 인한 사용자의 손해에 대하여도 회사는 책임을 지지 않습니다. 다만, 회사가 고의 또는 중과실로 손해의 발생을 용이하게 하거나 손해 방지를 위한 조치를 취하지 아니한 경우에는 그렇지 아니합니다.\n\n \n\n제12조 (저작권 등의 귀속) ① 회사가 제작한 애플리케이션 내의 콘텐츠에 대한 저작권과 기타 지적재산권은 회사에 귀속합니다.\n\n② 사용자는 회사가 제공하는 애플리케이션을 이용하여 얻은 정보 중에서 회사 또는 제공업체에 지적재산권이 귀속된 정보를 회사 또는 제공업체의 사전 동의 없이 복제?전송 등의 방법(편집, 공표, 공연, 배포, 방송, 2차적 저작물 작성 등을 포함합니다. 이하 같습니다)에 의하여 영리 목적으로 이용하거나 타인에게 이용하게 하여서는 안 됩니다.\n\n③ 애플리케이션 내에서 보여지지 않고 애플리케이션과 일체화되지 않은 사용자의 이용자 콘텐츠(예컨대, 일반게시판 등에서의 게시물)에 대하여 회사는 사용자의 명시적인 동의가 없이 이용하지 않으며, 사용자는 언제든지 이러한 이용자 콘텐츠를 삭제할 수 있습니다.\n\n④ 회사는 사용자가 게시하거나 등록하는 서비스 내의 게시물에 대해 제8조 제1항에 따른 금지행위에 해당된다고 판단되는 경우에는 사전 통지 없이 이를 삭제 또는 이동하거나 그 등록을 거절할 수 있습니다. \n\n⑤ 회사가 운영하는 게시판 등에 게시된 정보로 인하여 법률상 이익이 침해된 사용자는 회사에 해당 정보의 삭제 또는 반박 내용의 게재를 요청할 수 있습니다. 이 경우 회사는 신속하게 필요한 조치를 취하고 이를 신청인에게 통지합니다.\n\n⑥ 이 조는 회사가 애플리케이션을 운영하는 동안 유효하며, 사용자 탈퇴 후에도 지속적으로 적용됩니다.\n\n \n\n   제5장 손해배상 및 면책조항 등\n\n \n\n제13조 (손해배상) ① 회사 또는 사용자는 본 약관을 위반하여 상대방에게 손해를 입힌 경우에는 그 손해를 배상할 책임이 있습니다. 다만, 고의 또는 과실이 없는 경우에는 그렇지 아니 합니다\n\n② 회사가 개별서비스 제공자와 제휴 계약을 맺고 사용자에게 개별서비스를 제공하는 경우에 사용자가 이 개별서비스 이용약관에 동의를 한 뒤 개별서비스 제공자의 고의 또는 과실로 인해 사용자에게 손해가 발생한 경우에 그 손해에 대해서는 개별서비스 제공자가 책임을 집니다.\n\n \n\n제14조 (회사의 면책) ① 회사는 천재지변 또는 이에 준하는 불가항력으로 인하여 서비스를 제공할 수 없는 경우에는 서비스 제공에 관하여 책임을 지지 않습니다.\n\n② 회사는 서비스용 설비의 보수, 교체, 정기점검, 공사 등 기타 이에 준하는 사유로 발생한 손해에 대하여 책임을 지지 않습니다. 다만, 회사의 고의 또는 과실에 의한 경우에는 그렇지 아니합니다.\n\n③ 회사는 사용자의 고의 또는 과실로 인한 서비스 이용의 장애에 대하여는 책임을 지지 않습니다. 다만, 사용자에게 부득이하거나 정당한 사유가 있는 경우에는 그렇지 아니합니다.\n\n④ 사용자가 서비스와 관련하여 게재한 정보나 자료 등의 신뢰성, 정확성 등에 대하여 회사는 고의 또는 중대한 과실이 없는 한 책임을 지지 않습니다.\n\n⑤ 회사는 사용자가 다른 사용자 또는 타인과 서비스를 매개로 발생한 거래나 분쟁에 대해 개입할 의무가 없으며, 이로 인한 손해에 대해 책임을 지지 않습니다.\n\n⑥ 회사는 무료로 제공되는 서비스 이용과 관련하여 사용자에게 발생한 손해에 대해서는 책임을 지지 않습니다. 그러나 회사의 고의 또는 중과실에 의한 경우에는 그렇지 아니합니다.\n\n⑦ 회사는 사용자가 서비스를 이용하여 기대하는 이익을 얻지 못하거나 상실한 것에 대하여 책임을 지지 않습니다.\n\n⑧ 회사는 사용자가 모바일 기기 비밀번호, 오픈마켓 사업자가 제공하는 비밀번호 등을 관리하지 않아 발생하는 제3자 결제에 대해 책임을 지지 않습니다. 다만, 회사의 고의 또는 과실에 의한 경우에는 그렇지 아니합니다.\n\n⑨ 사용자가 모바일 기기의 변경, 모바일 기기의 번호 변경, 운영체제(OS) 버전의 변경 및 수정, 해외 로밍, 통신사 변경, 운영체제(OS)와 시스템 충돌로 인한 오류 등으로 인해 콘텐츠 전부나 일부의 기능을 이용할 수 없는 경우 회사는 이에 대해 책임을 지지 않습니다. 다만, 회사의 고의 또는 과실에 의한 경우에는 그렇지 아니합니다.\n\n⑩ 사용자가 회사가 제공하는 콘텐츠를 삭제한 경우 회사는 이에 대해 책임을 지지 않습니다. 다만, 회사의 고의 또는 과실에 의한 경우에는 그렇지 아니합니다.\n\n \n\n제15조 (사용자에 대한 통지) 회사는 사용자에게 통지를 하는 경우 7일 이상 애플리케이션 내에 게시하거나 팝업화면 등을 제시할 수 있습니다.\n\n \n\n제16조 (재판권 및 준거법) 이 약관은 대한민국 법률에 따라 규율 되고 해석됩니다. 회사와 사용자 간에 발생한 분쟁으로 소송이 제기되는 경우에는 법령에 정한 절차에 따른 법원을 관할 법원으로 합니다.\n\n";
				else	str = "";
			}
			else
			{
				// Handles 500 to 581. 510 has no case here, so it and ids 582 to 590 go on to the
				// inner switch, which does not list them either, and they keep the BRStr text.
				switch (strId) {
					// Case labels are literal numbers. Case 500 is ID_MSG10 and case n is ID_MSG(n
					// - 500), so 512 is ID_MSG12 and 581 is ID_MSG81. Nothing ties the two
					// together in code, so a new message needs a matching constant and case.
					case 500:
						if (App.KOR == App.gIndexLanguge)	str = "변경사항이 저장 되었습니다.";
						else str = "Your changes have been saved.";
						break;
					// Case 501 (ID_MSG1) is the exit prompt shown after one back-key press; 502 is
					// the exit confirmation.
					case 501:
						if (App.KOR == App.gIndexLanguge)	str = "Back key를 한번 더 누르면 어플이 종료 합니다.";
						else str = "Back key Press once more to exit.";
						break;
					case 502:
						if (App.KOR == App.gIndexLanguge)	str = "종료 하시겠습니까?";
						else str = "Would you like to exit?";
						break;
					case 503:
						if (App.KOR == App.gIndexLanguge)	str = "설정에서 다시 변경 하실 수 있습니다.";
						else str = "You can change from settings again.";
						break;
					case 504:
						if (App.KOR == App.gIndexLanguge)	str = "삭제 하시겠습니까?";
						else str = "Would you like to delete?";
						break;
					case 505:
						if (App.KOR == App.gIndexLanguge)	str = "변경사항이 적용 되었습니다.";
						else str = "Apply your changes.";
						break;
					case 506:
						if (App.KOR == App.gIndexLanguge)	str = "더 이상 삭제 할 수 없습니다.";
						else str = "You can not delete anymore.";
						break;
					case 507:
						if (App.KOR == App.gIndexLanguge)	str = "글자를 입력 하세요.";
						else str = "Please enter the text.";
						break;
					case 508:
						if (App.KOR == App.gIndexLanguge)	str = "이미 같은 문자가 있습니다.";
						else str = "There are already the same character.";
						break;
					case 509:
						if (App.KOR == App.gIndexLanguge)	str = "완료버튼을 누르면 저장 됩니다.";
						else str = "Press the Done button to be saved.";
						break;
					// Cases 511 to 516 (ID_MSG11 to ID_MSG16) cover the password flow: incomplete
					// input, a wrong password, prompts for the current, new and confirmed
					// password, and the saved notice. The case after 509 is 511, because 510 has
					// no constant.
					case 511:
						if (App.KOR == App.gIndexLanguge)	str = "비밀번호를 모두 입력하세요.";
						else str = "Please enter all password.";
						break;
					case 512:
						if (App.KOR == App.gIndexLanguge)	str = "비밀번호가 틀렸습니다.";
						else str = "Password is incorrect.";
						break;
					case 513:
						if (App.KOR == App.gIndexLanguge)	str = "비밀번호를 입력하세요";
						else str = "Please enter your password.";
						break;
					case 514:
						if (App.KOR == App.gIndexLanguge)	str = "새로운 비밀번호를 입력하세요";
						else str = "Please enter new password";
						break;
					case 515:
						if (App.KOR == App.gIndexLanguge)	str = "새로운 비밀번호를 확인합니다.";
						else str = "Confirm the new password.";
						break;
					case 516:
						if (App.KOR == App.gIndexLanguge)	str = "새 비밀번호가 저장 되었습니다.";
						else str = "A new password has been saved.";
						break;
					case 517:
						if (App.KOR == App.gIndexLanguge)	str = "내용을 입력해주세요";
						else str = "Please enter the content";
						break;
					case 518:
						if (App.KOR == App.gIndexLanguge)	str = "입력창에 글자를 저장 하겠습니까?";
						else str = "Would you like to save the text of input box?";
						break;
					case 519:
						if (App.KOR == App.gIndexLanguge)	str = "삭제 되었습니다.";
						else str = "Deleted";
						break;
					case 520:
						if (App.KOR == App.gIndexLanguge)	str = "이미지 가져오기 실패하였습니다.";
						else str = "Failed to import the image.";
						break;
					// Cases 520 to 522 report image import failures and ask before replacing an
					// existing image.
					case 521:
						if (App.KOR == App.gIndexLanguge)	str = "해당 경로에 이미지 가져오기 실패하였습니다.";
						else str = "Failed to import the image in the following path.";
						break;
					case 522:
						if (App.KOR == App.gIndexLanguge)	str = "이미지가 존재합니다. 바꾸시겠습니까?";
						else str = "The image is there. Would you like to change?";
						break;
					case 523:
						if (App.KOR == App.gIndexLanguge)	str = "입력된 텍스트가 없습니다.";
						else str = "There is no text.";
						break;
					// Case 524 (ID_MSG24) is shown when the backup search finds nothing. Its text
					// says that confirming moves to file selection, so the screen that shows it is
					// expected to do that.
					case 524:
						if (App.KOR == App.gIndexLanguge)	str = "백업파일 검색 결과가 없습니다. \n다운로드나 다른 곳에서 파일을 복사하셨으면 직접파일을 선택해 주세요. \n\n '확인'을 누르시면 파일선택화면으로 이동합니다.";
						else str = "There are no backup file search results. If you downloaded or copied the file from somewhere else, please select the file yourself. \n\n Click 'Confirm' to move to the selection screen.";
						break;
					case 525:
						if (App.KOR == App.gIndexLanguge)	str = "이미지가 없습니다.";
						else str = "There is no image.";
						break;
					// Case 526 ends with a newline so that the caller can append the saved path on
					// the next line.
					case 526:
						if (App.KOR == App.gIndexLanguge)	str = "아래 경로에 저장 되었습니다. \n";
						else str = "Has been saved to the path below. \n";
						break;
					case 527:
						if (App.KOR == App.gIndexLanguge)	str = "알수 없는 오류로 작업 실패 하였습니다.";
						else str = "Working with an unknown error failed.";
						break;
					// Case 528 (ID_MSG28) reads ID_APPNAME at call time. If init() has not run,
					// the Korean text begins with "null". The English branch does not use the
					// field.
					case 528:
						if (App.KOR == App.gIndexLanguge)	str = ID_APPNAME + "를 사용해 주셔서 감사합니다.\n리뷰를 남겨 주시겠습니까? \n리뷰 한마디는 큰 힘이 됩니다^^";
						else str = "Thank you for using Calendar App. \nWould you write a review? \nThe review is a great help to me.";
						break;
					case 529:
						if (App.KOR == App.gIndexLanguge)	str = "선택된 파일이 없습니다.";
						else str = "The selected file does not exist.";
						break;
					// Cases 530 and 531 are the restore notices: completion with a restart, and
					// the warning that restoring deletes existing data.
					case 530:
						if (App.KOR == App.gIndexLanguge)	str = "복원이 완료 되었습니다. 재시작합니다.";
						else str = "The restoration was completed. Restart now.";
						break;
					case 531:
						if (App.KOR == App.gIndexLanguge)	str = "선택한 파일로 복원 할까요? 복원 하면 이전 데이터는 지워집니다.";
						else str = "Should restore the selected files? Previous data will be deleted.";
						break;
					case 532:
						if (App.KOR == App.gIndexLanguge)	str = "지원하는 파일 형식이 아닙니다.";
						else str = "The file format is not supported.";
						break;
					// Cases 533, 536 and 547 each say that a restart is needed before a setting
					// applies: text size, theme and holidays.
					case 533:
						if (App.KOR == App.gIndexLanguge)	str = "글자크기를 적용하려면 재시작합니다.";
						else str = "Restart to apply the text size.";
						break;
					case 534:
						if (App.KOR == App.gIndexLanguge)	str = "선택되었습니다.";
						else str = "It has been selected.";
						break;
					case 535:
						if (App.KOR == App.gIndexLanguge)	str = "저장 하시겠습니까?";
						else str = "Do you want to save?";
						break;
					case 536:
						if (App.KOR == App.gIndexLanguge)	str = "테마를 적용하려면 재시작합니다.";
						else str = "Restart to apply the theme.";
						break;
					case 537:
						if (App.KOR == App.gIndexLanguge)	str = "입력한 내용이 있습니다.\n저장하시겠습니까?";
						else str = "You have entered.\nDo you want to save?";
						break;
					case 538:
						if (App.KOR == App.gIndexLanguge)	str = "위젯에서 실행하시면 해당기능을 사용할 수 없습니다.";
						else str = "It will not be able to use this feature in the widget.";
						break;
					case 539:
						if (App.KOR == App.gIndexLanguge)	str = "이젠 꼼꼼하게 달력도 보고 메모도 하고 휴일도 체크하고 위젯으로 스마트하게 달력을 활용해 보아요^^ '꼼꼼달력메모'를 다운 받아보세요 ";
						else str = "Let's take a look at the other carefully calendar, a holiday even though it is possible to check, let's take advantage of the calendar to a smart widget.";
						break;
					// Cases 540 to 542 check a repeat's end date against the current date: equal
					// to it, not later than it, and the reverse wording of the same rule.
					case 540:
						if (App.KOR == App.gIndexLanguge)	str = "끝나는 날짜가 현재 날짜와 같습니다. 다른 날짜로 다시 선택 해 주세요";
						else str = "End date will not be able to use the repeat function as long as the same as the current date.";
						break;
					case 541:
						if (App.KOR == App.gIndexLanguge)	str = "끝나는 날짜를 현재 날짜보다 늦은 날짜로 설정 해 주세요.";
						else str = "Please be the end date is set slower than the current.";
						break;
					case 542:
						if (App.KOR == App.gIndexLanguge)	str = "현재 날짜를 끝나는 날짜보다 빠른 날짜로 설정 해 주세요.";
						else str = "Please set earlier than the end date of the current date.";
						break;
					// Cases 543 and 546 say that a repeat cannot be changed or deleted from a
					// widget. ID_MEMO_REPEAT_W in init() is the note-paper version of the same
					// rule.
					case 543:
						if (App.KOR == App.gIndexLanguge)	str = "위젯에서는 반복기능을 수정 할 수 없습니다.";
						else str = "In the widget, you will not be able to modify the repeat function.";
						break;
					case 544:
						if (App.KOR == App.gIndexLanguge)	str = "반복할 메뉴를 선택 해 주세요.";
						else str = "Please select a menu that you want to repeat.";
						break;
					case 545:
						if (App.KOR == App.gIndexLanguge)	str = "꼼꼼달력메모를 사용해 주셔서 감사합니다.\n리뷰를 남겨 주시겠습니까? \n특히 별5점을 주시면  큰 힘이 됩니다^^\n더욱 발전 되는 앱을 만들겠습니다.";
						else str = "Thank you for using GGOM Calendar. \nWould you write a review? \nReview is a large force review.";
						break;
					case 546:
						if (App.KOR == App.gIndexLanguge)	str = "위젯에서는 반복 스케줄을 삭제 할 수 없습니다.";
						else str = "In the widget, you will not be able to remove the repeat schedule.";
						break;
					case 547:
						if (App.KOR == App.gIndexLanguge)	str = "휴일을 적용하려면 재시작합니다.";
						else str = "Restart to apply the holiday.";
						break;
					case 548:
						if (App.KOR == App.gIndexLanguge)	str = "백업과 복원기능(자동백업), 파일내보내기의 기능을 사용하려면 저장공간 권한이 필요합니다. 확인 버튼을 누르면 설정 화면으로 이동합니다.";
						else str = "To use backup & restore, you need to use a repository. Do you want to set permissions? Press Confirm to go to Settings.";
						break;
					case 549:
						if (App.KOR == App.gIndexLanguge)	str = "알수없는 오류가 발생하였습니다. \n잠시 후에 다시 실행 해보세요. \n계속 발생하면 관리자에게 문의 부탁드립니다.";
						else str = "An unknown error has occurred. Please try again later.";
						break;
					case 550:
						if (App.KOR == App.gIndexLanguge)	str = "확장모드에서는 월변경을 좌우 스와핑으로만 가능 합니다.";
						else str = "In extended mode, you can change the month by swapping left and right.";
						break;
					case 551:
						if (App.KOR == App.gIndexLanguge)	str = "변경사항이 있습니다. 저장하시겠습니까?";
						else str = "You are changes. Do you want to save?";
						break;
					case 552:
						if (App.KOR == App.gIndexLanguge)	str = "종료일을 선택해 주세요";
						else str = "Please select an end date";
						break;
					case 553:
						if (App.KOR == App.gIndexLanguge)	str = "음력반복에서는 기간을 사용할 수 없습니다.";
						else str = "The period cannot be used in lunar repetition.";
						break;
					case 554:
						if (App.KOR == App.gIndexLanguge)	str = "비밀번호가 설정되어 있지 않습니다.";
						else str = "No password has been set.";
						break;
					// Cases 555 and 556 warn before a sort option is applied to all dates. 556
					// says that the manual order cannot be applied to all dates and changes only
					// the current one.
					case 555:
						if (App.KOR == App.gIndexLanguge)	str = "전체 변경을 선택 하셨습니다.\n다른날짜에서 정렬했던 리스트 까지\n모두 선택하신 옵션으로 변경됩니다.\n\n진행하시겠습니까?";
						else str = "You have selected all changes. Even the list sorted on other dates is changed to the selected option. Are you okay with it?";
						break;
					case 556:
						if (App.KOR == App.gIndexLanguge)	str = "전체 변경을 선택 하셨습니다.\n'임의변경'에서 전체가 반영되지 않고\n해당 일자만 변경이 가능합니다.";
						else str = "You have selected all changes. Any changes are not reflected in the whole, only the date can be changed.";
						break;
					case 557:
						if (App.KOR == App.gIndexLanguge)	str = "다른 옵션을 선택 해 주세요.";
						else str = "Please select another option.";
						break;
					case 558:
						if (App.KOR == App.gIndexLanguge)	str = "다크모드로 설정되어 있습니다. 꼼꼼달력메모에서도 색상을 다크테마로 변경하시겠습니까? \n\n지금 변경하지 않으셔도 설정에서 언제라도 변경 하실 수 있습니다";
						else str = "It is set to dark mode. Do you want to set this app to dark mode as well? ";
						break;
					case 559:
						if (App.KOR == App.gIndexLanguge)	str = "선택된 메모가 없습니다.";
						else str = "There is no text.";
						break;
					case 560:
						if (App.KOR == App.gIndexLanguge)	str = "선택된 메모를 파일로 저장 하시겠습니까?";
						else str = "Would you like to export the selected memos?";
						break;
					// Cases 561 to 563 report timetable ordering errors: the lunch or dinner
					// period falls after the last period, or dinner comes before lunch.
					case 561:
						if (App.KOR == App.gIndexLanguge)	str = "점심시간의 전 교시가 끝나는 교시보다 많습니다. ";
						else str = "The entire lunch time is more than the end time.";
						break;
					case 562:
						if (App.KOR == App.gIndexLanguge)	str = "저녁시간의 전 교시가 끝나는 교시보다 많습니다. ";
						else str = "The previous time in the evening is more than the ending time.";
						break;
					case 563:
						if (App.KOR == App.gIndexLanguge)	str = "저녁교시가 점심교시보다 늦어야 합니다.  ";
						else str = "Dinner time must be later than lunch time.";
						break;
					// Case 564 asks to add a subject first; 565 offers to load the data of an
					// existing subject with the same name.
					case 564:
						if (App.KOR == App.gIndexLanguge)	str = "메모나 수업일정을 입력하려면 과목을 추가하여야 합니다.\n과목을 추가 하시겠습니까?";
						else str = "To enter notes or class schedules, you must add subjects.\nWould you like to add a subject?";
						break;
					case 565:
						if (App.KOR == App.gIndexLanguge)	str = "같은 과목명이 존재 합니다. 이전 과목명의 데이터를 불러올까요?";
						else str = "The same subject name exists. Would you like to load previous subject name data?";
						break;
					// Cases 566 to 581 each promote a related app of the same series and, in
					// Korean, invite a download.
					case 566:
						if (App.KOR == App.gIndexLanguge)	str = "이젠 가계부도 스마트하게 관리해보세요^^\n 달력 형태로 한 눈에 수입/지출 현황을 볼 수 있고 위젯으로 바로 입력가능하여 누구나 쉽게 사용 할 수 있어요 \n'꼼꼼가계부'를 다운로드 받으시겠습니까? ";
						else str = "Manage the housekeeping book now to be smart.The income and present condition of disbursement can be seen as the calendar form on one eye.It can be inputted directly with Widget and someone can use easily. \nWould you want to install the 'Days Money Book'?";
						break;
					case 567:
						if (App.KOR == App.gIndexLanguge)	str = "신용,체크카드의 사용 내역 문자를 읽어와 카드의 수입/지출 현황을 한눈에 쉽게 정리하여 보여드립니다.이젠 카드 사용 문자를 꼼꼼카드문자로 관리해 보세요 \n'꼼꼼카드문자'를 다운로드 받으시겠습니까? ";
						else str = "The breakdown of use letters of the credit card and check card has been being read. And the income of the card and present condition of disbursement is easily arranged. Manage the card usage letters with the Kkom twist quad letters now. \nWould you want to install the 'Card SMS Manager'?";
						break;
					case 568:
						if (App.KOR == App.gIndexLanguge)	str = "간단 명료하게 누구나 쉽게 위젯 달력에 메모하여 한 눈에 일정 등을 확인할 수 있어요 ^^ \n'꼼꼼달력메모'를 다운로드 받으시겠습니까? ";
						else str = "You can input simply, and you make a memo on a calendar and you check the days program easily. \nWould you want to install the 'GGom Calendar'?";
						break;
					case 569:
						if (App.KOR == App.gIndexLanguge)	str = "영수증도 스마트하게 관리 해보세요. 영수증을 사진 찍고 바로 저장하여 달력 형태로 보여 줌으로서 영수증을 쉽게 확인할 수 있어요. 저장 시 꼼꼼가계부 데이터와도 연동도 할 수 있어요. \n'꼼꼼영수증'을 다운로드 받으시겠습니까? ";
						else str = "Manage the receipt to be smart. The receipt is a picture taken and it stores directly and shows through the calendar form. The receipt can be easily checked. When storing, it can be interlocked with the Kkokkom housekeeping book data.\nWould you want to install the 'Receipt Manager'?";
						break;
					case 570:
						if (App.KOR == App.gIndexLanguge)	str = "간단한 계산을 쉽게 꼼꼼계산기로 해보세요. 꼼꼼가계부와 연동되어 가계부에서 활용하여 쉽게 계산할 수 있어요^^  \n'꼼꼼계산기를'을 다운로드 받으시겠습니까? ";
						else str = "Please try easily the simple calculation with a calculator. It is interlocked with the Kkomkkom housekeeping book and you utilize in the housekeeping book and you can pay easily. \n Would you want to install the 'Money Calculator'?";
						break;
					case 571:
						if (App.KOR == App.gIndexLanguge)	str = "간단한 꼼꼼달력메모에 디테일한 기능을 추가하여 반복,알람,시간 설정 등 꼼꼼하게 일정을 관리 할 수 있어요. 위젯으로 스마트하게 달력을 활용해 보세요^^ \n'꼼꼼일정관리'를 다운로드 받으시겠습니까?  ";
						else str = "The function which it details in the simple 'GGom calendar' was added. The days program can be carefully managed, the repeat, alarm, time, and etc. use the calendar for Widget to be smart. \nWould you want to install the 'GGom Planner'?";
						break;
					case 572:
						if (App.KOR == App.gIndexLanguge)	str = "이젠 용돈관리도 스마트하게 관리해보세요^^\n 용돈(현금) 관리에 최적화 되었고 달력 형태로 한 눈에 수입/지출 현황을 볼 수 있으며 위젯으로 바로 입력가능하여 누구나 쉽게 사용 할 수 있어요 \n'꼼꼼용돈관리'를 다운로드 받으시겠습니까? ";
						else str = "Manage the pocket money now to be smart.The income and present condition of disbursement can be seen as the calendar form on one eye.It can be inputted directly with Widget and someone can use easily. \nWould you want to install the 'Days Pocket Money'?";
						break;
					case 573:
						if (App.KOR == App.gIndexLanguge)	str = "이제는 사진도 스마트 하게 관리 해 보세요. 사진을 언제 찍었는지 달력형태로 앱 또는 위젯에서 볼 수 있어요. 사진 뿐 아니라 메모와 달력으로도 활용 할 수 있어요^^ \n'꼼꼼갤러리'를 다운로드 받으시겠습니까?  ";
						else str = "Now try to manage your photos smart.You can view them in the app or widget in the form of a calendar or a widget.Not only pictures but also memos and calendars.\nWould you want to install the 'GGom Gallery'?";
						break;
					case 574:
						if (App.KOR == App.gIndexLanguge)	str = "오늘의 기분, 오늘의 일상, 오늘의 날씨 쉽고 간편하게 그리고 꼼꼼하게 일기를 적어 보세요. 일기장의 필수!! '꼼꼼다이어리'를 다운 받아보세요 ";
						else str = "Today's Mood, Today's Daily, Today's Weather Write your diary easily, easily, and meticulously.";
						break;
					case 575:
						if (App.KOR == App.gIndexLanguge)	str = "꼼꼼하게 회원 및 학생들의 출석 관리를 해보세요. 출석 공유도 쉽고 회원 정보도 쉽게 볼 수 있어요. 출석체크 필수 어플!! '꼼꼼출석부'를 다운 받아보세요 ";
						else str = "Be sure to check out the attendance of members and students. It's easy to share your attendance, and you can easily view your membership information.";
						break;
					case 576:
						if (App.KOR == App.gIndexLanguge)	str = "꼼꼼하게 할일,습관들을 관리해 보세요. 매일매일 꼭 필요한 일을 바로바로 알려주고 행동으로 옮길 수 있어요. 할일,습관관리 필수 어플!! '꼼꼼투두'를 다운 받아보세요. ";
						else str = "Manage things that are meticulous and routine. Every day you can tell exactly what you need to do and move it into action.You need to download what you need to do.";
						break;
					case 577:
						if (App.KOR == App.gIndexLanguge)	str = "이젠 꼼꼼하게 메모를 기록하고 위젯으로 스마트하게 메모지를 활용해 보아요^^ '꼼꼼메모지'를 다운 받아보세요 ";
						else str = "Now take a careful note and use the smart notes in the widget. let's take advantage of the notepad to a smart widget.";
						break;
					case 578:
						if (App.KOR == App.gIndexLanguge)	str = "꼼꼼하게 디데이를 관리해 보세요. 쉽게 등록하고 상단바에서 매일매일 확인할 수 있어요. 디데이의 필수 어플!! '꼼꼼디데이'를 다운 받아보세요.";
						else str = "Carefully manage D-Day. It's easy to register and you can check it on the top right every day. You need this app. Download it.";
						break;
					case 579:
						if (App.KOR == App.gIndexLanguge)	str = "매일매일 감사한 일을 생각하며 감사일기를 적어 보세요. 즐거운일 또는 힘든일도 감사로 바뀔때 놀라운 일이 생깁니다. '꼼꼼감사일기'를 다운 받아보세요 ";
						else str = "Write a thanks diary, thinking about your daily gratitude please. Even fun or hard work happens when it turns into gratitude.";
						break;
					case 580:
						if (App.KOR == App.gIndexLanguge)	str = "보기만 하는 시간표가 아니라 숙제,시험기간,진도 등 학교생활을 꼼꼼하게 메모하고 관리해 보세요. '꼼꼼시간표'를 다운 받아보세요";
						else str = "Please memo and manage your school life carefully, such as homework, test period, and progress. Download it.";
						break;
					case 581:
						if (App.KOR == App.gIndexLanguge)	str = "꼼꼼하게 식단관리하며 다이어트에 집중해 보세요. 매일매일 쉽고 편하게 식단의 기록을 볼 수있습니다. 다이어트의 필수 어플!! '꼼꼼다이어트'를 다운 받아보세요 ";
						else str = "Carefully manage your diet and focus on your diet. You can view the record of your diet easily and conveniently every day.";
						break;
					// Ids not matched above reach a second switch, which covers 591 to 616.
					default:
						switch (strId) {
							// Cases 591 to 593 are input checks: at least one period, at least one
							// selection, and an end date later than the start date.
							case 591:
								if (App.KOR == App.gIndexLanguge)	str = "최소 1가지 교시를 추가 하셔야 합니다.";
								else str = "You must add at least one class.";
								break;
							case 592:
								if (App.KOR == App.gIndexLanguge)	str = "최소 1가지는 선택 하셔야 합니다.";
								else str = "You must select at least one.";
								break;
							case 593:
								if (App.KOR == App.gIndexLanguge)	str = "끝나는 날짜를 시작 날짜보다 늦은 날짜로 설정 해주세요.";
								else str = "Please be the end date is set slower than the start date.";
								break;
							case 594:
								if (App.KOR == App.gIndexLanguge)	str = "달력에 시간표를 표시할 수 있습니다. \n메인메뉴의 시간표설정에서 달력 표시를 변경 할수 있습니다.";
								else str = "You can display the timetable on the calendar. You can set the calendar display in Timetable Settings in the main menu.";
								break;
							// Cases 595 and 596 belong to the gratitude diary: the writing prompt,
							// and the refusal to move a date that already has an entry.
							case 595:
								if (App.KOR == App.gIndexLanguge)	str = "오늘 하루, 당신 마음에\n\n스며든 작은 감사 하나를\n\n적어 보세요.";
								else str = "Write down one small gratitude that touched your heart today.";
								break;
							case 596:
								if (App.KOR == App.gIndexLanguge)	str = "해당 날짜에 감사한 내용이 있습니다. 날짜를 변경 할 수 없습니다.";
								else str = "There's something you're grateful for on that date. The date cannot be changed.";
								break;
							case 597:
								// Case 597 and cases 600 to 616 assign the same text whatever the
								// language, unlike the cases that branch on App.KOR.
								str = "죄송합니다.\n본 이벤트는 상품 지급으로 인해\n한국 접속 사용자만 참여하실 수 있습니다. \n";
								break;
							case 598:
								if (App.KOR == App.gIndexLanguge)	str = "카카오톡이 설치되어 있지 않습니다.";
								else str = "KakaoTalk is not installed.";
								break;
							// Case 599 is the challenge rules notice, with embedded line breaks.
							// Its non-Korean branch assigns an empty string.
							case 599:
								if (App.KOR == App.gIndexLanguge)	str = "             ※ 14일 감사일기 챌린지 유의사항 ※\n\n1. 14일 동안 매일 연속으로 감사일기를 작성해야 합니다. \n\n2. 챌린지를 성공하시면 '공유'와 '구글폼작성' 버튼이 나타 납니다. 친구(3명)에게 공유 후 '구글폼작성' 버튼을 눌러 이름,연락처, 공유한 스샷을 입력해주세요.(상품은 3월 9일 이후 부터 지급됩니다.)\n\n3. 챌린지 완료 후 3월 8일까지 구글폼을 작성하셔야 상품을 받으실 수 있습니다.\n\n4. 챌린지 기간에는 당일에만 감사일기를 작성할 수 있으며 다른 날짜에 입력된 감사일기의 수정은 가능 합니다.\n\n5.챌린지 종료 후에는 원래대로 당일 뿐만아니라 다른 날짜에도 감사일기를 자유롭게 작성 할 수 있습니다. \n\n                   챌린지를 시작 하시겠습니까? \n";
								else str = "";
								break;
							case 600:
								// Contains two %s slots, so String.format on it needs two
								// arguments: the first for the start of the period, the second for
								// its end.
								str =
										"14일 감사일기 챌린지가 시작되었어요!\n\n" +
												"%s부터 %s까지,\n" +
												"매일 하루의 ‘작은 감사’를 기록해보세요.\n\n" +
												"당신의 마음에 좋은 변화가 찾아올 거예요\n\n" +
												"성공해서 꼭 선물도 챙겨가세요^^";
								break;
							case 601:
								// Cases 601 to 603 cover a missed day: the challenge has failed,
								// it can continue after an ad, or it can no longer be completed in
								// the time left.
								str =
										"감사일기가 작성하지 않아 \n" +
												"아쉽게도 14일 챌린지에 실패 하였습니다.\n\n" +
												"14일 감사일기 챌린지는 다시 시작할 수 있어요.\n\n" +
												"지금 다시 도전해볼까요?";
								break;
							case 602:
								str =
										"감사일기를 작성하지 않은 날이 있습니다.\n\n" +
												"광고를 시청하시면 빠진 일기를 다시 적을 수 있습니다.\n\n" +
												"광고를 보고 계속 도전하시겠어요?";
								break;
							case 603:
								str =
										"여러 날 감사일기가 작성되지 않아.\n\n" +
												"남은 기간 안에 14일 챌린지를 \n" +
												"완료할 수 없습니다.\n\n" +
												"챌린지를 참여해 주셔서 감사합니다.\n\n" +
												"다음 챌린지에서 다시 도전해 주세요.";
								break;
							case 604:
								str =
										"구글폼 작성 화면으로 이동 합니다. \n\n " +
												"구글폼에 스크린샷 이미지 3장 첨부를 해야하기 때문에 구글 로그인이 필요합니다. \n\n" +
												"지금 작성 하시겠습니까?";
								break;
							case 605:
								str =
										"축하드립니다!!\n\n14일 감사일기 챌린지를 성공적으로 완료하셨습니다.\n\n" +
												"카카오톡으로 친구 3명에게 챌린지 성공을 공유해 주세요.\n\n" +
												"구글폼에 공유한 스샷을 첨부하시면 상품을 수령 하실수 있습니다.\n\n" +
												"작성기한은 3월 8일 자정까지 입니다.\n";
								break;
							case 606:
								// Cases 606 and 607 are share texts, worded for the user to send
								// to friends rather than for display as dialogs.
								str =
										"꼼꼼달력메모에서 감사일기 챌린지에 도전 해봤어요.\n\n14일 동안 하루 한 줄 부담 없이 할 수 있어서 괜찮더라구요\n\n" +
												"같이 해보실래요?\n";
								break;
							case 607:
								str =
										"꼼꼼달력메모에서 감사일기 챌린지에 도전 해봤어요. \n\n감사일기를 적으면서 마음이 따뜻해 졌어요.\n\n감사일기 적으면서 같이 느껴 보시겠어요?\n";
								break;
							case 608:
								// Cases 608, 613 and 614 all confirm before ending the challenge.
								// 613 and 614 add that the form can no longer be filled in once it
								// has ended.
								str =
										"확인을 누르시면 챌린지가 종료됩니다. \n\n "+
												"챌린지를 종료 하시겠습니까?\n";
								break;
							case 609:
								str =
										"구글폼 작성시 이름, 연락를 정확히 입력해 주셔야 상품을 받으실수 있습니다.\n\n" +
												"공유 내용의 스크린샷을 첨부 해야하기 때문에 구글 로그인이 필요합니다.\n\n" +
												"작성기한은 3월8일 입니다.\n\n " +
												"확인을 누르시면 구글폼 작성 화면으로 이동합니다.\n";
								break;
							case 610:
								str = "챌린지 기간 중에는 날짜를 변경 할 수 없습니다.";
								break;
							case 611:
								// Case 611 warns that deleting that day's entry fails the
								// challenge.
								str =
										"해당 날짜의 일기를 삭제 하시면 챌린지에 실패하시게 됩니다.\n\n" +
												"그래도 삭제 하시겠습니까?";
								break;
							case 612:
								str =
										"챌린지를 완료 하셨습니다. \n\n " +
												"친구에게 3회 공유하고\n\n" +
												"구글폼 작성을 완료하세요. \n\n" +
												"작성기한은 3월8일 입니다.\n";
								break;
							case 613:
								str =
										"확인 버튼을 누르시면 챌린지가 종료 됩니다. \n\n " +
												"챌린지가 종료된 후에는 구글폼을 \n작성 할 수 없습니다.\n\n" +
												"다시 한번 확인하시고 확인 버튼을 눌러주세요.\n";
								break;
							case 614:
								str =
										"구글폼을 작성 하셨습니까? \n\n '확인' 버튼을 누르면 챌린지가 종료됩니다. \n\n 챌린지가 종료된 후에는 구글폼을 \n작성 할 수 없습니다.\n\n" +
												"다시 한번 확인하시고 확인 버튼을 눌러주세요.\n";
								break;
							case 615:
								str =
										"오류가 발생하였습니다. \n\n " +
												"잠시 후에 다시 시도 부탁드립니다.\n";
								break;
							case 616:
								str =
										"챌린지를 완료 하셨으나 이벤트 기간이 종료 되어 구글폼 작성을 하실 수 없습니다. \n\n" +
												"챌린지를 참여해 주셔서 감사합니다.\n\n" +
												"다음 챌린지에서 다시 도전해 주세요.\n";
								break;
							// The empty default leaves unmatched ids with the text BRStr.get
							// returned.
							default:
						}
				}
			}
		}
		// Every branch assigns a literal or a concatenation, so str is never null here. It holds
		// either the BRStr text or the replacement chosen above.
		return str;
	}
}
