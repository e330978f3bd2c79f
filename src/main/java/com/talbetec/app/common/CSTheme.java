/*
 * Maps abstract UI keys to theme-specific look: ARGB colors, drawable resource ids and shape
 * Drawables, all chosen by the shared static field gTheme. Each of the three lookup methods
 * switches on its own enum, and each case then branches on gTheme. Most cases test pink, then
 * gray, and give everything else to a final else branch, while some cases test only pink or only
 * dark. gTheme is read afresh on every call and nothing is cached, so assigning it changes every
 * later lookup but leaves values already handed out unchanged. getDrawable builds its shapes
 * through DrawUtil with sizes from CSSize, and its bottom case reuses getColor, so the text color
 * and that border always agree.
 */
package com.talbetec.app.common;

import android.graphics.drawable.Drawable;

import com.talbetec.BRClass.util.DrawUtil;
import com.jaldalor.cstandard.R;

public class CSTheme {

    /**
     * Theme codes stored in gTheme. Most lookups compare against THEME_PINK and THEME_GRAY and
     * send everything else to a final else branch, so THEME_DARK, THEME_BLUE and any out-of-range
     * integer such as 7 all get the dark resources there; only a few getDrawable branches test
     * THEME_DARK by name.
     */
    public static final int THEME_PINK = 0;
    public static final int THEME_GRAY = 1;
    public static final int THEME_DARK = 2;
    /**
     * No comparison in this class names THEME_BLUE. With gTheme = 3, getColor(ID_COLOR_BG) returns
     * 0xFF222222, the same value as dark, through the else branch.
     */
    public static final int THEME_BLUE = 3;

    /**
     * Preference key of the saved theme; the other readers and writers use the same literal.
     */
    public static final String THEME_COLOR = "THEME_COLOR";

    /**
     * Returns a 32-bit ARGB int with alpha in the top byte. Every case returns directly, so cases
     * never fall through into one another. A null id throws NullPointerException, because a switch
     * on an enum dereferences it.
     */
    public static int getColor(ColorID id) {

        switch (id) {
            // Worked example: with gTheme = THEME_PINK this returns 0xFFf28593, with THEME_GRAY
            // 0xFF666666, and with dark, blue or any other value 0xFFf0f0f0.
            case ID_COLOR_TEXT:
                if (gTheme == THEME_PINK) {
                    return 0xFFf28593;
                } else if (gTheme == THEME_GRAY) {
                    return 0xFF666666;
                } else {
                    return 0xFFf0f0f0;
                }
            // Title, top background and line colors come from CSHeader fields instead of literals,
            // so editing those fields changes what these cases return.
            case ID_COLOR_TITLE:
                if (gTheme == THEME_PINK) {
                    return CSHeader.CTextTitle_p;
                } else if (gTheme == THEME_GRAY) {
                    return CSHeader.CTextTitle_g;
                } else {
                    return CSHeader.CTextTitle_d;
                }
            // Uses the same ColorTopBG_* fields as getDrawable(ID_HEADER_BG), so a plain top-bar
            // color taken from here matches the header shape's fill for every theme.
            case ID_COLOR_TOP_BG:
                if (gTheme == THEME_PINK) {
                    return CSHeader.ColorTopBG_p;
                } else if (gTheme == THEME_GRAY) {
                    return CSHeader.ColorTopBG_g;
                } else {
                    return CSHeader.ColorTopBG_d;
                }
            // Pink and gray share one value here and in ID_COLOR_BG2; only the else branch
            // differs.
            case ID_COLOR_BG:
                if (gTheme == THEME_PINK) {
                    return 0xFFf6f6f6;
                } else if (gTheme == THEME_GRAY) {
                    return 0xFFf6f6f6;
                } else {
                    return 0xFF222222;
                }
            case ID_COLOR_BG2:
                if (gTheme == THEME_PINK) {
                    return 0xFFfafafa;
                } else if (gTheme == THEME_GRAY) {
                    return 0xFFfafafa;
                } else {
                    return 0xFF282828;
                }
            // The else value 0x66FFFFFF has alpha byte 0x66, 102 of 255, so it is a partly
            // see-through white that blends with whatever lies beneath, unlike the opaque values
            // of the other themes. ID_COLOR_TODAY uses the same value.
            case ID_COLOR_TOP_BG2:
                if (gTheme == THEME_PINK) {
                    return 0xFFf9d5d4;
                } else if (gTheme == THEME_GRAY) {
                    return 0xFFcccccc;
                } else {
                    return 0x66FFFFFF;
                }
            case ID_COLOR_TOP_BG3:
                if (gTheme == THEME_PINK) {
                    return 0xFFfefbfb;
                } else if (gTheme == THEME_GRAY) {
                    return 0xFFfbfbfb;
                } else {
                    return 0xFF111111;
                }
            case ID_COLOR_LINE:
                if (gTheme == THEME_PINK) {
                    return CSHeader.ColorLine_p;
                } else if (gTheme == THEME_GRAY) {
                    return CSHeader.ColorLine_g;
                } else {
                    return CSHeader.ColorLine_d;
                }
            // Only pink has its own literal. Gray and the else branch reuse the CSHeader line
            // colors, so for those themes ID_COLOR_LINE2 returns exactly what ID_COLOR_LINE
            // returns.
            case ID_COLOR_LINE2:
                if (gTheme == THEME_PINK) {
                    return 0xFFefb3bb;
                } else if (gTheme == THEME_GRAY) {
                    return CSHeader.ColorLine_g;
                } else {
                    return CSHeader.ColorLine_d;
                }
            // For pink and the else branch the selection color equals ID_COLOR_TEXT (0xFFf28593
            // and 0xFFf0f0f0). Gray differs: 0xFF8f8f8f here against 0xFF666666 for text.
            case ID_COLOR_SEL:
                if (gTheme == THEME_PINK) {
                    return 0xFFf28593;
                } else if (gTheme == THEME_GRAY) {
                    return 0xFF8f8f8f;
                } else {
                    return 0xFFf0f0f0;
                }
            case ID_COLOR_UNSEL:
                if (gTheme == THEME_PINK) {
                    return 0xFFedd0d4;
                } else if (gTheme == THEME_GRAY) {
                    return 0xFFe0e0e0;
                } else {
                    return 0xFF505050;
                }
            case ID_COLOR_TODAY:
                if (gTheme == THEME_PINK) {
                    return 0xFFefb3bb;
                } else if (gTheme == THEME_GRAY) {
                    return 0xFFaaaaaa;
                } else {
                    return 0x66FFFFFF;
                }
            case ID_COLOR_PW_BG:
                if (gTheme == THEME_PINK) {
                    return 0xFFfcedf4;
                } else if (gTheme == THEME_GRAY) {
                    return 0xFFfcfcfc;
                } else {
                    return 0xFF222222;
                }
        }

        // Reached only for a ColorID with no case. Each of the 13 current constants returns inside
        // the switch. The result has alpha 0, so an unmapped key draws as fully transparent
        // instead of throwing.
        return 0x00000000;
    }

    /**
     * Keys accepted by getColor. A constant added here without a matching case silently yields
     * transparent 0.
     */
    public enum ColorID {
        ID_COLOR_TITLE,
        ID_COLOR_TOP_BG,
        ID_COLOR_BG,
        ID_COLOR_BG2,
        ID_COLOR_LINE,
        ID_COLOR_LINE2,
        ID_COLOR_SEL,
        ID_COLOR_UNSEL,
        ID_COLOR_TEXT,

        ID_COLOR_TOP_BG2,
        ID_COLOR_TOP_BG3,

        ID_COLOR_TODAY,
        ID_COLOR_PW_BG,
    }

    /**
     * Returns a generated R.drawable id, not a Drawable, so the caller must still resolve it
     * through a Context or Resources. The ids are compile-time fields, so renaming or deleting one
     * of these drawable files breaks the build rather than this lookup. A null id throws
     * NullPointerException.
     */
    public static int getImg(ImageID id) {
        switch (id) {
            case ID_BTN_LEFT: {
                if (gTheme == THEME_PINK) {
                    return R.drawable.arrow_left_p;
                } else if (gTheme == THEME_GRAY) {
                    return R.drawable.arrow_left_g;
                } else {
                    return R.drawable.arrow_left_d;
                }
            }
            // ID_BTN_LLEFT resolves to the arrow_down set and ID_BTN_RRGHT to the arrow_up set,
            // while ID_BTN_LEFT and ID_BTN_RIGHT use the arrow_left and arrow_right sets.
            case ID_BTN_LLEFT: {
                if (gTheme == THEME_PINK) {
                    return R.drawable.arrow_down_p;
                } else if (gTheme == THEME_GRAY) {
                    return R.drawable.arrow_down_g;
                } else {
                    return R.drawable.arrow_down_d;
                }
            }
            case ID_BTN_RIGHT:
                if (gTheme == THEME_PINK) {
                    return R.drawable.arrow_right_p;
                } else if (gTheme == THEME_GRAY) {
                    return R.drawable.arrow_right_g;
                } else {
                    return R.drawable.arrow_right_d;
                }
            case ID_BTN_RRGHT:
                if (gTheme == THEME_PINK) {
                    return R.drawable.arrow_up_p;
                } else if (gTheme == THEME_GRAY) {
                    return R.drawable.arrow_up_g;
                } else {
                    return R.drawable.arrow_up_d;
                }
            case ID_ARROW_LEFT:
                if (gTheme == THEME_PINK) {
                    return R.drawable.arrow_left2_p;
                } else if (gTheme == THEME_GRAY) {
                    return R.drawable.arrow_left2_g;
                } else {
                    return R.drawable.arrow_left2_d;
                }
            case ID_ARROW_RIGHT:
                if (gTheme == THEME_PINK) {
                    return R.drawable.arrow_right2_p;
                } else if (gTheme == THEME_GRAY) {
                    return R.drawable.arrow_right2_g;
                } else {
                    return R.drawable.arrow_right2_d;
                }
            // Pink and gray share the unsuffixed pupup_bg, and only the else branch gets
            // pupup_bg_d. ID_IMG_TODAY below follows the same split.
            case ID_BG_POPUP:
                if (gTheme == THEME_PINK) {
                    return R.drawable.pupup_bg;
                } else if (gTheme == THEME_GRAY) {
                    return R.drawable.pupup_bg;
                } else {
                    return R.drawable.pupup_bg_d;
                }
            case ID_IMG_TODAY:
                if (gTheme == THEME_PINK) {
                    return R.drawable.img_today;
                } else if (gTheme == THEME_GRAY) {
                    return R.drawable.img_today;
                } else {
                    return R.drawable.img_today_d;
                }
            case ID_IMG_BACK:
                if (gTheme == THEME_PINK) {
                    return R.drawable.img_back_p;
                } else if (gTheme == THEME_GRAY) {
                    return R.drawable.img_back_g;
                } else {
                    return R.drawable.img_back_d;
                }
            case ID_IMG_BACK_T:
                if (gTheme == THEME_PINK) {
                    return R.drawable.img_back_t_p;
                } else if (gTheme == THEME_GRAY) {
                    return R.drawable.img_back_t_g;
                } else {
                    return R.drawable.img_back_t_d;
                }

            case ID_IMG_CIRCLE:
                if (gTheme == THEME_PINK) {
                    return R.drawable.btn_circle2_p;
                } else if (gTheme == THEME_GRAY) {
                    return R.drawable.btn_circle2_g;
                } else {
                    return R.drawable.btn_circle2_d;
                }

            case ID_IMG_CIRCLE_T:
                if (gTheme == THEME_PINK) {
                    return R.drawable.btn_circle_t_p;
                } else if (gTheme == THEME_GRAY) {
                    return R.drawable.btn_circle_t_g;
                } else {
                    return R.drawable.btn_circle_t_d;
                }

            case ID_IMG_OPTION:
                if (gTheme == THEME_PINK) {
                    return R.drawable.img_option_p;
                } else if (gTheme == THEME_GRAY) {
                    return R.drawable.img_option_g;
                } else {
                    return R.drawable.img_option_d;
                }

            // The on and off check images switch theme together, so a checkbox toggled between
            // them always stays in one color set.
            case ID_IMG_CHECK_ON:
                if (gTheme == THEME_PINK) {
                    return R.drawable.check_on_p;
                } else if (gTheme == THEME_GRAY) {
                    return R.drawable.check_on_g;
                } else {
                    return R.drawable.check_on_d;
                }
            case ID_IMG_CHECK_OFF:
                if (gTheme == THEME_PINK) {
                    return R.drawable.check_off_p;
                } else if (gTheme == THEME_GRAY) {
                    return R.drawable.check_off_g;
                } else {
                    return R.drawable.check_off_d;
                }
            case ID_IMG_DONE:
                if (gTheme == THEME_PINK) {
                    return R.drawable.img_done_p;
                } else if (gTheme == THEME_GRAY) {
                    return R.drawable.img_done_g;
                } else {
                    return R.drawable.img_done_d;
                }
            case ID_PW_BTN_BACK:
                if (gTheme == THEME_PINK) {
                    return R.drawable.btn_back_4_p;
                } else if (gTheme == THEME_GRAY) {
                    return R.drawable.btn_back_4_g;
                } else {
                    return R.drawable.btn_back_4_d;
                }

            case ID_PW_BTN_BACK2:
                if (gTheme == THEME_PINK) {
                    return R.drawable.pw_num_back_p;
                } else if (gTheme == THEME_GRAY) {
                    return R.drawable.pw_num_back_g;
                } else {
                    return R.drawable.pw_num_back_d;
                }
            case ID_PW_NUM_FULL:
                if (gTheme == THEME_PINK) {
                    return R.drawable.pw_num_full_p;
                } else if (gTheme == THEME_GRAY) {
                    return R.drawable.pw_num_full_g;
                } else {
                    return R.drawable.pw_num_full_d;
                }
            case ID_PW_NUM_EMPTY:
                if (gTheme == THEME_PINK) {
                    return R.drawable.pw_num_p;
                } else if (gTheme == THEME_GRAY) {
                    return R.drawable.pw_num_g;
                } else {
                    return R.drawable.pw_num_d;
                }
            // This and the label cases below have only two branches, so dark, blue and every other
            // value take the _g resource. No _d variant is referenced for combo or label images.
            case ID_COMBO_LINE:
                if (gTheme == THEME_PINK) {
                    return R.drawable.combo_line_p;
                } else {
                    return R.drawable.combo_line_g;
                }
            case ID_COMBO_EMPTY:
                if (gTheme == THEME_PINK) {
                    return R.drawable.combo_empty_p;
                } else {
                    return R.drawable.combo_empty_g;
                }

            case ID_LABEL_LINE:
                if (gTheme == THEME_PINK) {
                    return R.drawable.reg_label_line_p;
                } else {
                    return R.drawable.reg_label_line_g;
                }
            case ID_LABEL_BG:
                if (gTheme == THEME_PINK) {
                    return R.drawable.reg_label_bg_p;
                } else {
                    return R.drawable.reg_label_bg_g;
                }
            case ID_LABEL_BG2:
                if (gTheme == THEME_PINK) {
                    return R.drawable.reg_label_bg2_p;
                } else {
                    return R.drawable.reg_label_bg2_g;
                }

            case ID_BTN_MENU:
                if (gTheme == THEME_PINK) {
                    return R.drawable.img_menu_p;
                } else if (gTheme == THEME_GRAY) {
                    return R.drawable.img_menu_g;
                } else {
                    return R.drawable.img_menu_d;
                }
            case ID_BTN_MENU_T:
                if (gTheme == THEME_PINK) {
                    return R.drawable.img_menu_t_p;
                } else if (gTheme == THEME_GRAY) {
                    return R.drawable.img_menu_t_g;
                } else {
                    return R.drawable.img_menu_t_d;
                }
            case ID_IMG_PEN:
                if (gTheme == THEME_PINK) {
                    return R.drawable.img_pen_p;
                } else if (gTheme == THEME_GRAY) {
                    return R.drawable.img_pen_g;
                } else {
                    return R.drawable.img_pen_d;
                }
            case ID_BTN_EXPEND:
                if (gTheme == THEME_PINK) {
                    return R.drawable.img_exp_p;
                } else if (gTheme == THEME_GRAY) {
                    return R.drawable.img_exp_g;
                } else {
                    return R.drawable.img_exp_d;
                }
            case ID_BTN_REDUCE:
                if (gTheme == THEME_PINK) {
                    return R.drawable.img_red_p;
                } else if (gTheme == THEME_GRAY) {
                    return R.drawable.img_red_g;
                } else {
                    return R.drawable.img_red_d;
                }
            case ID_IMG_DETAIL:
                if (gTheme == THEME_PINK) {
                    return R.drawable.btn_detail_p;
                } else if (gTheme == THEME_GRAY) {
                    return R.drawable.btn_detail_g;
                } else {
                    return R.drawable.btn_detail_d;
                }
            case ID_IMG_SORT:
                if (gTheme == THEME_PINK) {
                    return R.drawable.img_sort_p;
                } else if (gTheme == THEME_GRAY) {
                    return R.drawable.img_sort_g;
                } else {
                    return R.drawable.img_sort_d;
                }

            // Pink maps to reg_tab_sel_p, and every other theme, gray included, maps to
            // reg_tab_sel_g.
            case ID_TAB_SEL:
                if (gTheme == THEME_PINK) {
                    return R.drawable.reg_tab_sel_p;
                } else {
                    return R.drawable.reg_tab_sel_g;
                }
            // Pink returns table_on_p, while gray and every other theme return table_on_g. The _M
            // and _S cases below follow the same mapping.
            case ID_IMG_TABLE_CH:
                if (gTheme == THEME_PINK) {
                    return R.drawable.table_on_p;
                } else if (gTheme == THEME_GRAY) {
                    return R.drawable.table_on_g;
                } else {
                    return R.drawable.table_on_g;
                }
            case ID_IMG_TABLE_CH_M:
                if (gTheme == THEME_PINK) {
                    return R.drawable.table_on_p_m;
                } else if (gTheme == THEME_GRAY) {
                    return R.drawable.table_on_g_m;
                } else {
                    return R.drawable.table_on_g_m;
                }
            case ID_IMG_TABLE_CH_S:
                if (gTheme == THEME_PINK) {
                    return R.drawable.table_on_p_s;
                } else if (gTheme == THEME_GRAY) {
                    return R.drawable.table_on_g_s;
                } else {
                    return R.drawable.table_on_g_s;
                }
            // Pink takes the unsuffixed btn_table_add, while gray and the else branch share the _g
            // file. ID_IMG_TABLE_T_T and ID_IMG_TABLE_T_C follow the same pattern.
            case ID_IMG_TABLE_ADD:
                if (gTheme == THEME_PINK) {
                    return R.drawable.btn_table_add;
                } else if (gTheme == THEME_GRAY) {
                    return R.drawable.btn_table_add_g;
                } else {
                    return R.drawable.btn_table_add_g;
                }
            case ID_IMG_TABLE_T_T:
                if (gTheme == THEME_PINK) {
                    return R.drawable.btn_table_t;
                } else if (gTheme == THEME_GRAY) {
                    return R.drawable.btn_table_t_g;
                } else {
                    return R.drawable.btn_table_t_g;
                }
            case ID_IMG_TABLE_T_C:
                if (gTheme == THEME_PINK) {
                    return R.drawable.btn_table_c;
                } else if (gTheme == THEME_GRAY) {
                    return R.drawable.btn_table_c_g;
                } else {
                    return R.drawable.btn_table_c_g;
                }

            case ID_IMG_THANKS_IC:
                if (gTheme == THEME_PINK) {
                    return R.drawable.btn_thanks_p;
                } else if (gTheme == THEME_GRAY) {
                    return R.drawable.btn_thanks_g;
                } else {
                    return R.drawable.btn_thanks_d;
                }

            case ID_IMG_DELETE:
                if (gTheme == THEME_PINK) {
                    return R.drawable.img_delete_p;
                } else if (gTheme == THEME_GRAY) {
                    return R.drawable.img_delete_g;
                } else {
                    return R.drawable.img_delete_d;
                }
            // The else branch returns icon_chal_g, so dark and blue show the gray stamp.
            case ID_IMG_CHAL_STAMP:
                if (gTheme == THEME_PINK) {
                    return R.drawable.icon_chal_p;
                } else if (gTheme == THEME_GRAY) {
                    return R.drawable.icon_chal_g;
                } else {
                    return R.drawable.icon_chal_g;
                }
        }


        // Returned only for an ImageID with no case; each of the 42 current constants returns
        // inside the switch. Android never assigns 0 as a resource id and treats it as no
        // resource.
        return 0;
    }

    /**
     * Keys accepted by getImg. A constant added here without a case makes getImg return 0.
     */
    public enum ImageID {
        ID_BTN_LEFT,
        ID_BTN_LLEFT,
        ID_BTN_RIGHT,
        ID_BTN_RRGHT,
        ID_ARROW_LEFT,
        ID_ARROW_RIGHT,
        ID_BG_POPUP,
        ID_IMG_TODAY,
        ID_IMG_BACK,
        ID_IMG_BACK_T,

        ID_IMG_CIRCLE,
        ID_IMG_CIRCLE_T,

        ID_IMG_OPTION,

        ID_IMG_CHECK_ON, // 선택
        ID_IMG_CHECK_OFF,// 미 선택

        ID_IMG_DONE,

        ID_PW_BTN_BACK,
        ID_PW_BTN_BACK2,
        ID_PW_NUM_FULL,
        ID_PW_NUM_EMPTY,
        ID_COMBO_LINE,
        ID_COMBO_EMPTY,
        ID_LABEL_LINE,
        ID_LABEL_BG,
        ID_LABEL_BG2,

        ID_BTN_MENU,
        ID_BTN_MENU_T,
        ID_IMG_PEN,
        ID_BTN_EXPEND,
        ID_BTN_REDUCE,

        ID_IMG_DETAIL,
        ID_IMG_SORT,

        ID_TAB_SEL,
        ID_IMG_TABLE_CH,
        ID_IMG_TABLE_CH_M,
        ID_IMG_TABLE_CH_S,
        ID_IMG_TABLE_ADD,
        ID_IMG_TABLE_T_T, // 타이머 테이블
        ID_IMG_TABLE_T_C,// 카운트 테이블

        ID_IMG_THANKS_IC,
        ID_IMG_DELETE,

        ID_IMG_CHAL_STAMP,
    }

    /**
     * Builds a shape through DrawUtil with sizes from CSSize, rather than loading a resource. It
     * returns null only for a DrawID without a case, and each of the four current constants is
     * handled. A null id throws NullPointerException.
     */
    public static Drawable getDrawable(DrawID id) {
        Drawable drawable = null;

        // Every case assigns its own border color before use, so this transparent start value
        // never reaches DrawUtil.
        int ColorBorder = 0x00000000;
        int ColorBG = 0xFF36bebf;
        switch (id) {
            case ID_HEADER_BG: {
                // The fill uses the same three-way choice as getColor(ID_COLOR_TOP_BG), so
                // THEME_BLUE gets ColorTopBG_d.
                if (gTheme == THEME_PINK) {
                    ColorBG = CSHeader.ColorTopBG_p;
                } else if (gTheme == THEME_GRAY) {
                    ColorBG = CSHeader.ColorTopBG_g;
                } else {
                    ColorBG = CSHeader.ColorTopBG_d;
                }
                // The border tests THEME_DARK by name, unlike the fill above. With gTheme =
                // THEME_BLUE the header therefore gets the ColorTopBG_d fill with the light
                // 0xffeeeeee border, not 0xFF2a2a2a.
                ColorBorder = 0xffeeeeee;
                if (gTheme == THEME_DARK) {
                    ColorBorder = 0xFF2a2a2a;
                }
                // The first four of the eight radius values are CSSize.padding25 and the last four
                // are 0, unlike ID_POPUP_BG, which passes padding25 in all eight. The same color
                // is given twice in the color array, and the border width is CSSize.padding1.
                drawable = DrawUtil.getGradientRoundRectBorder(new float[]{CSSize.padding25, CSSize.padding25, CSSize.padding25, CSSize.padding25,
                                0, 0, 0, 0},
                        new int[]{ColorBG, ColorBG}, ColorBorder, CSSize.padding1);
            }
            break;

            case ID_HEADER_GRAY_BG: {
                // Only dark is tested by name, so pink, gray and blue all get the 0xFF777777 fill
                // and the 0xffeeeeee border. Dark gets 0xFF333333 and 0xFF363636.
                if (gTheme == THEME_DARK) {
                    ColorBG = 0xFF333333;
                } else {
                    ColorBG = 0xFF777777;
                }
                ColorBorder = 0xffeeeeee;
                if (gTheme == THEME_DARK) {
                    ColorBorder = 0xFF363636;
                }
                drawable = DrawUtil.getGradientRoundRectBorder(new float[]{CSSize.padding25, CSSize.padding25, CSSize.padding25, CSSize.padding25,
                                0, 0, 0, 0},
                        new int[]{ColorBG, ColorBG}, ColorBorder, CSSize.padding1);
            }
            break;
            case ID_POPUP_BG: {
                // The light values are set first and the dark branch overrides both. Blue
                // therefore keeps the light popup shape, while getImg(ID_BG_POPUP) gives blue the
                // dark pupup_bg_d through its else branch.
                ColorBG = 0xFFF9F9F9;
                ColorBorder = 0xffeeeeee;
                if (gTheme == THEME_DARK) {
                    ColorBG = 0xFF222222;
                    ColorBorder = 0xff2a2a2a;
                }
                drawable = DrawUtil.getGradientRoundRectBorder(new float[]{CSSize.padding25, CSSize.padding25, CSSize.padding25, CSSize.padding25,
                                CSSize.padding25, CSSize.padding25, CSSize.padding25, CSSize.padding25},
                        new int[]{ColorBG, ColorBG}, ColorBorder, CSSize.padding1);
            }
            break;

            case ID_BOTTOM_BG:
                // The border color follows the theme's text color: 0xFFf28593 for pink, 0xFF666666
                // for gray, 0xFFf0f0f0 otherwise. ColorBG is not used in this case.
                ColorBorder = getColor(ColorID.ID_COLOR_TEXT);

                drawable = DrawUtil.getRectBorder(0, ColorBorder, CSSize.HeaderLineSize, 2);
                break;

        }

        // Null only when the switch matched no case.
        return drawable;
    }

    /**
     * Keys accepted by getDrawable, each with a case there. A new constant without a case makes
     * getDrawable return null.
     */
    public enum DrawID {
        ID_HEADER_BG, //상단 그라데이션 백그라운드
        ID_HEADER_GRAY_BG,
        ID_POPUP_BG,
        ID_BOTTOM_BG,
    }

    /**
     * Global theme selector read by every lookup above. It starts as THEME_PINK, is public and
     * mutable, and is not saved or loaded here. Values returned before an assignment keep the old
     * theme, since this class caches nothing and cannot refresh them.
     */
    public static int gTheme = THEME_PINK;


}
