/*
 * Shows a centered password prompt over a full-screen tinted frame, then records the result for
 * the home-screen widgets. onCreate copies the year, month and daily-date extras into fields,
 * builds the frame, and defers size setup and view creation by 300 ms. The PasswordView reports
 * back through onPasswordSelected, which writes those fields and the pass/fail flag to
 * preferences, asks the calendar and daily widgets to update, and closes the screen.
 */
package com.jaldalor.cstandard;

import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;

import com.talbetec.BRClass.common.BRSizeDefine;
import com.talbetec.BRClass.layout.BRFrame;
import com.talbetec.BRClass.layout.FrameParam;
import com.talbetec.BRClass.util.SizeCtrl;
import com.talbetec.app.common.CSDataCtrl;
import com.talbetec.app.common.CSHeader;
import com.talbetec.app.common.CSSize;
import com.talbetec.app.view.PasswordView;
import com.jaldalor.cstandard.widget.CalendarPV4_4;
import com.jaldalor.cstandard.widget.CalendarPV5_5;
import com.jaldalor.cstandard.widget.DailyWidget;

public class WidgetPasswordActivity extends BRActivity implements PasswordView.OnPasswordSelectListener{

    private BRFrame m_MainLayout;
    private PasswordView m_vPassword;
    /**
     * -1 marks an absent extra; onPasswordSelected stores year only when it is above 0 and month
     * only when it is 0 or more.
     */
    private int year  = -1;
    private int month = -1;
    private String date;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        if (getIntent() != null) {
            year = getIntent().getIntExtra("KEY_YEAR", -1);
            month = getIntent().getIntExtra("KEY_MONTH", -1);
            date = getIntent().getStringExtra("KEY_WIDGET_DAILY");
        }

        // init2 comes from BRActivity; its result decides whether SizeCtrl.initData runs inside
        // the delayed task.
        boolean isCreate = init2();

        m_MainLayout = new BRFrame(this);
        m_MainLayout.setBackgroundColor(-1442840576);
        addContentView(m_MainLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        // Size tables are set up only inside this delayed task, and initView reads CSSize values,
        // so the view is never built before CSSize.init has run.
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
        m_vPassword = new PasswordView(this, this);
        FrameParam fp = new FrameParam(CSSize.RegistWidth, CSSize.RegistHeight);
        fp.gravity = Gravity.CENTER;
        m_MainLayout.addView(m_vPassword, fp);
        m_vPassword.show(2);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    @Override
    public void onPasswordSelected(PasswordView passwordView, int mode, boolean isOk, String password) {
        if (year > 0) {
            CSDataCtrl.getPFC(WidgetPasswordActivity.this).setInt("KEY_YEAR_SEL", year);
        }
        if (month >= 0) {
            CSDataCtrl.getPFC(WidgetPasswordActivity.this).setInt("KEY_MONTH_SEL", month);
        }
        if (!CSHeader.isEmpty(date)) {
            CSDataCtrl.getPFC(WidgetPasswordActivity.this).setString("KEY_WIDGET_DAILY", date);
        }
        CSDataCtrl.getPFC(WidgetPasswordActivity.this).setBoolean("KEY_PW_OK", isOk);
        // Committing before the update requests means any widget redraw that reads these keys sees
        // the new values.
        CSDataCtrl.getPFC(WidgetPasswordActivity.this).commit();
        CSHeader.update(this, CalendarPV4_4.class);
        CSHeader.update(this, CalendarPV5_5.class);
        CSHeader.update(this, DailyWidget.class);

        finish();
    }
}
