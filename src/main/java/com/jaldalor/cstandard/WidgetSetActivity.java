/*
 * Hosts the widget settings panel and refreshes all three widget types whenever the screen goes to
 * the background. KEY_SHOW_TYPE acts as a one-shot request: initView and onResume each read it and
 * reset it to an empty string, so each stored type is acted on once. initView sizes the panel by
 * type, onResume hands a newly stored type to the existing panel, and onPause sends the widget
 * updates.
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
import com.talbetec.app.view.WidgetSetView;
import com.jaldalor.cstandard.widget.CalendarPV4_4;
import com.jaldalor.cstandard.widget.CalendarPV5_5;
import com.jaldalor.cstandard.widget.DailyWidget;

public class WidgetSetActivity extends BRActivity implements WidgetSetView.OnWidgetSetListener{

    private BRFrame m_MainLayout;
    private WidgetSetView m_vSetting;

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
        // When the key was never written, the default KEY_CALEN applies; once it has been reset,
        // the stored empty string comes back instead.
        String type = CSDataCtrl.getPFC(this).getString("KEY_SHOW_TYPE", "KEY_CALEN");
        CSDataCtrl.getPFC(this).setString("KEY_SHOW_TYPE", "");
        CSDataCtrl.getPFC(this).commit();

        // KEY_DAILY gets WidgetSetHeight2; every other type, the default KEY_CALEN included, gets
        // WidgetSetHeight.
        FrameParam fp = new FrameParam(0, 0, 0, 0, CSSize.WidgetSetWidth, type.equals("KEY_DAILY") ? CSSize.WidgetSetHeight2 : CSSize.WidgetSetHeight, Gravity.CENTER);
        m_vSetting = new WidgetSetView(this, this, type);
        m_MainLayout.addView(m_vSetting, fp);
    }

    @Override
    public void onBackPressed() {
        // When the panel's isPossibleBackKey returns true, the press is swallowed and the activity
        // stays open.
        if(m_vSetting != null && m_vSetting.isPossibleBackKey()) {
        return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On first launch onResume runs before the 300 ms delayed initView, so m_vSetting is still
        // null and the key is left for initView to consume.
        if (m_vSetting != null) {
            String type = CSDataCtrl.getPFC(this).getString("KEY_SHOW_TYPE", "KEY_CALEN");
            CSDataCtrl.getPFC(this).setString("KEY_SHOW_TYPE", "");
            CSDataCtrl.getPFC(this).commit();
            
            if (!CSHeader.isEmpty(type)) {
                m_vSetting.refresh(type);
            } 
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        CSHeader.update(WidgetSetActivity.this, CalendarPV4_4.class);
        CSHeader.update(WidgetSetActivity.this, CalendarPV5_5.class);
        CSHeader.update(WidgetSetActivity.this, DailyWidget.class);
    }

    @Override
    public void onClose() {
        finish();
    }
}
