package com.talbetec.app.common;

import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.common.BRStr;

import java.util.HashMap;

/**
 * Holds the app's UI strings as static fields, chosen between Korean and English by init(). Code
 * that reads any field or array here must run after init(); until then every field declared below
 * is null.
 */
public class CSStr extends  BRStr
{
    /**
     * These fields are only filled by init(). Each call overwrites all of them with the text for
     * the current language.
     */
    public static String ID_0CLASS;
    public static String ID_14CHAL_AGAIN;
    public static String ID_14CHAL_END;
    public static String ID_14CHAL_END_G;
    public static String ID_14CHAL_TITLE;
    public static String ID_1CLASS;
    public static String ID_1MONTHD;
    public static String ID_1MONTHF;
    public static String ID_1YEAR;
    public static String ID_3MONTH;
    public static String ID_6MONTH;
    public static String ID_7DAY;
    public static String ID_ADD;
    public static String ID_ADD_CLASS;
    public static String ID_ADD_DINNER;
    public static String ID_ADD_MEMO_CAL;
    public static String ID_ADD_SUBJECT;
    public static String ID_ADD_TABLE;
    public static String ID_ALL;
    public static String ID_ALL_CATE;
    public static String ID_ALL_DESELECT;
    public static String ID_ALL_SEARCH;
    public static String ID_ALL_SELECT;
    public static String ID_AM;
    public static String ID_APPLY;
    public static String ID_APPNAME;
    public static String ID_APP_AT;
    public static String ID_APP_CD;
    public static String ID_APP_CH;
    public static String ID_APP_CP;
    public static String ID_APP_CS;
    public static String ID_APP_CT;
    public static String ID_APP_DT;
    public static String ID_APP_NP;
    public static String ID_APP_PM;
    public static String ID_APP_RM;
    public static String ID_APP_SC;
    public static String ID_APP_SR;
    public static String ID_APP_TI;
    public static String ID_APP_TN;
    public static String ID_BACK2;
    public static String ID_BACKUP;
    public static String ID_BACKUP2;
    public static String ID_BACKUP_RESTORE;
    public static String ID_BREAKTIME;
    public static String ID_CALENDAR;
    public static String ID_CAL_SPECIAL;
    public static String ID_CANCLE_TERM;
    public static String ID_CATEGORY;
    public static String ID_CATE_BIRTH;
    public static String ID_CATE_ETC;
    public static String ID_CATE_MEET;
    public static String ID_CATE_MEMO;
    public static String ID_CATE_MOIM;
    public static String ID_CATE_PRAYER;
    public static String ID_CHAL_DETAIL;
    public static String ID_CHAL_END;
    public static String ID_CHAL_REGI;
    public static String ID_CHART;
    public static String ID_CHECK_YESTOM;
    public static String ID_CLASS;
    public static String ID_CLASSTIME;
    public static String ID_CLOSE;
    public static String ID_COMMENT;
    public static String ID_COMPLETE;
    public static String ID_CONTENT;
    public static String ID_COPY2;
    public static String ID_COPY_TABLE;
    public static String ID_DAILY_ACSE_DATE;
    public static String ID_DAILY_ACSE_TITLE;
    public static String ID_DAILY_CUST;
    public static String ID_DAILY_DESC_DATE;
    public static String ID_DAILY_DESC_TITLE;
    public static String ID_DAILY_SORT_T1;
    public static String ID_DAILY_SORT_T2;
    public static String ID_DATE;
    public static String ID_DAY;
    public static String ID_DELETE;
    public static String ID_DELETE2;
    public static String ID_DETAIL_VIEW;
    public static String ID_DINERCLASS;
    public static String ID_DINERTIME;
    public static String ID_DIRECT;
    public static String ID_DONTVIEW;
    public static String ID_EDIT;
    public static String ID_EMAIL;
    public static String ID_EMPTY_KEYWORD;
    public static String ID_END;
    public static String ID_END2;
    public static String ID_ENDCLASS;
    public static String ID_ENDDAY;
    public static String ID_ERR_EMAIL_T;
    public static String ID_EVERY_DAY;
    public static String ID_EVERY_MONTH;
    public static String ID_EVERY_MONTH_2;
    public static String ID_EVERY_MONTH_3;
    public static String ID_EVERY_MONTH_L;
    public static String ID_EVERY_MONTH_W;
    public static String ID_EVERY_WEEK;
    public static String ID_EVERY_WEEK_2;
    public static String ID_EVERY_YEAR;
    public static String ID_EVERY_YEAR_L;
    public static String ID_EXPORT;
    public static String ID_EXPORT_MEMO;
    public static String ID_EXPORT_TEXT;
    public static String ID_FREND_LINK;
    public static String ID_FRI;
    public static String ID_FRIDAY;
    public static String ID_GOOGLEFORM;
    public static String ID_HELP;
    public static String ID_HELP_WID_SELECT;
    public static String ID_HELP_W_0;
    public static String ID_HELP_W_1;
    public static String ID_HELP_W_2;
    public static String ID_HELP_W_3;
    public static String ID_HELP_W_4;
    public static String ID_HELP_W_5;
    public static String ID_HELP_W_6;
    public static String ID_HELP_W_6_1;
    public static String ID_HELP_W_6_2;
    public static String ID_HELP_W_7_1;
    public static String ID_HELP_W_7_2;
    public static String ID_HELP_W_8_1;
    public static String ID_START;

    /**
     * Sets every string and lookup array for the language in App.gIndexLanguge. The language is
     * read when each value is assigned, so a later language change has no effect until init() is
     * called again. Most values treat any language other than App.KOR as English.
     */
    public static void init()
    {
        // This call must stay first. Several fields set below, such as ID_SELECT, ID_INPUT and
        // ID_SAVE2, are not declared in this class and are inherited. Running the superclass
        // init() first lets the assignments here replace whatever it left in them.
        BRStr.init();

        // Both language branches must give the same number of entries in the same order. Other
        // arrays are indexed in parallel with these labels.
        if(App.gIndexLanguge == App.KOR)
            gArrTextSizeT = new String[]{"아주작게","작게","보통","크게","아주크게"};
        else
            gArrTextSizeT = new String[]{"Tiny","Small","Normal","large","Huge"};

        // Index 0 is Sunday and index 1 is Monday in both languages, so the stored index is the
        // same whichever language is shown.
        if(App.gIndexLanguge == App.KOR)
            gArrTextStartW = new String[]{"일요일","월요일"};
        else
            gArrTextStartW = new String[]{"Sunday","Monday"};

        // This array pairs with gArrTextSizeT by index, and both hold 5 entries. For example,
        // index 2 pairs "Normal" with 32. Adding or removing a size means changing both arrays
        // together.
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

        // Pairs with gArrContry by position, not by numeric order. For example, index 2 maps
        // "China" to 7022 and index 3 maps "Japan" to 7003. Each language's country list must keep
        // this order for the IDs to stay attached to the right names.
        gArrContryID = new Integer[]{7000,7001,7022,7003,7018,7002,7004,7005,7006,7007,
                7008,7009,7010,7011,7012,7013,7029,7019,7020,7015,
                7030,7031,7014,7016,7017,7021,7023,7024,7025,7026,
                7027,7028};

        // A new map is built on every call. Re-running init() after a language switch therefore
        // replaces the names instead of mixing both languages.
        gHashContry = new HashMap<Integer, String>();
        // The loop is bounded by the ID array, so gArrContry must be at least as long or this
        // throws ArrayIndexOutOfBoundsException. Both arrays hold 32 entries now. If an ID were
        // repeated, only the name of its last occurrence would remain in the map.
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

        ID_APPNAME =  (App.gIndexLanguge == App.KOR) ? "꼼꼼달력메모" : "GGOM Calendar";
        ID_DELETE =  (App.gIndexLanguge == App.KOR) ? "삭제" : "Delete";
        // In Korean this differs from ID_DELETE only by the space between syllables. In English
        // the two are identical. The same pattern holds for ID_INPUT2, ID_SHARE2, ID_COPY2 and
        // ID_MODIFY2.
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
        ID_YEAR =  (App.gIndexLanguge == App.KOR) ? "년" : "Year";
        ID_MONTH =  (App.gIndexLanguge == App.KOR) ? "월" : "month";
        ID_DAY =  (App.gIndexLanguge == App.KOR) ? "일" : "Day";
        ID_LEAP =  (App.gIndexLanguge == App.KOR) ? "윤" : "leap";
        ID_AM =  (App.gIndexLanguge == App.KOR) ? "오전" : "AM";
        ID_PM =  (App.gIndexLanguge == App.KOR) ? "오후" : "PM";
        ID_TODAY =  (App.gIndexLanguge == App.KOR) ? "오늘" : "Today";
        ID_YESTER =  (App.gIndexLanguge == App.KOR) ? "어제" : "Yesterday";
        ID_7DAY =  (App.gIndexLanguge == App.KOR) ? "최근7일" : "Last 7 days";
        ID_1MONTHD =  (App.gIndexLanguge == App.KOR) ? "이번달" : "This month";
        ID_1MONTHF =  (App.gIndexLanguge == App.KOR) ? "지난달" : "Last month";
        ID_3MONTH =  (App.gIndexLanguge == App.KOR) ? "최근3개월" : "Last 3 months";
        ID_6MONTH =  (App.gIndexLanguge == App.KOR) ? "최근6개월" : "Last 6 months";
        ID_1YEAR =  (App.gIndexLanguge == App.KOR) ? "최근1년" : "Last 1 Year";
        ID_START =  (App.gIndexLanguge == App.KOR) ? "시작" : "Start";
        // ID_END reads the same as ID_COMPLETE in both languages. ID_END2 is the separate "End"
        // wording.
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

        // Both branches give the same text, so these two values do not depend on the language.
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

        ID_NOTHING_R =  (App.gIndexLanguge == 0) ? "반복":"Repeat";
        ID_EVERY_DAY =  (App.gIndexLanguge == 0) ? "매일":"every day";
        ID_EVERY_YEAR =  (App.gIndexLanguge == 0) ? "매년":"every year";
        ID_EVERY_YEAR_L =  (App.gIndexLanguge == 0) ? "매년(음)":"every year(lunar)";
        ID_EVERY_MONTH =  (App.gIndexLanguge == 0) ? "매월":"every month";
        // Both variants end in an open parenthesis with nothing closing it. Keep the two languages
        // in step if this is changed.
        ID_EVERY_MONTH_W =  (App.gIndexLanguge == 0) ? "매월(":"every month(";
        // The embedded line break splits this label over two lines in both languages.
        ID_EVERY_MONTH_L =  (App.gIndexLanguge == 0) ? "매월\n(말일)":"every month\n(Last day)";
        ID_EVERY_MONTH_2 =  (App.gIndexLanguge == 0) ? "두달":"every two month";
        ID_EVERY_MONTH_3 =  (App.gIndexLanguge == 0) ? "세달":"every three month";
        ID_EVERY_WEEK =  (App.gIndexLanguge == 0) ? "매주":"every week";
        ID_EVERY_WEEK_2 =  (App.gIndexLanguge == 0) ? "매2주":"every two week";
        ID_POS_ENDDATE =  (App.gIndexLanguge == 0) ? "끝나는 날짜 설정":"Set end date";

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
        ID_NOW_LOAD =  (App.gIndexLanguge == App.KOR) ? "이전 메모 불러오기":"Import previous memo";
        ID_NOW_NEW =  (App.gIndexLanguge == App.KOR) ? "새로운 메모 작성":"Create a new note";
        ID_ADD_MEMO_CAL =  (App.gIndexLanguge == App.KOR) ? "달력에 메모 추가":"add Memo to Calendar";
        ID_MEMO_REPEAT_W =  (App.gIndexLanguge == App.KOR) ? "메모지에서는 반복기능을 변경할 수 없습니다.":"Repeat functions can not be changed on a paper.";
        ID_HELP =  (App.gIndexLanguge == App.KOR) ? "도움말":"Help";

        ID_WIDTET_DAY_COUNT =  (App.gIndexLanguge == App.KOR) ? "일별표시개수":"Daily Count";
        ID_VIEW_FULL =  (App.gIndexLanguge == App.KOR) ? "전체화면으로 보기":"View in full screen";
        ID_CHECK_YESTOM =  (App.gIndexLanguge == App.KOR) ? "어제내일화면표시":"Display Yesterday & Tomorrow";

        ID_HELP_WID_SELECT =  (App.gIndexLanguge == App.KOR) ? "설정방법":"How to set";
        ID_WIDGET_CALENDAR =  (App.gIndexLanguge == App.KOR) ? "달력메모":"Calendar";
        ID_WIDGET_NOTEPAPER =  (App.gIndexLanguge == App.KOR) ? "메모지":"Note paper";
        ID_WIDGET_DAILY =  (App.gIndexLanguge == App.KOR) ? "일별리스트":"Daily list";
        ID_SET_TERM =  (App.gIndexLanguge == App.KOR) ? "기간설정":"Set Period ";
        ID_CANCLE_TERM =  (App.gIndexLanguge == App.KOR) ? "기간취소":"Cancel Period ";
        ID_TERM_START =  (App.gIndexLanguge == App.KOR) ? "시작일 선택":"Select Start";
        ID_TERM_END =  (App.gIndexLanguge == App.KOR) ? "종료일 선택":"Select End";

        ID_TERM_SERVICE =  (App.gIndexLanguge == App.KOR) ? "이용약관":"Term Service";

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



        // Each of these three is a format template with exactly one %s placeholder in both
        // languages. A translation that drops or adds a placeholder changes how many arguments the
        // formatting call needs.
        ID_HOME_LINKED= (App.gIndexLanguge == App.KOR) ?"연속 %s일째":"%s consecutive days";
        ID_HOME_AVRN= (App.gIndexLanguge == App.KOR) ?"하루평균 %s개 감사":"Average %s audits per day";
        ID_HOME_COUNT= (App.gIndexLanguge == App.KOR) ?"총 %s개 감사":"A total of %s audits";
        ID_CHAL_REGI= "챌린지 신청하기";
        ID_CHAL_END= "챌린지 종료하기";
        ID_CHAL_DETAIL= "자세히보기";
        ID_DONTVIEW= (App.gIndexLanguge == App.KOR) ?"다시보지않기":"Never see again";

        ID_14CHAL_TITLE = (App.gIndexLanguge == App.KOR) ?"14일 감사일기 챌린지":"14-Day Gratitude Journal Challenge";

        ID_14CHAL_END =  (App.gIndexLanguge == App.KOR) ? "챌린지 종료" : "Challenge End";
        ID_14CHAL_END_G =  (App.gIndexLanguge == App.KOR) ? "구글폼 작성완료 하여\n챌린지 종료" : "Challenge End";

        ID_14CHAL_AGAIN =  (App.gIndexLanguge == App.KOR) ? "다시시작 해보기" : "Try starting over";

        ID_WATCH_AD =  (App.gIndexLanguge == App.KOR) ? "광고보기" : "Watch ad";
        ID_WATCH_AD_COMP =  (App.gIndexLanguge == App.KOR) ? "금일 광고보기 완료\n바로입력" : "Today's ad viewing complete\nEnter immediately";
        ID_LATER =  (App.gIndexLanguge == App.KOR) ? "나중에" : "later";

        ID_GOOGLEFORM =  (App.gIndexLanguge == App.KOR) ? "구글폼 작성" : "Google form";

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

        ID_HELP_W_0 =  (App.gIndexLanguge == App.KOR) ? "※위젯 추가 방법" : "※How to add Widgets";
        ID_HELP_W_1 =  (App.gIndexLanguge == App.KOR) ? "1.홈버튼을 눌러 홈화면으로 이동" : "1.Press the Home button to go to your home screen";
        // Only the Korean variant carries the extra line after the break. The English text is a
        // single line.
        ID_HELP_W_2 =  (App.gIndexLanguge == App.KOR) ? "2.빈공간이 있는 홈화면으로 이동\n(빈공간이 없으면 빈공간을 추가한다)" : "2.Move to the empty space in Home screen";
        ID_HELP_W_3 =  (App.gIndexLanguge == App.KOR) ? "3.빈공간에 아무곳에나 길게 터치" : "3.touch and hold anywhere on the empty space";
        ID_HELP_W_4 =  (App.gIndexLanguge == App.KOR) ? "4.화면추가메뉴에서 '위젯'을 선택" : "4.Select widgets from the 'add menu screen'";
        // This must stay after the ID_APPNAME assignment near the top of init(). The app name is
        // copied into this string at this point, so it follows the language chosen for ID_APPNAME.
        ID_HELP_W_5 =  (App.gIndexLanguge == App.KOR) ? "5.'"+ID_APPNAME+"'를 찾는다" : "5.'"+ID_APPNAME+"' to find";

        ID_HELP_W_6 =  (App.gIndexLanguge == App.KOR) ? "6.달력모양의 이미지를 보고 길게 드래그 한다(사이즈를 알맞게 선택)" : "6. Select the appropriate size for the screen";
        ID_HELP_W_6_1 =  (App.gIndexLanguge == App.KOR) ? "6.메모지 그림의 이미지 선택하여 길게 드래그 한다 " : "6. Select and drag the image of the note paper";
        ID_HELP_W_6_2 =  (App.gIndexLanguge == App.KOR) ? "6.일별리스트 그림의 이미지를 선택하여 길게 드래그 한다" : "6. Select and drag the image of the daily list";

        ID_HELP_W_7_1 =  (App.gIndexLanguge == App.KOR) ? "7.설정화면에서 메모를 선택 또는 입력 한다" : "7. Select or enter memo on setting screen";
        ID_HELP_W_7_2 =  (App.gIndexLanguge == App.KOR) ? "7.위젯 사이즈를 조절한다" : "7. Adjust the widget size";

        ID_HELP_W_8_1 =  (App.gIndexLanguge == App.KOR) ? "8.위젯 사이즈를 조절한다" : "8. Adjust the widget size";

        // This must come after ID_SUN through ID_SAT are set. The array takes the strings those
        // fields hold at this moment, so later reassigning a day field does not update arrWeek.
        // Index 0 is Sunday, matching the order of the assignments above.
        arrWeek = new String[]{ID_SUN,ID_MON,ID_TUE,ID_WED,ID_THU,ID_FRI,ID_SAT};
    }
}
