/*
 * Lets the user pick the date the daily widget shows. After the same deferred size setup as the
 * other widget screens, a SelectCalView opens on the date passed in KEY_WIDGET_DAILY, or on today
 * when that extra is empty. Choosing a date stores its string form under that preference key,
 * commits, requests a DailyWidget update and closes; closing the picker, or the onClose callback,
 * just finishes.
 */
package com.jaldalor.cstandard;

import android.os.Bundle;
import android.view.ViewGroup;

import com.talbetec.BRClass.calutil.CalendarUtils;
import com.talbetec.BRClass.calutil.DateForm;
import com.talbetec.BRClass.common.BRSizeDefine;
import com.talbetec.BRClass.layout.BRFrame;
import com.talbetec.BRClass.util.SizeCtrl;
import com.talbetec.app.common.CSDataCtrl;
import com.talbetec.app.common.CSHeader;
import com.talbetec.app.common.CSSize;
import com.talbetec.app.view.SelectCalView;
import com.talbetec.app.view.WidgetSetView;
import com.jaldalor.cstandard.widget.DailyWidget;

public class WidgetSelectCalActivity extends BRActivity implements WidgetSetView.OnWidgetSetListener{

    private BRFrame m_MainLayout;
    private SelectCalView m_vSelectCal;

    private boolean m_IsTerminal = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        boolean isCreate = init2();

        m_MainLayout = new BRFrame(this);
        m_MainLayout.setBackgroundColor(-1442840576);
        addContentView(m_MainLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        m_MainLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(isCreate) {
                    SizeCtrl.initData(getWindow());
                }
                BRSizeDefine.init();
                CSSize.init();
                initView();
            }
        }, 300);
    }

    private void initView() {
        // Only single-date selection does anything; onSelectedTermDate is empty, so a range choice
        // neither saves nor closes the screen.
        m_vSelectCal = new SelectCalView(this, new SelectCalView.SelCalViewListener() {
            @Override
            public void onSelectedDate(SelectCalView calendarView, DateForm df) {
                // toString() output must be accepted by the DateForm(String) constructor, because
                // a string in this form arriving as the KEY_WIDGET_DAILY extra is parsed that way
                // in initView.
                CSDataCtrl.getPFC(WidgetSelectCalActivity.this).setString("KEY_WIDGET_DAILY", df.toString());
                CSDataCtrl.getPFC(WidgetSelectCalActivity.this).commit();
                CSHeader.update(WidgetSelectCalActivity.this, DailyWidget.class);
                finish();
            }

            @Override
            public void onSelectedTermDate(SelectCalView calendarView, DateForm start, DateForm end) {
            }

            @Override
            public void closeSelectCalView() {
                finish();
            }
        });
        // -1, -1 are width and height as MATCH_PARENT, so the picker fills the frame.
        m_MainLayout.addView(m_vSelectCal, -1, -1);

        String date = getIntent().getStringExtra("KEY_WIDGET_DAILY");
        m_vSelectCal.show(new DateForm(CSHeader.isEmpty(date) ? CalendarUtils.getTodayYMD() : new DateForm(date)));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onClose() {
        finish();
    }
}
