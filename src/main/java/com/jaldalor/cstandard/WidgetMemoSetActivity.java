/*
 * Configures a memo home-screen widget on a dimmed overlay. The user either loads an existing
 * record through a search panel or starts a new memo in the editor. On save, every memo field goes
 * into preferences keyed by the widget id, the widget's RemoteViews are pushed, RESULT_OK is
 * returned and the memo can also be stored as a daily record. Setup runs 300 ms after onCreate,
 * and initView reads the intent extras; a KEY_WIDGET_ID extra switches to modify mode and
 * pre-fills the editor from the stored keys. Sub-views report back through the listener methods,
 * which switch panels between VISIBLE and GONE, and onBackPressed closes the topmost visible panel
 * first.
 */
package com.jaldalor.cstandard;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.RemoteViews;

import com.talbetec.BRClass.calutil.CalendarUtils;
import com.talbetec.BRClass.calutil.DateForm;
import com.talbetec.BRClass.common.BRSizeDefine;
import com.talbetec.BRClass.control.BRButton;
import com.talbetec.BRClass.control.BRImgBtn;
import com.talbetec.BRClass.control.BRInput;
import com.talbetec.BRClass.control.BRLabel;
import com.talbetec.BRClass.control.BRPopup;
import com.talbetec.BRClass.layout.BRFrame;
import com.talbetec.BRClass.layout.BRLinear;
import com.talbetec.BRClass.layout.FrameParam;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.BRUtil;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.BRClass.util.CustomTask;
import com.talbetec.BRClass.util.DrawUtil;
import com.talbetec.BRClass.util.SizeCtrl;
import com.talbetec.app.common.CSDataCtrl;
import com.talbetec.app.common.CSHeader;
import com.talbetec.app.common.CSSize;
import com.talbetec.app.common.CSStr;
import com.talbetec.app.common.CSTheme;
import com.talbetec.app.format.DailyData;
import com.talbetec.app.format.RegistData;
import com.talbetec.app.view.SearchView;
import com.talbetec.app.view.SelectCalView;
import com.talbetec.app.view.WidgetMemoView;
import com.talbetec.app.view.sub.CatePicker;
import com.talbetec.app.view.sub.ColorPicker;
import com.talbetec.app.view.sub.OtherColorPickerView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.jaldalor.cstandard.widget.CalendarPV4_4;
import com.jaldalor.cstandard.widget.CalendarPV5_5;

import java.util.ArrayList;

/**
 * The activity implements every sub-view's listener, so each panel reports back here and this
 * class decides which panel is visible next.
 */
public class WidgetMemoSetActivity extends BRActivity implements BRImgBtn.OnBtnClickListener, View.OnClickListener, SearchView.OnSearchListener, SelectCalView.SelCalViewListener, WidgetMemoView.OnWidgetMemoViewListener, CatePicker.OnCatePickerListener, ColorPicker.OnColorPickerListener, OtherColorPickerView.onOtherColorPickerListenner {
	private BRFrame		m_MainLayout		= null;
	private boolean		m_IsTerminal		= false;

	/**
	 * Held as a plain View and cast to AdView wherever ad methods are needed.
	 */
	private View		m_AdView			= null;

	private BRLinear	m_layoutBase		= null;
	private BRLinear	m_layoutTop			= null;
	private BRLinear	m_layoutBody		= null;
	private BRButton	m_btnLoad			= null;
	private BRButton	m_btnNew			= null;
	private BRImgBtn	m_btnCancel			= null;
	private BRImgBtn	m_btnSave			= null;
	private BRLabel 	m_labelTitle		= null;
	private BRInput		m_inTitle			= null;
	private SearchView		m_vSearch		= null;
	private SelectCalView	m_vSelectCal	= null;
	private CatePicker		m_catePicker	= null;
	private ColorPicker		m_colorPicker	= null;
	/**
	 * A second CatePicker reused for text sizes; it is only built the first time the text-size
	 * option is tapped.
	 */
	private CatePicker		m_sizePicker	= null;
	/**
	 * Only built the first time "otherColor" is chosen in the basic color picker.
	 */
	private OtherColorPickerView			m_otherColorPicker	= null;

	private WidgetMemoView	m_vCreateMemo	= null;

	/**
	 * Background job that loads all month data; it cancels and clears itself in ended().
	 */
	private CustomTask	m_task = null;

	/**
	 * True only when the activity was opened with a KEY_WIDGET_ID extra; cancel and back then
	 * leave the activity instead of returning to the load/new choice.
	 */
	private boolean modifyMode = false;
	/**
	 * Suffix of every KEY_MEMO_* preference key; it stays 0 when the intent has no extras.
	 */
	private int mAppWidgetId;
	private AppWidgetManager appWidgetManager;
	/**
	 * Built once in initView from widget_memo_2_2 and filled only in complete().
	 */
	private RemoteViews remoteView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// init2's result decides whether SizeCtrl is initialised with the window inside the
		// delayed runnable.
		final boolean isCreate = init2();

		m_MainLayout = new BRFrame(this);
		m_MainLayout.setBackgroundColor(0xAA000000);
		addContentView(m_MainLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		// The size tables are initialised before initView because initView reads CSSize values for
		// every layout parameter; the delay runs this 300 ms after the content view is attached.
		m_MainLayout.postDelayed(new Runnable() {

			@Override
			public void run() {
				if (isCreate) {
					SizeCtrl.initData(getWindow()); // SizeCtrl Init
				}

				BRSizeDefine.init();
				CSSize.init();		// CSSize Initialize

				initView();			// init Main Content View
				m_task = new CustomTask(new CustomTask.OnCustomTaskListener() {

					@Override
					public void ended(Object result) {
						m_task.cancel(true);
						m_task = null;
					}

					@Override
					public Object doing(Object... arg0) {
						CSDataCtrl.getInstance().loadAllMonthData();
						return null;
					}
				});
				m_task.start();
			}
		}, 300);
	}

	/**
	 * Places the banner directly below the settings panel: the panel starts padding40 from the top
	 * and is WidgetMemoSetH tall, so the banner's top offset is their sum.
	 */
	private void initAdView() {
		m_AdView = new AdView(this);

		((AdView) m_AdView).setAdSize(AdSize.BANNER);

		((AdView) m_AdView).setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		FrameParam param = new FrameParam(0, CSSize.WidgetMemoSetH + CSSize.padding40, 0, 0, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		m_MainLayout.addView(m_AdView, param);

		AdRequest adRequest = new AdRequest.Builder().build();

		((AdView)m_AdView).loadAd(adRequest);

	}

	/**
	 * Builds the whole view tree, with only the load/new buttons visible at first, then reads the
	 * widget id from the intent. It must run before loadModifyData, which hides and shows these
	 * views.
	 */
	private void initView() {

		m_layoutBase = new BRLinear(this, BRLinear.VERTICAL);
		m_MainLayout.addView(m_layoutBase, new FrameParam(0,
				CSSize.padding40, 0, 0, CSSize.WidgetMemoSetW, CSSize.WidgetMemoSetH, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
		m_layoutBase.setBackgroundResource(CSTheme.gTheme == CSTheme.THEME_DARK ? R.drawable.pupup_bg2_d : R.drawable.pupup_bg2);

		// init top menu layout
		Drawable topBg = DrawUtil.getRectBorder(
				CSTheme.getColor(CSTheme.ColorID.ID_COLOR_TOP_BG),
				CSTheme.getColor(CSTheme.ColorID.ID_COLOR_LINE),
				CSSize.HeaderLineSize,
				8);

		m_layoutTop = new BRLinear(this, BRLinear.HORIZONTAL);
		m_layoutTop.setBackground(topBg);
		m_layoutBase.addView(m_layoutTop, new LinearParam(LayoutParams.MATCH_PARENT, CSSize.CommontTopHeight));

		LinearParam leftBtnParam = new LinearParam(
				CSSize.RegistBtnHeight, CSSize.RegistBtnHeight, 0, 0, Gravity.CENTER_VERTICAL);
		// Weight 1 with width 0 lets the title take all width left between the two square
		// RegistBtnHeight buttons.
		LinearParam titleParam = new LinearParam(0, LayoutParams.MATCH_PARENT, 1);
		LinearParam rightBtnParam = new LinearParam(
				CSSize.RegistBtnHeight, CSSize.RegistBtnHeight, 0, 0, Gravity.CENTER_VERTICAL);

		m_btnCancel = new BRImgBtn(this,
				CSTheme.getImg(CSTheme.ImageID.ID_IMG_CIRCLE),
				CSTheme.getImg(CSTheme.ImageID.ID_IMG_BACK),
				this);

		m_labelTitle = CreateUtil.createLabel(this, Gravity.CENTER, 20, CSTheme.getColor(CSTheme.ColorID.ID_COLOR_TITLE));
		m_labelTitle.setText(CSStr.ID_SET_MEMO_WIDGET);

		m_btnSave = new BRImgBtn(this,
				CSTheme.getImg(CSTheme.ImageID.ID_IMG_CIRCLE),
				CSTheme.getImg(CSTheme.ImageID.ID_IMG_DONE),
				this);

		m_layoutTop.addView(m_btnCancel, leftBtnParam);
		m_layoutTop.addView(m_labelTitle, titleParam);
		m_layoutTop.addView(m_btnSave, rightBtnParam);
		// INVISIBLE rather than GONE keeps the button's space, so the title stays centred until an
		// editor is shown.
		m_btnSave.setVisibility(View.INVISIBLE);

		m_layoutBody = new BRLinear(this, BRLinear.VERTICAL);
		// Height 0 with weight 1 makes the body fill everything under the top bar.
		m_layoutBase.addView(m_layoutBody, new LinearParam(LayoutParams.MATCH_PARENT, 0, 1));

		m_btnLoad = (BRButton)CreateUtil.createButton(this, CSStr.ID_NOW_LOAD, Gravity.CENTER, CSHeader.getTextNormalColor(), this);
		m_btnLoad.setBackground(DrawUtil.getRectBorder(Color.TRANSPARENT, Color.LTGRAY, 1, 8));
		m_btnNew = (BRButton)CreateUtil.createButton(this, CSStr.ID_NOW_NEW, Gravity.CENTER, CSHeader.getTextNormalColor(), this);
		m_btnNew.setBackground(DrawUtil.getRectBorder(Color.TRANSPARENT, Color.LTGRAY, 1, 8));

		m_layoutBody.addView(m_btnLoad, new LinearParam(LayoutParams.MATCH_PARENT, CSSize.SelectCalConfirm, 0, 0, 0, 0, 0));
		m_layoutBody.addView(m_btnNew, new LinearParam(LayoutParams.MATCH_PARENT, CSSize.SelectCalConfirm, 0, 0, 0, 0, 0));

		// The editor starts hidden; it is shown by the "new" button, a search result or modify
		// mode.
		m_vCreateMemo = new WidgetMemoView(this, this);
		m_layoutBody.addView(m_vCreateMemo, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		m_vCreateMemo.setVisibility(View.GONE);

		m_vSearch = new SearchView(this, this);
		m_MainLayout.addView(m_vSearch, new FrameParam(0, CSSize.padding50, 0, 0,
				CSSize.WidgetMemoSetW, CSSize.WidgetMemoSetH, Gravity.TOP));
		m_vSearch.setVisibility(View.GONE);

		m_vSelectCal = new SelectCalView(this, this);
		m_MainLayout.addView(m_vSelectCal, new FrameParam(0, 0, 0, 0,
				CSSize.WidgetMemoSetW, CSSize.WidgetMemoSetH, Gravity.CENTER));
		m_vSelectCal.setVisibility(View.GONE);

		// The pickers are added after the panels and fill the whole frame, so they draw above them
		// when made visible.
		m_catePicker = new CatePicker(this, this);
		m_MainLayout.addView(m_catePicker, new FrameParam(0, 0, 0, 0,
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT ,Gravity.CENTER));
		m_catePicker.setVisibility(View.GONE);

		m_colorPicker = new ColorPicker(this, this);
		m_MainLayout.addView(m_colorPicker, new FrameParam(0, 0, 0, 0,
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT ,Gravity.CENTER));
		m_colorPicker.setVisibility(View.GONE);

		//set main widget
		Bundle extras = getIntent().getExtras();
		if(extras != null){
			// -1 is the sentinel for "no stored id", so only a real KEY_WIDGET_ID enters modify
			// mode; otherwise the standard widget-configure extra is used, defaulting to 0.
			if (extras.getInt("KEY_WIDGET_ID", -1) != -1) {
				mAppWidgetId = extras.getInt("KEY_WIDGET_ID");

				// 위젯 수정
				// Modify the widget
				modifyMode = true;
				loadModifyData();
			} else {
				mAppWidgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, 0);
			}

		}

		appWidgetManager = AppWidgetManager.getInstance(this);
		remoteView = new RemoteViews(getPackageName(), R.layout.widget_memo_2_2);

		initAdView();

	}

	@Override
	protected void onPause() {
		super.onPause();

		// App이 Backgournd로 갈경우 Security Lock
		// When the app is going to Backgournd Security Lock
		CSDataCtrl.getPFC(this).setBoolean("KEY_PW_OK", false);
		CSDataCtrl.getPFC(this).commit();

		// Both calendar widget providers are refreshed on every pause, whether or not a memo was
		// saved.
		CSHeader.update(this, CalendarPV4_4.class);
		CSHeader.update(this, CalendarPV5_5.class);
	}

	/**
	 * Validates the editor result, writes it to preferences and the widget, returns the widget id
	 * to the caller and finishes. An empty memo only shows a toast and keeps the activity open.
	 */
	public void complete(RegistData data) {
		if(CSHeader.isEmpty(data.content)) {
			BRPopup.showToast(this, CSStr.get(517));
			return;
		}

		remoteView.setTextViewText(R.id.widgetmemo_text, data.content);

		// Every optional key is reset first so that a field left empty now does not keep the value
		// from an earlier save of the same widget; a rate of -1 marks "no custom color".
		CSDataCtrl.getPFC().setString("KEY_MEMO_DATE" + mAppWidgetId, "");
		CSDataCtrl.getPFC().setString("KEY_MEMO_CATE" + mAppWidgetId, "");
		CSDataCtrl.getPFC().setString("KEY_MEMO_REPEAT" + mAppWidgetId, "");
		CSDataCtrl.getPFC().setString("KEY_MEMO_COLOR" + mAppWidgetId, "");
		CSDataCtrl.getPFC().setInt("KEY_MEMO_RATE" + mAppWidgetId, -1);

		CSDataCtrl.getPFC().setString("KEY_MEMO_TEXT" + mAppWidgetId, data.content);

		// The subtitle line is assembled as date, then category, then repeat, space-separated; a
		// year of 1900 or less counts as "no date" and adds nothing.
		String date = "";
		if (data.year > 1900) {
			date = CalendarUtils.getTextYMD2(data.year, data.month, data.day);
			CSDataCtrl.getPFC().setString("KEY_MEMO_DATE" + mAppWidgetId, CalendarUtils.getTextYMD2(data.year, data.month, data.day));
		}

		if (!CSHeader.isEmpty(data.category)) {
			date += " " + data.category;
			CSDataCtrl.getPFC().setString("KEY_MEMO_CATE" + mAppWidgetId, data.category);
		}

		if (!CSHeader.isEmpty(data.repeat)) {
			date += " " + data.repeat;
			CSDataCtrl.getPFC().setString("KEY_MEMO_REPEAT" + mAppWidgetId, data.repeat);
		}

		// Text size is written unconditionally, so the reset above does not need to cover it.
		CSDataCtrl.getPFC().setString("KEY_MEMO_TSIZE" + mAppWidgetId, data.textSize);


		// The subtitle row is hidden when no date, category or repeat was set.
		if (date != null && date.length() > 0){
			remoteView.setViewVisibility(R.id.widgetmemo_date, View.VISIBLE);
			remoteView.setTextViewText(R.id.widgetmemo_date, date);
		} else {
			remoteView.setViewVisibility(R.id.widgetmemo_date, View.GONE);
		}

		// Alpha is derived from transparency 0–100 as two hex digits prefixed to the color string:
		// transparency 50 gives 255*50/100 = 127 = "7F", so "FFFFFF" becomes "7FFFFFFF" before
		// BRUtil.dec. Without a color, the fixed 0x11000000 is used and no color keys are stored.
		int color = 0x11000000;
		if (CSHeader.isEmpty(data.color)) {
			remoteView.setInt(R.id.widgetmemo_layout, "setBackgroundColor", color);
		} else {

			String hex = String.format("%02X", (255 * data.transparency / 100));
			color = BRUtil.dec(hex + data.color);
			remoteView.setInt(R.id.widgetmemo_layout, "setBackgroundColor", color);

			CSDataCtrl.getPFC().setString("KEY_MEMO_COLOR" + mAppWidgetId, data.color);
			CSDataCtrl.getPFC().setInt("KEY_MEMO_RATE" + mAppWidgetId, data.transparency);
		}

		if(!CSHeader.isEmpty(data.textSize)) {
			// The subtitle is always drawn 2 units smaller than the memo text.
			remoteView.setFloat(R.id.widgetmemo_date, "setTextSize", BRUtil.parseFloat(data.textSize) - 2);
			remoteView.setFloat(R.id.widgetmemo_text, "setTextSize", BRUtil.parseFloat(data.textSize));
		}

		// Preferences are committed and the id is registered before the widget update, so the
		// stored state and the pushed view match.
		CSDataCtrl.getPFC().commit();

		CSDataCtrl.addWidjetMemoId(mAppWidgetId);

		appWidgetManager.updateAppWidget(mAppWidgetId, remoteView);

		// A widget configuration activity returns the widget id with RESULT_OK so the host keeps
		// the widget.
		Intent resultValue = new Intent();
		resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, mAppWidgetId);
		setResult(RESULT_OK, resultValue);

		// Optionally also saves the memo as a daily record. A missing date becomes today, the
		// title is at most the first 10 characters (a 25-character memo gets characters 0–9), and
		// the record gets a new unique id and is inserted at the front of that day's list.
		if (data.isSavaMemo) {
			if (data.year <= 1900) {
				DateForm now = CalendarUtils.getTodayYMD();
				data.year = now.year;
				data.month = now.month;
				data.day = now.day;
			}

			data.kind = "KIND_MEMO";
			data.date = CalendarUtils.getDataFromDate(data);
			String title;
			if(data.content.length() < 10) {
				title = data.content;
			}
			else {
				title = data.content.substring(0, 10);
			}
			data.title = title;
			DailyData dayData = CSDataCtrl.getInstance().loadDailyData(data);
			data.registID = CSDataCtrl.getInstance().getUniqueID();
			dayData.arrData.add(0, data);
			CSDataCtrl.getInstance().saveDailyData(dayData, data.kind);
		}

		finish();
	}


	/**
	 * Reverses complete(): reads this widget's keys and copies into a new RegistData only the
	 * values that are non-empty (rate only when above -1), while the content is always copied. It
	 * then skips the load/new choice and opens the editor with that data.
	 */
	private void loadModifyData() {

		String date = CSDataCtrl.getPFC().getString("KEY_MEMO_DATE" + mAppWidgetId, "");
		String category = CSDataCtrl.getPFC().getString("KEY_MEMO_CATE" + mAppWidgetId, "");
		String repeat = CSDataCtrl.getPFC().getString("KEY_MEMO_REPEAT" + mAppWidgetId, "");
		String color = CSDataCtrl.getPFC().getString("KEY_MEMO_COLOR" + mAppWidgetId, "");
		String textSize = CSDataCtrl.getPFC().getString("KEY_MEMO_TSIZE" + mAppWidgetId, "");
		int rate = CSDataCtrl.getPFC().getInt("KEY_MEMO_RATE" + mAppWidgetId, -1);

		String text = CSDataCtrl.getPFC().getString("KEY_MEMO_TEXT" + mAppWidgetId, "");

		RegistData regData = new RegistData();
		if (!CSHeader.isEmpty(date))
			regData.copy(new DateForm(date));
		if (!CSHeader.isEmpty(category))
			regData.category = category;
		if (!CSHeader.isEmpty(repeat))
			regData.repeat = repeat;
		if (!CSHeader.isEmpty(color))
			regData.color = color;
		if (!CSHeader.isEmpty(textSize))
			regData.textSize = textSize;
		if (rate > -1)
			regData.transparency = rate;
		regData.content = text;

		m_btnLoad.setVisibility(View.GONE);
		m_btnNew.setVisibility(View.GONE);
		if (m_vSearch != null) m_vSearch.setVisibility(View.GONE);
		if (m_vSelectCal != null) m_vSelectCal.setVisibility(View.GONE);

		m_btnSave.setVisibility(View.VISIBLE);
		m_vCreateMemo.show(regData);
	}

	/**
	 * "Load" swaps the choice buttons for the search panel; "new" opens an empty editor by passing
	 * null.
	 */
	@Override
	public void onClick(View v) {

		if (v.equals(m_btnLoad)) {
			m_btnLoad.setVisibility(View.GONE);
			m_btnNew.setVisibility(View.GONE);

			m_vSearch.show();
			m_vSelectCal.setVisibility(View.GONE);

		} else if (v.equals(m_btnNew)) {
			m_btnLoad.setVisibility(View.GONE);
			m_btnNew.setVisibility(View.GONE);

			if (m_vSearch != null) m_vSearch.setVisibility(View.GONE);
			if (m_vSelectCal != null) m_vSelectCal.setVisibility(View.GONE);

			m_btnSave.setVisibility(View.VISIBLE);
			m_vCreateMemo.show(null);
		}
	}

	/**
	 * In modify mode there is no load/new screen to return to, so cancel finishes directly;
	 * otherwise it goes through the same panel-by-panel back handling.
	 */
	@Override
	public void onBtnClick(View view) {
		if (view.equals(m_btnCancel)) {
			if(modifyMode) {
				finish();
			}
			else {
				onBackPressed();
			}
		} else if (view.equals(m_btnSave)) {
			// The editor's current state is handed to complete(), which validates and saves it.
			RegistData data = m_vCreateMemo.getResult();
			complete(data);
		}
	}

	/**
	 * Closes one panel per press in a fixed priority order: category picker, color picker, custom
	 * color picker, calendar, size picker, search, editor. Before the delayed initView has run,
	 * all fields are null and the default back action runs. Any NullPointerException also falls
	 * back to the default.
	 */
	@Override
	public void onBackPressed() {
		try {
			if (m_catePicker != null && m_catePicker.getVisibility() == View.VISIBLE) {
				m_catePicker.setVisibility(View.GONE);
			} else if (m_colorPicker != null && m_colorPicker.getVisibility() == View.VISIBLE) {
				m_colorPicker.setVisibility(View.GONE);
			} else if (m_otherColorPicker != null && m_otherColorPicker.getVisibility() == View.VISIBLE) {
				m_otherColorPicker.setVisibility(View.GONE);

			} else if (m_vSelectCal != null && m_vSelectCal.getVisibility() == View.VISIBLE) {
				m_vSelectCal.setVisibility(View.GONE);
			} else if (m_sizePicker != null && m_sizePicker.getVisibility() == View.VISIBLE) {
				m_sizePicker.setVisibility(View.GONE);
			} else if (m_vSearch != null && m_vSearch.getVisibility() == View.VISIBLE) {
				// The search view decides whether back is allowed; only then do the load/new
				// buttons reappear.
				if (m_vSearch.isPossibleBackKey()) {
					m_btnLoad.setVisibility(View.VISIBLE);
					m_btnNew.setVisibility(View.VISIBLE);
				}
			} else if (m_vCreateMemo != null && m_vCreateMemo.getVisibility() == View.VISIBLE) {
				if (modifyMode) {
					super.onBackPressed();
				} else {
					m_btnLoad.setVisibility(View.VISIBLE);
					m_btnNew.setVisibility(View.VISIBLE);
					m_btnSave.setVisibility(View.INVISIBLE);
					m_vCreateMemo.setVisibility(View.GONE);
				}
			} else {
				super.onBackPressed();
			}
		} catch(NullPointerException e) {
			super.onBackPressed();
		}
	}

	//===================== Start Listeners =====================
	@Override
	public void onSelectSearchView(int id, DateForm date) {
		// Search callbacks: start/end date requests open the calendar tagged with the request id,
		// hiding returns to the load/new choice, and id 0 means a result was picked.
		switch(id) {
		// search period start / end date
		case SearchView.TYPE_CAL_START:
		case SearchView.TYPE_CAL_END:
			m_vSelectCal.show(date);
			m_vSelectCal.setId(id);
			break;

		// search closed
		case SearchView.TYPE_HIDE_VIEW:
			m_btnLoad.setVisibility(View.VISIBLE);
			m_btnNew.setVisibility(View.VISIBLE);
			break;

		// search result chosen
		case 0:
			// For id 0 the DateForm argument carries a RegistData, which is opened in the editor.
			RegistData resData = (RegistData) date;
			m_vSearch.setVisibility(View.GONE);
			m_vSelectCal.setVisibility(View.GONE);
			m_btnSave.setVisibility(View.VISIBLE);
			m_vCreateMemo.show(resData);
			break;
		}
	}

	@Override
	public void onSelectedDate(SelectCalView view, DateForm date) {
		// Routes the picked date by the id stored on the calendar view, then resets it to -1 so a
		// later pick cannot be routed to the previous requester.
		if(m_vSelectCal.getId() == SearchView.TYPE_CAL_START) {
			m_vSelectCal.setId(-1);
			m_vSearch.onCalendarSelected(SearchView.TYPE_CAL_START, date);
		} else if(m_vSelectCal.getId() == SearchView.TYPE_CAL_END) {
			m_vSelectCal.setId(-1);
			m_vSearch.onCalendarSelected(SearchView.TYPE_CAL_END, date);
		} else if(m_vSelectCal.getId() == WidgetMemoView.ID_CLICK_DATE) {
			m_vSelectCal.setId(-1);
			m_vCreateMemo.setDate(date);
		}
	}

	@Override
	public void onSelectedTermDate(SelectCalView view, DateForm formFrom, DateForm formTo) {
	}

	@Override
	public void closeSelectCalView() {
	}

	/**
	 * Editor callbacks for each memo field open the matching picker.
	 */
	@Override
	public void onSelectEvent(int what, DateForm date) {
		switch(what) {
		// memo date
		case WidgetMemoView.ID_CLICK_DATE:
			// Tagging the calendar with ID_CLICK_DATE makes onSelectedDate send the pick back to
			// the editor rather than to the search panel.
			m_vSelectCal.show(date);
			m_vSelectCal.setId(what);
			break;

		// category
		case WidgetMemoView.ID_CLICK_CATE:
			// Categories are reloaded every time the picker opens.
			ArrayList<String> cateData = CSDataCtrl.getInstance().getCateArray();
			m_catePicker.setComboListData(cateData);
			m_catePicker.setVisibility(View.VISIBLE);
			break;

		// repeat
		case WidgetMemoView.ID_CLICK_REPEAT:
			// Repeat cannot be chosen here; tapping it only shows a toast.
			BRPopup.showToast(this, CSStr.ID_MEMO_REPEAT_W);
			break;

		// background color
		case WidgetMemoView.ID_CLICK_COLOR:
			m_colorPicker.setVisibility(View.VISIBLE);
			break;

		// text size
		case WidgetMemoView.ID_CLICK_TSIZE:
			// Built on first use and kept afterwards. It offers 19 sizes: 10–20 in steps of 1,
			// 22–30 in steps of 2, then 33, 36 and 40. The picked string is stored as
			// KEY_MEMO_TSIZE and parsed as a float in complete().
			if (m_sizePicker == null) {
				m_sizePicker = new CatePicker(this, new CatePicker.OnCatePickerListener() {
					@Override
					public void onCateSelected(int what, String selected, String data) {
						m_sizePicker.setVisibility(View.GONE);
						m_vCreateMemo.setTextSize(selected);
					}
				});
				// Added last, so it draws above every other panel when visible.
				m_MainLayout.addView(m_sizePicker, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
				m_sizePicker.hideAddBtn();

				ArrayList<String> textSize = new ArrayList<String>();
				textSize.add("10"); textSize.add("11");
				textSize.add("12"); textSize.add("13"); textSize.add("14"); textSize.add("15"); textSize.add("16");
				textSize.add("17"); textSize.add("18"); textSize.add("19"); textSize.add("20"); textSize.add("22"); textSize.add("24"); textSize.add("26");
				textSize.add("28"); textSize.add("30"); textSize.add("33"); textSize.add("36"); textSize.add("40");

				m_sizePicker.setComboListData(textSize);
			}

			m_sizePicker.setVisibility(View.VISIBLE);
			break;

		}
	}

	@Override
	public void onCateSelected(int what, String selected, String data) {
		m_catePicker.setVisibility(View.GONE);
		m_vCreateMemo.setCategory(selected);
	}

	/**
	 * "otherColor" opens the custom picker, building it on first use; any other value is applied
	 * to the editor directly.
	 */
	@Override
	public void onSelectedColor(String selected) {
		if ("otherColor".equals(selected)) {
			if (m_otherColorPicker == null) {
				m_otherColorPicker = new OtherColorPickerView(this, this);
				m_MainLayout.addView(m_otherColorPicker, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			}
			m_otherColorPicker.show();
		} else {
			m_vCreateMemo.setColor(selected);
		}
	}

	@Override
	public void onSelectedOtherColor(String selected) {
		// The close signal from the custom picker carries no color and is ignored.
		if ("ColorPickerClose".equals(selected)) return;
		m_vCreateMemo.setColor(selected);
		// A custom color closes both the basic and the custom picker.
		m_colorPicker.setVisibility(View.GONE);
		m_otherColorPicker.hide();
	}
	//===================== End Listeners =====================
}
