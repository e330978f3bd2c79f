/*
 * Full-screen search panel that lists saved entries within a start/end date range, optionally
 * narrowed by a category and a keyword, sorted in descending date-string order. show() resets the
 * filters and calls refresh(), which rebuilds m_arrData through makeListData() and then either
 * feeds the list or shows the empty label. Date and category changes arrive from outside. The date
 * buttons ask the OnSearchListener for a date, and onCalendarSelected() takes the chosen one. The
 * category button opens a lazily created CatePicker that answers through onCateSelected(). The
 * back key goes through isPossibleBackKey(), which closes overlays before the panel itself.
 */
package com.talbetec.app.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import com.talbetec.BRClass.calutil.CalendarUtils;
import com.talbetec.BRClass.calutil.DateForm;
import com.talbetec.BRClass.control.BRButton;
import com.talbetec.BRClass.control.BRImgBtn;
import com.talbetec.BRClass.control.BRInput;
import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.control.BRListView;
import com.talbetec.BRClass.layout.BRFrame;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.layout.FrameParam;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.BRClass.util.DrawUtil;
import com.talbetec.app.common.CSDataCtrl;
import com.talbetec.app.common.CSHeader;
import com.talbetec.app.common.CSSize;
import com.talbetec.app.common.CSStr;
import com.talbetec.app.common.CSTheme;
import com.talbetec.app.format.RegistData;
import com.talbetec.app.view.sub.CatePicker;
import com.talbetec.app.view.sub.CellListLayout;
import com.talbetec.app.view.table.TableDetailView;
import com.jaldalor.cstandard.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import static com.talbetec.app.common.CSTheme.ColorID.ID_COLOR_BG;
import static com.talbetec.app.common.CSTheme.ColorID.ID_COLOR_LINE;
import static com.talbetec.app.common.CSTheme.ColorID.ID_COLOR_TITLE;
import static com.talbetec.app.common.CSTheme.ColorID.ID_COLOR_TOP_BG;
import static com.talbetec.app.common.CSTheme.ImageID.ID_IMG_BACK;
import static com.talbetec.app.common.CSTheme.ImageID.ID_IMG_CIRCLE;

public class SearchView extends BRFrame implements BRImgBtn.OnBtnClickListener,
        BRListView.onListGetViewListener, View.OnClickListener, CatePicker.OnCatePickerListener, View.OnKeyListener {

    /**
     * Orders entries by getStringYMD() in descending string order, because b's string is compared
     * with a's. Collections.sort is stable, so entries with equal strings keep their earlier
     * relative order.
     */
    static class DateCompare implements Comparator<RegistData> {
        @Override
        public int compare(RegistData a, RegistData b) {
            String str0 = a.getStringYMD();
            String str1 = b.getStringYMD();
            return str1.compareTo(str0);
        }
    }

    /**
     * Request codes sent as nType to OnSearchListener.onSelectSearchView(), and the codes
     * onCalendarSelected() uses to tell which bound changed; entry clicks send 0 instead.
     */
    public final static int TYPE_CAL_START = 0xB240;
    public final static int TYPE_CAL_END = 0xB241;
    public final static int TYPE_HIDE_VIEW = 0xB242;

    private BRButton m_btnCalStart;
    private BRButton m_btnCalEnd;

    private BRButton m_btnSearch;
    private BRInput m_inputSearch;
    /**
     * Keyword used by makeListData(). It is set only when the search button or Enter is used, and
     * show() empties it, so typed text does not filter the list until it is submitted.
     */
    private String m_keyword;

    private BRLinear m_layoutBase;
    private BRLinear m_layoutTop;
    private BRLinear m_layoutRow0;
    private BRLinear m_layoutRow1;
    private BRImgBtn m_btnCancel;
    private BRListView m_listView;
    private BRLabel m_labelTitle;
    /**
     * Current search range, passed to getSearchData() on every rebuild; onCalendarSelected() keeps
     * the two bounds in step.
     */
    private DateForm m_dateS, m_dateE;
    private BRButton m_btnCategory;
    private CatePicker m_catePicker;
    /**
     * Entries for the range after duplicate removal, before the category and keyword filters;
     * cleared and refilled on every refresh.
     */
    private ArrayList<RegistData> m_arrDataAll = new ArrayList<RegistData>();
    /**
     * Rows actually shown, holding copies of entries from m_arrDataAll. getView() indexes into it
     * by position, so its size is what refresh() passes to setSize().
     */
    private ArrayList<RegistData> m_arrData = new ArrayList<RegistData>();
    private BRLabel m_labelEmpty;
    private TableDetailView m_vTableDe;

    public SearchView(Context context, OnSearchListener listener) {
        super(context);
        m_listener = listener;
        createControl();
    }

    private OnSearchListener m_listener;

    /**
     * nType is TYPE_CAL_START or TYPE_CAL_END with the current bound, TYPE_HIDE_VIEW with null, or
     * 0 with the clicked RegistData, which is passed as the DateForm argument.
     */
    public interface OnSearchListener {
        public void onSelectSearchView(int nType, DateForm date);
    }

    /**
     * Builds the view tree once from the constructor: header bar, date/category row, search box
     * row, then the list and the empty label. The last two each take weight 1 of the remaining
     * height, but refresh() keeps only one of them visible, so the visible one fills the space.
     */
    private void createControl() {
        setClickable(true);

        m_layoutBase = new BRLinear(getContext(), BRLinear.VERTICAL);
        m_layoutBase.setBackgroundColor(CSTheme.getColor(ID_COLOR_BG));
        addView(m_layoutBase, FrameParam.MATCH_PARENT, FrameParam.MATCH_PARENT);

        int left = CSSize.padding15;
        int right = CSSize.padding15;
        int bottom = CSSize.padding10;

        Drawable background = DrawUtil.getRectBorder(CSTheme.getColor(ID_COLOR_TOP_BG), CSTheme.getColor(ID_COLOR_LINE), CSSize.HeaderLineSize, 8);
        m_layoutTop = new BRLinear(getContext(), BRLinear.HORIZONTAL);
        m_layoutTop.setBackground(background);
        m_layoutBase.addView(m_layoutTop, new LinearParam(LinearParam.MATCH_PARENT, CSSize.CommontTopHeight));

        LinearParam paramCancel = new LinearParam(CSSize.MonthBtnHeight, CSSize.MonthBtnHeight, 0, Gravity.CENTER_VERTICAL);
        LinearParam paramTitle = new LinearParam(0, LinearParam.MATCH_PARENT, 130, 0, 0, CSSize.SizeBtnWidth, 0);

        m_btnCancel = new BRImgBtn(getContext(), CSTheme.getImg(ID_IMG_CIRCLE), CSTheme.getImg(ID_IMG_BACK), this);
        m_labelTitle = CreateUtil.createLabel(getContext(), CSStr.ID_ALL_SEARCH, Gravity.CENTER, 20, CSTheme.getColor(ID_COLOR_TITLE));

        m_layoutTop.addView(m_btnCancel, paramCancel);
        m_layoutTop.addView(m_labelTitle, paramTitle);

        m_layoutBase.addView(CreateUtil.createLineView(getContext(), true, CSSize.padding10, Color.TRANSPARENT));

        m_layoutRow0 = new BRLinear(getContext(), BRLinear.HORIZONTAL);
        m_layoutBase.addView(m_layoutRow0, FrameParam.MATCH_PARENT, CSSize.SearchCtrlHeight);

        m_btnCalStart = CreateUtil.createButton(getContext(), "", 0, 17, 13, CSHeader.getTextNormalColor(CSHeader.CTextDGray), this);
        BRLabel label = CreateUtil.createLabel(getContext(), "~", Gravity.CENTER, 15, CSHeader.getTextNormalColor(CSHeader.CTextDGray));
        m_btnCalEnd = CreateUtil.createButton(getContext(), "", 0, 17, 13, CSHeader.getTextNormalColor(CSHeader.CTextDGray), this);
        BRLabel labelLine = CreateUtil.createLabel(getContext(), "|", Gravity.CENTER, 12, CSHeader.getTextNormalColor(CSHeader.CTextDGray));
        m_btnCategory = CreateUtil.createButton(getContext(), "", 0, 17, 13, CSHeader.getTextNormalColor(CSHeader.CTextDGray), this);

        m_btnCalStart.setBackground(DrawUtil.getRoundRectBorder(CSSize.padding100, 0, CSHeader.getTextNormalColor(CSHeader.CTextGray), 1));
        m_btnCalEnd.setBackground(DrawUtil.getRoundRectBorder(CSSize.padding100, 0, CSHeader.getTextNormalColor(CSHeader.CTextGray), 1));
        m_btnCategory.setBackground(DrawUtil.getRoundRectBorder(CSSize.padding100, 0, CSHeader.getTextNormalColor(CSHeader.CTextGray), 1));

        m_layoutRow0.addView(m_btnCalStart, new LinearParam(CSSize.SearchBtnCal, CSSize.SearchBtnHeight, 0, 0, left, 0, 0, 0));
        m_layoutRow0.addView(label, new LinearParam(LinearParam.WRAP_CONTENT, CSSize.SearchBtnHeight, 0, 0, bottom, 0, bottom, 0));
        m_layoutRow0.addView(m_btnCalEnd, new LinearParam(CSSize.SearchBtnCal, CSSize.SearchBtnHeight, 0, 0, 0, 0, 0, 0));
        m_layoutRow0.addView(labelLine, new LinearParam(LinearParam.WRAP_CONTENT, CSSize.SearchBtnHeight, 0, 0, bottom, 0, bottom, 0));
        m_layoutRow0.addView(m_btnCategory, new LinearParam(CSSize.SearchBtnCate, CSSize.SearchBtnHeight, 0, 0, 0, 0, 0, 0));

        m_layoutRow1 = new BRLinear(getContext(), BRLinear.HORIZONTAL);
        m_layoutRow1.setBackground(DrawUtil.getRoundRectBorder(CSSize.padding100, 0, CSHeader.getTextNormalColor(CSHeader.CTextGray), 1));
        m_layoutBase.addView(m_layoutRow1, new LinearParam(FrameParam.MATCH_PARENT, CSSize.SearchCtrlHeight, CSSize.padding15, 0, CSSize.padding15, CSSize.padding5));

        m_inputSearch = CreateUtil.createInput(getContext(), Gravity.LEFT | Gravity.CENTER, 16, CSHeader.getTextNormalColor(CSHeader.CTextBlack));
        m_inputSearch.setHint(CSStr.ID_SEARCH_HINT);
        m_inputSearch.setHintTextColor(CSHeader.getTextHintColor());
        m_inputSearch.setBackgroundResource(0);
        m_inputSearch.setPadding(CSSize.padding10, 0, 0, 0);
        m_inputSearch.setTypeReturnKey(EditorInfo.IME_ACTION_SEARCH);
        m_inputSearch.setOnKeyListener(this);

        m_btnSearch = CreateUtil.createButton(getContext(), (CSTheme.gTheme == CSTheme.THEME_DARK) ? R.drawable.img_search_d : R.drawable.img_search_g, this);

        m_layoutRow1.addView(m_inputSearch, new LinearParam(0, CSSize.SearchBtnHeight, 1, Gravity.CENTER_VERTICAL, left, 0, bottom, 0));
        m_layoutRow1.addView(m_btnSearch, new LinearParam(CSSize.ListCellDHeight3, CSSize.ListCellDHeight3, 0, Gravity.CENTER_VERTICAL, bottom, 0, right, 0));

        m_listView = new BRListView(getContext(), this);
        // setVerticalScrollbarThumbDrawable exists only from API level 29 (Q), so older devices
        // keep the default scrollbar thumb.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            Drawable drawable = getResources().getDrawable(R.drawable.img_scroll, getContext().getTheme());
            m_listView.setVerticalScrollbarThumbDrawable(drawable);
        }

        m_labelEmpty = CreateUtil.createLabel(getContext(), CSStr.ID_EMPTY_KEYWORD, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 16, CSHeader.getTextNormalColor(CSHeader.CTextDGray));
        m_labelEmpty.setPadding(0, CSSize.padding40, 0, 0);
        m_labelEmpty.setVisibility(GONE);

        m_layoutBase.addView(m_listView, new LinearParam(FrameParam.MATCH_PARENT, 0, 1));
        m_layoutBase.addView(m_labelEmpty, new LinearParam(FrameParam.MATCH_PARENT, 0, 1));

        // A year of -1 marks an unset bound in the shared data. Either unset bound falls back to
        // today, so a fresh range covers just the current day.
        m_dateS = CSDataCtrl.getInstance().getStartData();
        m_dateE = CSDataCtrl.getInstance().getEndData();

        if (m_dateS.year == -1) m_dateS = CalendarUtils.getTodayYMD();
        if (m_dateE.year == -1) m_dateE = CalendarUtils.getTodayYMD();
    }

    /**
     * Each opening resets the keyword and sets the category to "all". The date range and any text
     * left in the input box stay as they were.
     */
    public void show() {
        setVisibility(VISIBLE);

        if (m_catePicker != null) m_catePicker.setVisibility(View.GONE);

        m_keyword = "";
        m_btnCategory.setText(CSStr.ID_ALL_CATE);

        setDateText();
        refresh();
    }

    /**
     * Returns false when the back press was spent closing an overlay, the category picker first
     * and then the table detail view. Returns true only after the panel itself is hidden, so the
     * caller knows the panel is now closed.
     */
    public boolean isPossibleBackKey() {
        if (m_catePicker != null && m_catePicker.getVisibility() == VISIBLE) {
            m_catePicker.setVisibility(GONE);
            return false;
        } else if (m_vTableDe != null && m_vTableDe.getVisibility() == VISIBLE) {
            m_vTableDe.hide();
            return false;
        }

        hide();
        return true;
    }

    /**
     * The list is told the new row count before it is asked to redraw, and it is skipped entirely
     * when there are no rows.
     */
    public void refresh() {
        makeListData();

        if (m_arrData.size() <= 0) {
            m_labelEmpty.setVisibility(VISIBLE);
            m_listView.setVisibility(GONE);
        } else {
            m_labelEmpty.setVisibility(GONE);
            m_listView.setVisibility(VISIBLE);

            m_listView.setSize(m_arrData.size());
            m_listView.notifyDataSetChanged();
        }
    }

    public void hide() {
        // Dismisses the soft keyboard before the panel goes away, so the keyboard does not stay
        // open over the screen behind.
        m_inputSearch.hideKeyboard();
        setVisibility(GONE);
    }

    private void setDateText() {
        String textS = CalendarUtils.getTextYMD2(m_dateS.year, m_dateS.month, m_dateS.day);
        String textE = CalendarUtils.getTextYMD2(m_dateE.year, m_dateE.month, m_dateE.day);

        m_btnCalStart.setText(textS);
        m_btnCalEnd.setText(textE);
    }

    /**
     * Rebuilds m_arrData in stages: drop excluded kinds and duplicates, filter by category, filter
     * by keyword, then sort.
     */
    private void makeListData() {
        m_arrData.clear();

        ArrayList<RegistData> arrData = CSDataCtrl.getInstance().getSearchData(m_dateS, m_dateE);

        // 겹치는 데이타 제거
        Bundle ids = new Bundle();
        m_arrDataAll.clear();
        // The Bundle serves as a string set of registIDs. KIND_THANK entries are skipped before
        // their ID is recorded, so they never block anything. KIND_TABLE entries record their ID
        // but are not added, so a later entry with the same registID is dropped too. For example,
        // [TABLE id 5, MEMO id 5, MEMO id 7] keeps only MEMO 7.
        for (int i = 0; i < arrData.size(); i++) {
            if ("KIND_THANK".equals(arrData.get(i).kind)) continue;
            String registID = "" + arrData.get(i).registID;
            if (ids.getBoolean(registID, false)) continue;

            if (!"KIND_TABLE".equals(arrData.get(i).kind)) m_arrDataAll.add(arrData.get(i));

            ids.putBoolean(registID, true);
        }

        // 카테고리 검색
        String strCate = m_btnCategory.getText().toString();
        // The button label holds the filter state. The "all categories" label maps to an empty
        // filter, and the loop below treats an empty filter as matching every entry.
        if (CSStr.ID_ALL_CATE.equals(strCate)) {
            strCate = "";
        }

        ArrayList<RegistData> arrCate = new ArrayList<>();
        for (int i = 0; i < m_arrDataAll.size(); i++) {
            if (strCate.length() > 0) {
                String category = m_arrDataAll.get(i).category;
                // Category matching is an exact, case-sensitive equals against the entry's
                // category.
                if (category.equals(strCate)) {
                    RegistData data = new RegistData();
                    // Each kept entry is copied into a new RegistData, so the rows shown and
                    // handed to the listener are separate objects from those in m_arrDataAll.
                    data.copy(m_arrDataAll.get(i));
                    arrCate.add(data);
                }
            } else {
                RegistData data = new RegistData();
                data.copy(m_arrDataAll.get(i));
                arrCate.add(data);
            }
        }

        if (m_keyword.length() > 0) {// 키워드 검색
            for (int i = 0; i < arrCate.size(); i++) {
                // String.contains is case-sensitive, so "Memo" does not match "memo". An entry is
                // kept if either its content or its title contains the keyword.
                if (arrCate.get(i).content.contains(m_keyword) || arrCate.get(i).title.contains(m_keyword)) {
                    m_arrData.add(arrCate.get(i));
                }
            }
        } else {
            m_arrData.addAll(arrCate);
        }

        // Sorting after filtering gives descending date-string order whatever order
        // getSearchData() returned.
        Collections.sort(m_arrData, new DateCompare());
    }

    @Override
    public void onBtnClick(View v) {
        // Only the back image button reports through this listener. The host gets TYPE_HIDE_VIEW
        // and a null date before the panel hides.
        if (v.equals(m_btnCancel)) {
            if (m_listener != null)
                m_listener.onSelectSearchView(TYPE_HIDE_VIEW, null);
            hide();
        }
    }

    @Override
    public void onClick(View v) {
        // The date buttons hand the current bound object to the host; onCalendarSelected() accepts
        // the chosen date with the same type code.
        if (v.equals(m_btnCalStart)) {
            m_listener.onSelectSearchView(TYPE_CAL_START, m_dateS);
        } else if (v.equals(m_btnCalEnd)) {
            m_listener.onSelectSearchView(TYPE_CAL_END, m_dateE);
        } else if (v.equals(m_btnCategory)) {
            // The picker is created on first use and added on top of the whole panel; later clicks
            // reuse it.
            if (m_catePicker == null) {
                m_catePicker = new CatePicker(getContext(), this);
                addView(m_catePicker, FrameParam.MATCH_PARENT, FrameParam.MATCH_PARENT);
                m_catePicker.hideAddBtn();
            }
            ArrayList list = CSDataCtrl.getInstance().getCateArray();
            // "All" is inserted at index 0 on every click, which is why onCateSelected() treats
            // index 0 as clearing the category filter.
            list.add(0, CSStr.ID_ALL);
            m_catePicker.setComboListData(list);

            m_inputSearch.hideKeyboard();
            m_catePicker.setVisibility(VISIBLE);
        } else if (v.equals(m_btnSearch)) {
            // This branch is the only place typed text becomes the active keyword; onKey() routes
            // Enter here as well.
            m_keyword = m_inputSearch.getText().toString();
            refresh();
        }
    }

    @Override
    public View getView(BRListView parent, int position, View convertView, ViewGroup viewGroup) {
        CellListLayout view;
        // Rows are recycled. A non-null convertView is reused as a CellListLayout, so every field
        // set below must be set again for each position.
        if (convertView == null) view = new CellListLayout(getContext());
        else view = (CellListLayout) convertView;

        RegistData data = m_arrData.get(position);

        view.setKind(CSHeader.getKind(m_arrData.get(position).kind), data);
        view.labelDateD.setVisibility(VISIBLE);
        view.labelDateD.setText(CalendarUtils.getTextYMD2(data.year, data.month, data.day));
        // INVISIBLE hides the share button in search results but keeps its layout space.
        view.btnShare.setVisibility(INVISIBLE);

        // A new listener is attached on each bind and captures this position's data, so a recycled
        // row never reports its previous entry. KIND_TABLE rows open the detail view inside the
        // panel; other rows go to the host with type 0.
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("KIND_TABLE".equals(data.kind)) {
                    showTableDetailView(data);
                } else {
                    m_listener.onSelectSearchView(0, m_arrData.get(position));
                }
            }
        });

        return view;
    }

    /**
     * The detail view is created once, filling the panel (-1 is MATCH_PARENT for width and
     * height), and then reused; isPossibleBackKey() hides it.
     */
    public void showTableDetailView(RegistData data) {
        if (m_vTableDe == null) {
            m_vTableDe = new TableDetailView(getContext());
            addView(m_vTableDe, -1, -1);
        }

        m_vTableDe.show(data);
    }

    /**
     * Applies a date picked for one bound. For the start bound, the end bound is overwritten in
     * place with a copy when checkSame() against it returns -1. For the end bound, the start bound
     * is overwritten when checkSame() returns 1. The chosen bound is replaced by the passed
     * object, then the labels and the list are rebuilt.
     */
    public void onCalendarSelected(int nType, DateForm date) {
        if (nType == TYPE_CAL_START) {
            if (date.checkSame(m_dateE) == -1) m_dateE.copy(date);
            m_dateS = date;
        } else if (nType == TYPE_CAL_END) {
            if (date.checkSame(m_dateS) == 1) m_dateS.copy(date);
            m_dateE = date;
        }

        setDateText();
        refresh();
    }

    @Override
    public void onCateSelected(int index, String text, String deleteCate) {
        // A null text leaves the category unchanged, but the picker still closes and the list
        // still refreshes.
        if (text != null) {
            if (index == 0) {
                m_btnCategory.setText(CSStr.ID_ALL_CATE);
            } else {
                m_btnCategory.setText(text);
            }
        }

        m_catePicker.setVisibility(GONE);

        refresh();
    }

    @Override
    public boolean onKey(View view, int nKey, KeyEvent keyEvent) {
        // Enter acts only on key-up, so one press runs one search. Returning false lets the input
        // handle the key as well.
        if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
            if (nKey == KeyEvent.KEYCODE_ENTER) {
                onClick(m_btnSearch);
            }
        }

        return false;
    }
}
