/*
 * Builds a weekly class timetable as a frame of absolutely positioned views: a day header row, a
 * left column of period labels with optional start~end times, and one clickable block per period
 * and day. All views are created once at construction in fixed arrays sized for up to 23 periods
 * and 7 days. refresh removes everything and re-adds the needed views at offsets computed from the
 * view size and the counts, while refreshLayout only recomputes sizes and offsets for them.
 * Callers then fill cells by weekday and period index, and each block's id encodes its position so
 * a tap can be reported to the listener.
 */
package com.talbetec.app.view.table;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.layout.BRFrame;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.layout.FrameParam;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.BRUtil;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.BRClass.util.DrawUtil;
import com.talbetec.BRClass.util.SizeCtrl;
import com.talbetec.app.common.CSHeader;
import com.talbetec.app.common.CSSize;
import com.talbetec.app.common.CSStr;
import com.talbetec.app.common.CSTheme;
import com.talbetec.app.format.TableData;
import com.talbetec.app.format.TableSub;

public class TimeTable  extends BRFrame implements View.OnClickListener {

    /**
     * Callback for a tapped block, giving its period row index and its day column index as decoded
     * in onClick.
     */
    public interface OnTableSelectListener {
        void selectedCell(int class_num, int weekday);
    }

    private OnTableSelectListener m_listener;
    /**
     * HORI_ID multiplies the day column when building block ids, and it is larger than VER_MAX so
     * row and column decode without overlap. VER_MAX and HOR_MAX are the array capacities, so
     * counts passed to refresh must stay within 23 periods and 7 days.
     */
    private final int HORI_ID = 100, VER_MAX = 23, HOR_MAX = 7;

    private TableBlock[] m_arrVer;
    private BRLabel[] m_arrHori;
    private TableBlock[][] m_arrBlock;

    /**
     * Defaults of 8 periods and 5 days apply until refresh receives positive counts. A width or
     * height of 0 means the size is taken from CSSize when laying out.
     */
    private int m_nVerCnt = 8, m_nHoriCnt = 5, m_width = 0, m_height = 0;
    private int m_nCellHeight = 0, m_nDayHeight = 0;

    /**
     * Leaves width and height at 0, so layout falls back to the CSSize table dimensions.
     */
    public TimeTable(Context context, OnTableSelectListener listener) {
        super(context);
        m_listener = listener;

        createControl();

        m_width = 0;
        m_height = 0;
    }

    public TimeTable(Context context, OnTableSelectListener listener, int width, int height) {
        super(context);

        m_listener = listener;

        createControl();

        m_width = width;
        m_height = height;
    }

    /**
     * Views are allocated here once so that refresh and refreshLayout can reuse them instead of
     * creating new ones. Only the first m_nVerCnt by m_nHoriCnt of them are ever added to the
     * frame.
     */
    private void createControl() {
        m_arrVer = new TableBlock[VER_MAX];      // 교시
        m_arrHori = new BRLabel[HOR_MAX];
        m_arrBlock = new TableBlock[VER_MAX][HOR_MAX];

        for(int i=0;i<VER_MAX;i++) m_arrVer[i] = new TableBlock(getContext());

        for(int i=0;i<HOR_MAX;i++) m_arrHori[i] = CreateUtil.createLabel(getContext(), Gravity.CENTER, CSHeader.CTextDGray);

        for(int ver=0;ver<VER_MAX;ver++) {
            for (int hor = 0; hor < HOR_MAX; hor++) {
                m_arrBlock[ver][hor] = new TableBlock(getContext());
            }
        }
    }

    /**
     * A verCnt or horiCnt of zero or less keeps the previous count. isVertical selects the day
     * header height, the period label text sizes and whether the time range is shown.
     */
    public void refresh(int verCnt, int horiCnt, TableData tableData, boolean isVertical) {
        if(verCnt > 0) m_nVerCnt = verCnt;
        if(horiCnt > 0) m_nHoriCnt = horiCnt;

        int nDayHeight = isVertical ? CSSize.TableDayHeight1 : CSSize.TableDayHeight2;
        m_nDayHeight = nDayHeight;

        int nViewHeight = m_height == 0 ? (CSSize.TableViewHeight - CSSize.TopHeight) : m_height;
        int nViewWidth = m_width == 0 ? CSSize.TableViewWidth : m_width;
        // The column count includes the period label column, and the extra pixel covers the
        // remainder lost to integer division. For example, a width of 1080 with 5 days gives 1080
        // / 6 + 1 = 181, and six columns of 181 span 1086, which covers the full width.
        int nCellWidth = (nViewWidth / (m_nHoriCnt + 1)) + 1;
        float cellDivHeightF = (float)(nViewHeight - nDayHeight) / m_nVerCnt;
        // The height remaining below the header is split evenly across rows, and a small bias is
        // added before truncating. For example, (1000 - 60) / 8 = 117.5 gives 117 with the 0.3
        // bias, or 118 when the 1.0 bias applies because m_height is near the full table height.
        m_nCellHeight = (int)(cellDivHeightF + (m_height >= CSSize.TableViewHeight - CSSize.padding10? 1.0f : 0.3f));

        // The same prebuilt views are added again below, and Android refuses to add a view that
        // still has a parent, so the frame is emptied first.
        removeAllViews();

        // The number of periods in the data, or 8 without data, picks the period label text sizes
        // further down.
        int ver_num_size = tableData == null ? 8 : tableData.endClass - tableData.startClass + 1;
        int nColorLine = CSTheme.gTheme == CSTheme.THEME_DARK ? CSHeader.CTextBlack : CSHeader.CTextLLLGray;

        int curtop = nDayHeight, curleft1 = nCellWidth;
        for(int row = 0; row < m_nVerCnt; row++) {
            // The header is placed only while laying out the first row, and curleft1 walks across
            // the day columns.
            if(row == 0) {
                // day header
                View topView = CreateUtil.createDummyView(getContext(), false, 8);
                topView.setBackground(DrawUtil.getRectBorder(0, nColorLine, 2, 12));

                // Corner cell above the period column, with no text.
                addView(topView, new FrameParam(0, 0, 0, 0, nCellWidth, nDayHeight));
                for(int i=0;i<m_nHoriCnt;i++) {
                    addView(m_arrHori[i], new FrameParam(curleft1, 0, 0, 0, nCellWidth, nDayHeight));
                    m_arrHori[i].setBackground(DrawUtil.getRectBorder(0, nColorLine, 2, 8));
                    // set text of week
                    if (i == 0) m_arrHori[i].setText(CSStr.ID_MON);
                    if (i == 1) m_arrHori[i].setText(CSStr.ID_TUE);
                    if (i == 2) m_arrHori[i].setText(CSStr.ID_WED);
                    if (i == 3) m_arrHori[i].setText(CSStr.ID_THU);
                    if (i == 4) m_arrHori[i].setText(CSStr.ID_FRI);
                    if (i == 5) m_arrHori[i].setText(CSStr.ID_SAT);
                    if (i == 6) m_arrHori[i].setText(CSStr.ID_SUN);

                    curleft1 += nCellWidth;
                }
            }

            // The header loop advanced curleft1, so it is reset to the first day column before
            // each row.
            curleft1 = nCellWidth;
            for(int i = 0; i < m_nHoriCnt; i++) {
                if(i == 0) {
                    // class title
                    addView(m_arrVer[row], new FrameParam(0, curtop, 0, 0, nCellWidth, m_nCellHeight));

                    String title = "", subTitle = "";
                    // Periods are numbered from 1 unless the data starts at period 0. In that case
                    // row 0 is labelled 0.
                    int class_num = (tableData == null || tableData.startClass != 0) ? row + 1 : row;
                    title = "" + class_num + CSStr.ID_CLASS;

                    if (tableData != null) {
                        // class time
                        int addtime = (tableData.classTime + tableData.breakTime) * row;
                        // From the lunch row onward, the one break before it is replaced by the
                        // longer lunch. With lunchClass 4, startClass 1, lunch 60 and break 10,
                        // rows 4 and later gain 50 minutes. The lunch row defaults to 4 when unset
                        // and shifts one row later when numbering does not start at 1.
                        if (tableData.lunchTime > 0) {
                            int nCluchClass = tableData.lunchClass == 0 ? 4 : tableData.lunchClass;
                            if (tableData.startClass != 1) nCluchClass++;
                            if (row >= nCluchClass)
                                addtime += tableData.lunchTime - tableData.breakTime;
                        }

                        // Same adjustment for dinner, which defaults to row 8, and it adds on top
                        // of any lunch shift.
                        if (tableData.dinnerTime > 0) {
                            int nDinnerClass = tableData.dinnerClass == 0 ? 8 : tableData.dinnerClass;
                            if (tableData.startClass != 1) nDinnerClass++;
                            if (row >= nDinnerClass)
                                addtime += tableData.dinnerTime - tableData.breakTime;
                        }

                        subTitle += getTImeString(tableData.startTime, addtime);

                        // The end time is the start offset plus one class length, giving text such
                        // as 9:00~9:50.
                        addtime += tableData.classTime;
                        subTitle += "~" + getTImeString(tableData.startTime, addtime);
                    }

                    m_arrVer[row].main.setText(title);
                    if(isVertical) {
                        if(ver_num_size < 14) m_arrVer[row].main.setTextSize(15);
                        else if(ver_num_size < 18) m_arrVer[row].main.setTextSize(13);
                        else m_arrVer[row].main.setTextSize(11);
                        m_arrVer[row].main.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM);
                    } else m_arrVer[row].main.setGravity(Gravity.CENTER);

                    // Without data the time labels keep their space but are hidden. Horizontal
                    // mode removes them entirely with GONE.
                    if (CSHeader.isEmpty(subTitle)){
                        m_arrVer[row].sub1.setVisibility(View.INVISIBLE);
                        m_arrVer[row].sub2.setVisibility(View.INVISIBLE);
                    } else if(isVertical) {
                        m_arrVer[row].sub1.setTextColor(CSHeader.CTextLGray);
                        m_arrVer[row].sub1.setText(subTitle);
                        m_arrVer[row].sub1.setTextSize(11);
                        if (ver_num_size < 14) m_arrVer[row].sub1.setTextSize(11);
                        else if (ver_num_size < 18) m_arrVer[row].sub1.setTextSize(10);
                        else m_arrVer[row].sub1.setTextSize(9);
                        m_arrVer[row].sub1.setVisibility(View.VISIBLE);
                        m_arrVer[row].sub2.setVisibility(View.VISIBLE);
                    } else {
                        m_arrVer[row].sub1.setVisibility(View.GONE);
                        m_arrVer[row].sub2.setVisibility(View.GONE);
                    }

                    m_arrVer[row].setBackground(DrawUtil.getRectBorder(0, nColorLine, 2, 4));
                }

                // The listener is reattached on every refresh because setEnable may have cleared
                // it.
                m_arrBlock[row][i].setOnClickListener(this);
                // The id encodes the position as column * 100 + row. For example, column 2 at row
                // 5 gets id 205.
                m_arrBlock[row][i].setId(i * HORI_ID + row);

                addView(m_arrBlock[row][i], new FrameParam(curleft1, curtop, 0, 0, nCellWidth, m_nCellHeight));
                m_arrBlock[row][i].setBackground(DrawUtil.getRectBorder(0, nColorLine, 2, 12));
                // Clears any color or image that setCellColor, setImage or setEnable put on the
                // inner layout, so a refresh starts from an empty grid.
                m_arrBlock[row][i].layout.setBackgroundColor(Color.TRANSPARENT);

                curleft1 += nCellWidth;
            }

            curtop += m_nCellHeight;
        }
    }

    /**
     * Recomputes the header height from the fold state, 40 when flat and 58 otherwise, scaled by
     * SizeCtrl. It writes the result into the shared CSSize.TableDayHeight1, which refresh also
     * reads in vertical mode. The current counts and the vertical header height are always used
     * here.
     */
    public void refreshLayout() {
        // day header height
        CSSize.TableDayHeight1 = SizeCtrl.transHeightForCheck(App.gPoldState == CSHeader.FOLD_ST_FLAT ? 40 : 58);
        CSSize.TableDayHeight1 = SizeCtrl.transHeightForCheck(App.gPoldState == CSHeader.FOLD_ST_FLAT ? 40 : 58);

        int nDayHeight = CSSize.TableDayHeight1;
        m_nDayHeight = nDayHeight;
        // Uses the same size formulas as refresh so that resized views line up with the ones
        // refresh placed.
        int nViewHeight = m_height == 0 ? (CSSize.TableViewHeight - CSSize.TopHeight) : m_height;
        int nViewWidth = m_width == 0 ? CSSize.TableViewWidth : m_width;
        int nCellWidth = (nViewWidth / (m_nHoriCnt + 1)) + 1;
        float cellDivHeightF = (float)(nViewHeight - nDayHeight) / m_nVerCnt;
        m_nCellHeight = (int)(cellDivHeightF + (m_height >= CSSize.TableViewHeight - CSSize.padding10? 1.0f : 0.3f));

        // set control
        int curtop = nDayHeight, curleft1 = nCellWidth;
        for(int row = 0; row < m_nVerCnt; row++) {
            if(row == 0) {
                // day header
                for(int i=0;i<m_nHoriCnt;i++) {
                    // Only the sizes and positions are handed to BRUtil.changeParam here. Texts,
                    // backgrounds and listeners stay as the last refresh left them.
                    BRUtil.changeParam(m_arrHori[i], nCellWidth, nDayHeight, curleft1, 0);
                    curleft1 += nCellWidth;
                }
            }

            curleft1 = nCellWidth;
            for(int i = 0; i < m_nHoriCnt; i++) {
                if(i == 0) {
                    // class title
                    BRUtil.changeParam(m_arrVer[row], nCellWidth, m_nCellHeight , 0, curtop);
                }

                BRUtil.changeParam(m_arrBlock[row][i], nCellWidth, m_nCellHeight, curleft1, curtop);

                curleft1 += nCellWidth;
            }

            curtop += m_nCellHeight;
        }
    }

    /**
     * hour_min is a clock time written as HHMM, for example 930 for 9:30. addtime is in minutes.
     * For instance, 930 plus 125 gives 11:35, and 950 plus 20 gives 70 minutes, which carries to
     * 10:10. Each part is below 60, so one minute carry is always enough. Hours past 23 wrap once,
     * and the result is formatted as H:MM.
     */
    public String getTImeString(int hour_min, int addtime) {
        int hour = hour_min / 100;
        int min = hour_min % 100;

        int addhour = addtime / 60;
        addtime %= 60;

        hour += addhour;
        min += addtime;

        if(min > 59) {
            min -= 60;
            hour++;
        }

        if(hour > 23) hour -= 24;

        return String.format("%d:%02d", hour, min);
    }

    /**
     * Empties the three labels and restores the default grid border. The inner layout background
     * and any height stretched by setText are kept until the next refresh.
     */
    public void clear(int weekday, int class_num) {
        m_arrBlock[class_num][weekday].main.setText("");
        m_arrBlock[class_num][weekday].sub1.setText("");
        m_arrBlock[class_num][weekday].sub2.setText("");

        m_arrBlock[class_num][weekday].setBackground(DrawUtil.getRectBorder(0, CSTheme.gTheme == CSTheme.THEME_DARK ? CSHeader.CTextBlack : CSHeader.CTextLLLGray, 2, 12));
    }

    /**
     * Sets the inner background, and passing false detaches the click listener so taps on this
     * cell are not reported.
     */
    public void setEnable(int weekday, int class_num, int resId, boolean enable) {
        m_arrBlock[class_num][weekday].layout.setBackgroundResource(resId);
        m_arrBlock[class_num][weekday].setOnClickListener(enable ? this : null);
    }

    /**
     * nVisible is a View visibility constant such as View.VISIBLE or View.GONE.
     */
    public void setSubVisible(int weekday, int class_num, int nVisible) {
        m_arrBlock[class_num][weekday].sub1.setVisibility(nVisible);
        m_arrBlock[class_num][weekday].sub2.setVisibility(nVisible);
    }

    public void setImage(int weekday, int class_num, int resId) {
        m_arrBlock[class_num][weekday].layout.setBackgroundResource(resId);
    }

    public BRLabel getLabel(int weekday, int class_num) {
        return m_arrBlock[class_num][weekday].main;
    }

    /**
     * The outer border is replaced by transparency, and the inner layout gets a rounded fill in
     * the given color.
     */
    public void setCellColor(int weekday, int class_num, int color) {
        m_arrBlock[class_num][weekday].setBackgroundColor(Color.TRANSPARENT);
        m_arrBlock[class_num][weekday].layout.setBackground(DrawUtil.getRoundRectBorder(CSSize.padding20, color, 0, CSSize.padding5));
    }

    /**
     * class_num_size is the number of periods shown, and it selects the line layout and text
     * sizes. A run of cells with the same subject name directly above is merged into this one.
     */
    public void setText(int weekday, int class_num, TableSub tableSub, int class_num_size) {
        m_arrBlock[class_num][weekday].main.setText(tableSub.name);

        boolean bChange = false;
        // Counts consecutive earlier rows in this column whose main text equals the name. For
        // example, at row 3 with rows 1 and 2 matching and row 0 not, count becomes 3. This cell
        // is then moved up to row 1 and made three cells tall. Blocks are added row by row, so it
        // draws over the rows it covers.
        if(class_num > 0) {
            // merge with the preceding cells of the same subject
            int count = 1;
            for(int i=class_num-1;i>=0;i--) {
                if(m_arrBlock[i][weekday].main.getText().equals(tableSub.name)) {
                    bChange = true;
                    count++;
                } else break;
            }

            if(bChange) {
                FrameParam tempParam = (FrameParam)m_arrBlock[class_num][weekday].getLayoutParams();
                tempParam.topMargin = m_nDayHeight + ((class_num - count + 1) * m_nCellHeight);
                tempParam.height = m_nCellHeight * count;
            }
        }

        boolean isLongDisplay = SizeCtrl.getLongDisplay();
        // Long displays allow separate room and professor lines up to 14 periods, and other
        // displays up to 10.
        int nLongCnt = SizeCtrl.getLongDisplay() ? 14 : 10;

        // Merged or roomy cells show room and professor on two lines, and the professor moves up
        // to the first line when there is no room. Tighter cells join them on one line as room /
        // professor.
        if(bChange || class_num_size < nLongCnt) {
            m_arrBlock[class_num][weekday].sub2.setVisibility(View.VISIBLE);

            if(!CSHeader.isEmpty(tableSub.room)) m_arrBlock[class_num][weekday].sub1.setText(tableSub.room);
            if(!CSHeader.isEmpty(tableSub.professor)) {
                if(CSHeader.isEmpty(tableSub.room)) m_arrBlock[class_num][weekday].sub1.setText(tableSub.professor);
                else m_arrBlock[class_num][weekday].sub2.setText(tableSub.professor);
            }
        } else {
            m_arrBlock[class_num][weekday].sub2.setVisibility(View.GONE);

            if(!CSHeader.isEmpty(tableSub.room) && !CSHeader.isEmpty(tableSub.professor)) {
                m_arrBlock[class_num][weekday].sub1.setText(tableSub.room + " / " + tableSub.professor);
            } else if(!CSHeader.isEmpty(tableSub.room)) {
                m_arrBlock[class_num][weekday].sub1.setText(tableSub.room);
            } else if(!CSHeader.isEmpty(tableSub.professor)) {
                m_arrBlock[class_num][weekday].sub1.setText(tableSub.professor);
            }
        }

        // Merged cells are taller, so they keep larger text at higher period counts than single
        // cells.
        if(bChange) {
            if(class_num_size < 16) {
                m_arrBlock[class_num][weekday].main.setTextSize(15);
                m_arrBlock[class_num][weekday].sub1.setTextSize(13);
                m_arrBlock[class_num][weekday].sub2.setTextSize(13);
            } else {
                m_arrBlock[class_num][weekday].main.setTextSize(14);
                m_arrBlock[class_num][weekday].sub1.setTextSize(11);
                m_arrBlock[class_num][weekday].sub2.setTextSize(11);
            }
        } else {
            if(class_num_size < 10) {
                m_arrBlock[class_num][weekday].main.setTextSize(15);
                m_arrBlock[class_num][weekday].sub1.setTextSize(13);
                m_arrBlock[class_num][weekday].sub2.setTextSize(13);
            } else if(class_num_size < 12) {
                m_arrBlock[class_num][weekday].main.setTextSize(15);
                m_arrBlock[class_num][weekday].sub1.setTextSize(12);
                m_arrBlock[class_num][weekday].sub2.setTextSize(12);
            } else if(class_num_size < 14) {
                m_arrBlock[class_num][weekday].main.setTextSize(14);
                m_arrBlock[class_num][weekday].sub1.setTextSize(11);
                m_arrBlock[class_num][weekday].sub2.setTextSize(11);
            } else if(class_num_size < 17) {
                m_arrBlock[class_num][weekday].main.setTextSize(13);
                m_arrBlock[class_num][weekday].sub1.setTextSize(isLongDisplay ? 10.5f : 9.5f);
                m_arrBlock[class_num][weekday].sub2.setTextSize(isLongDisplay ? 10.5f : 9.5f);
            } else if(class_num_size < 19) {
                m_arrBlock[class_num][weekday].main.setTextSize(isLongDisplay ? 12 : 11.5f);
                m_arrBlock[class_num][weekday].sub1.setTextSize(isLongDisplay ? 9.5f : 8.5f);
                m_arrBlock[class_num][weekday].sub2.setTextSize(isLongDisplay ? 9.5f : 8.5f);
            } else {
                m_arrBlock[class_num][weekday].main.setTextSize(isLongDisplay ? 11 : 10);
                m_arrBlock[class_num][weekday].sub1.setTextSize(isLongDisplay ? 8.5f : 7);
                m_arrBlock[class_num][weekday].sub2.setTextSize(isLongDisplay ? 8.5f : 7);
            }
        }

        // Subjects with a color get CTextLLLLGray detail text, and the others get CTextLLGray.
        if(CSHeader.isEmpty(tableSub.color)) {
            m_arrBlock[class_num][weekday].sub1.setTextColor(CSHeader.CTextLLGray);
            m_arrBlock[class_num][weekday].sub2.setTextColor(CSHeader.CTextLLGray);
        } else {
            m_arrBlock[class_num][weekday].sub1.setTextColor(CSHeader.CTextLLLLGray);
            m_arrBlock[class_num][weekday].sub2.setTextColor(CSHeader.CTextLLLLGray);
        }
    }

    @Override
    public void onClick(View v) {
        // Reverses the id encoding from refresh. For example, id 205 gives period row 5 and day
        // column 2. A listener must have been supplied, since it is called without a check.
        int class_num = v.getId() % HORI_ID;
        int weekday = v.getId() / HORI_ID;

        m_listener.selectedCell(class_num, weekday);
    }

    /**
     * One cell: a vertical layout fills the frame and holds dummy views around a main label and
     * two detail labels. The outer frame carries the grid border, and the inner layout carries any
     * color or image.
     */
    class TableBlock extends BRFrame {
        LinearLayout layout;
        BRLabel main, sub1, sub2;

        public TableBlock(Context context) {
            super(context);
            // Negative top margins pull each detail label up toward the line above it.
            int margin2 = -CSSize.padding5, margin3 = -CSSize.padding7;

            addView(layout = new BRLinear(getContext(), LinearLayout.VERTICAL), FrameParam.MATCH_PARENT, FrameParam.MATCH_PARENT);

            main = CreateUtil.createLabel(getContext(), Gravity.CENTER, 15, CSHeader.CTextDDGray);
            sub1 = CreateUtil.createLabel(getContext(), Gravity.CENTER, 13, CSHeader.CTextLLLLGray);
            sub2 = CreateUtil.createLabel(getContext(), Gravity.CENTER, 13, CSHeader.CTextLLLLGray);

            layout.addView(CreateUtil.createDummyView(context, true, 1));
            layout.addView(main, new LinearParam(FrameParam.MATCH_PARENT, FrameParam.WRAP_CONTENT, 0, 0, 0, 0, 0));
            layout.addView(sub1, new LinearParam(FrameParam.MATCH_PARENT, FrameParam.WRAP_CONTENT, 0, 0, margin2, 0, 0));
            layout.addView(sub2, new LinearParam(FrameParam.MATCH_PARENT, FrameParam.WRAP_CONTENT, 0, 0, margin3, 0, 0));
            layout.addView(CreateUtil.createDummyView(context, true, 1));
        }
    }
}
