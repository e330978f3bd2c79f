/*
 * Builds a dialog view whose own area is a full-size colored backdrop, with a centered vertical
 * panel holding a title strip, a message area and a bottom bar of buttons. The type passed at
 * construction is fixed in initControl. That method always creates the OK button, then adds Cancel
 * and Center buttons, adds a top close icon, or hides the panel, depending on the type. Later
 * setters rely on the buttons that type created. The show overloads attach the view to an
 * activity's content or to a given ViewGroup, and close detaches it. Button clicks reach onClick,
 * which asks the optional listener whether to close, while backdrop clicks and the back key close
 * it only when their flags allow.
 */
package com.talbetec.BRClass.control;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.common.BRColor;
import com.talbetec.BRClass.common.BRSizeDefine;
import com.talbetec.BRClass.common.BRStr;
import com.talbetec.BRClass.common.BackeyInterface;
import com.talbetec.BRClass.layout.BaseLayout;
import com.talbetec.BRClass.layout.FrameParam;
import com.talbetec.BRClass.layout.LinearParam;
import com.talbetec.BRClass.util.CreateUtil;
import com.talbetec.BRClass.util.DrawUtil;
import com.talbetec.BRClass.util.SizeCtrl;
import com.talbetec.app.common.CSHeader;
import com.talbetec.app.common.CSTheme;
import com.jaldalor.cstandard.R;

public class BRPopup extends FrameLayout implements View.OnClickListener, BackeyInterface {
	/**
	 * Callback for button clicks; btnIdx is one of the RETURN_ constants, and returning true lets
	 * the popup close itself while false keeps it open.
	 */
	public interface OnPopupBtnListener {
		public boolean onSelectPopupBtn(BRPopup popup, int btnIdx);
	}
	private OnPopupBtnListener mListener;
	public void setOnPopupBtnListener(OnPopupBtnListener listener){
		mListener = listener;
	}
	
	/**
	 * Type chosen at construction; setCustomView reads it to decide whether custom content goes
	 * into the panel or straight onto the backdrop.
	 */
	private int					mType;

	protected LinearLayout 			mlayoutMain;	
	protected BaseLayout 			mlayoutTop;
	protected BaseLayout 			mlayoutCenter;
	protected LinearLayout			mlayoutBottom;
	
	protected BRLabel				mLabelTitle;
	protected BRLabel				mLabelText;
	
	protected BRButton				mBtnClose;
	protected BRButton				mBtnCenter;
	protected BRButton				mBtnOK;
	protected BRButton				mBtnCancel;
	
	/**
	 * When true, a click delivered to the popup view itself rather than to a button closes it;
	 * initControl sets it false.
	 */
	private boolean				m_isAutoClose;
	/**
	 * When true, which is the value initControl sets, eventBackkey closes the popup.
	 */
	private boolean				m_useBackEvent;
	
	/**
	 * Consecutive values from 0: FREE hides the panel, TOPCLOSE has a close icon and no bottom
	 * bar, BTN1 has OK only, BTN2 has Cancel and OK, BTN3 has Cancel, Center and OK.
	 */
	public final static int TYPE_POPUP_FREE = 0;
	public final static int TYPE_POPUP_TOPCLOSE = TYPE_POPUP_FREE + 1;
	public final static int TYPE_POPUP_BTN1 = TYPE_POPUP_TOPCLOSE + 1;
	public final static int TYPE_POPUP_BTN2 = TYPE_POPUP_BTN1 + 1;
	public final static int TYPE_POPUP_BTN3 = TYPE_POPUP_BTN2 + 1;
	
	/**
	 * Indices passed to the listener; the top close icon reports RETURN_CANCEL as well.
	 */
	public final static int RETURN_OK = 0;
	public final static int RETURN_CANCEL = RETURN_OK + 1;
	public final static int RETURN_CENTER = RETURN_CANCEL + 1;
	
	public BRPopup(Context context) {
		super(context);
		initControl(TYPE_POPUP_FREE);
	}
	
	public BRPopup(Context context, int type) {
		super(context);
		initControl(type);
	}

	/**
	 * One-button popup showing the given message.
	 */
	public BRPopup(Context context, String strMsg) {
		super(context);
		initControl(TYPE_POPUP_BTN1);
		setText(strMsg);
	}

	public BRPopup(Context context, int type, String strMsg, OnPopupBtnListener mListener) {
		super(context);
		

		this.mListener = mListener;
		initControl(type);
		setText(strMsg);
	}

	/**
	 * Called from every constructor; the OK button is added to the bottom bar first, so buttons
	 * inserted later at index 0 end up to its left.
	 */
	protected void initControl(int type)
	{
		mType = type;
		m_isAutoClose				= false;
		m_useBackEvent = true;
		
		// The popup itself is the backdrop, and registering it as its own click listener lets
		// onClick tell backdrop clicks from button clicks.
		setBackgroundColor(CSHeader.getPopupHideColor());
		setOnClickListener(this);
		
		// Panel has the fixed width BRSizeDefine.PopupWidth, a height that follows its content,
		// and is centered inside the backdrop.
		mlayoutMain = CreateUtil.creataLinear(getContext(), LinearLayout.VERTICAL, BRColor.Black);
		FrameParam param = new FrameParam(BRSizeDefine.PopupWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
		param.gravity = Gravity.CENTER;
		mlayoutMain.setLayoutParams(param);
		addView(mlayoutMain);
		
		// top
		mlayoutTop = new BaseLayout(getContext());
		mlayoutTop.setLayoutParams(new LinearParam(ViewGroup.LayoutParams.FILL_PARENT, BRSizeDefine.PopupTopHeight));
		mlayoutMain.addView(mlayoutTop);
		
		mLabelTitle					= CreateUtil.createLabel(getContext(), Gravity.CENTER, 18, BRColor.White);
		mLabelTitle.setText(BRStr.ID_NOTICE);
		mLabelTitle.setLayoutParams(new FrameParam(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		mlayoutTop.addView(mLabelTitle);
		
		mlayoutCenter = new BaseLayout(getContext());
		// Zero height with weight 1 lets the message area take whatever height is left by the top
		// and bottom bars when setSize gives the panel a fixed height.
		mlayoutCenter.setLayoutParams(new LinearParam(ViewGroup.LayoutParams.FILL_PARENT, 0, 1));
		mlayoutCenter.setPadding(BRSizeDefine.Padding, BRSizeDefine.PopupPadding, BRSizeDefine.Padding, BRSizeDefine.PopupPadding);
		mlayoutMain.addView(mlayoutCenter);
		
		mLabelText						= CreateUtil.createLabel(getContext(), Gravity.CENTER, 19, CSHeader.getTextNormalColor());
		mLabelText.setTypeLabelLen(0);
		mLabelText.setLineSpacing(0, 1.15f);
		mLabelText.setPadding(BRSizeDefine.Padding, 0, BRSizeDefine.Padding, 0);
		FrameParam param2 = new FrameParam(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		mLabelText.setLayoutParams(param2);
		mlayoutCenter.addView(mLabelText);
		
		// bottom
		
		mlayoutBottom = CreateUtil.creataLinear(getContext(), LinearLayout.HORIZONTAL, Gravity.CENTER_VERTICAL);
		mlayoutBottom.setLayoutParams(new LinearParam(ViewGroup.LayoutParams.FILL_PARENT, BRSizeDefine.PopupBotHeight));
		mlayoutMain.addView(mlayoutBottom);
		mlayoutBottom.setBackground(DrawUtil.getRectBorder(Color.TRANSPARENT, CSTheme.gTheme==CSTheme.THEME_DARK?0xFF555555:0xFF777777, 1, 2));
		
		mBtnOK = CreateUtil.createButton(getContext(), BRStr.ID_CONFIRN, this);
		mBtnOK.setBackgroundColor(Color.TRANSPARENT);
		mBtnOK.setLayoutParams(new LinearParam(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
		mBtnOK.setPadding(BRSizeDefine.Padding2, 0, BRSizeDefine.Padding2, 0);
		mlayoutBottom.addView(mBtnOK);
		
		switch (type) {
		case TYPE_POPUP_FREE:
			// FREE leaves only the backdrop visible, for content added through setCustomView.
			mlayoutMain.setVisibility(View.GONE);
			break;
		case TYPE_POPUP_TOPCLOSE:
			mBtnClose = CreateUtil.createButton(getContext(), R.drawable.btn_close, this);
			mlayoutTop.addView(mBtnClose, new FrameParam(0, 0, 0, BRSizeDefine.Padding, BRSizeDefine.PopupCloseSize, BRSizeDefine.PopupCloseSize, Gravity.CENTER_VERTICAL|Gravity.RIGHT));
			// The close-icon layout drops the whole bottom bar, so mBtnOK exists but is not shown.
			mlayoutMain.removeView(mlayoutBottom);
			break;
		case TYPE_POPUP_BTN1:
			break;
		case TYPE_POPUP_BTN2:
			mBtnCancel = CreateUtil.createButton(getContext(), BRStr.ID_CANCEL, this);
			mBtnCancel.setBackground(DrawUtil.getRectBorder(Color.TRANSPARENT, CSTheme.gTheme==CSTheme.THEME_DARK?0xFF555555:0xFF777777, 1, 4));
			mBtnCancel.setLayoutParams(new LinearParam(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
			// Index 0 puts Cancel to the left of OK.
			mlayoutBottom.addView(mBtnCancel, 0);
			break;
		case TYPE_POPUP_BTN3:
			// Center starts with empty text until setTextButton receives three strings.
			mBtnCenter = CreateUtil.createButton(getContext(), "", this);
			mBtnCenter.setBackground(DrawUtil.getRectBorder(Color.TRANSPARENT, CSTheme.gTheme==CSTheme.THEME_DARK?0xFF555555:0xFF777777, 1, 4));
			mBtnCenter.setLayoutParams(new LinearParam(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
			mBtnCenter.setPadding(BRSizeDefine.Padding2, 0, BRSizeDefine.Padding2, 0);
			mlayoutBottom.addView(mBtnCenter, 0);
			
			mBtnCancel = CreateUtil.createButton(getContext(), BRStr.ID_CANCEL, this);
			mBtnCancel.setBackground(DrawUtil.getRectBorder(Color.TRANSPARENT, CSTheme.gTheme==CSTheme.THEME_DARK?0xFF555555:0xFF777777, 1, 4));
			mBtnCancel.setLayoutParams(new LinearParam(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
			// Inserting Center and then Cancel at index 0 gives the left-to-right order Cancel,
			// Center, OK.
			mlayoutBottom.addView(mBtnCancel, 0);
			break;
		}
		
		// Runs after the switch so the null checks skip the Center and Cancel buttons when this
		// type did not create them.
		initImage();
	}
	
	private void initImage() {
		mlayoutMain.setBackground(CSTheme.getDrawable(CSTheme.DrawID.ID_POPUP_BG));
		mLabelTitle.setBackground(CSTheme.getDrawable(CSTheme.DrawID.ID_HEADER_GRAY_BG));
		if(mBtnOK!=null){
			mBtnOK.setTextColor(CSHeader.getTextNormalColor(0xFF777777));
			mBtnOK.setTextSize(16f);
		}
		if(mBtnCenter!=null){
			mBtnCenter.setTextColor(CSHeader.getTextNormalColor(0xFF777777));
			mBtnCenter.setTextSize(16f);
		}
		if(mBtnCancel!=null){
			mBtnCancel.setTextColor(CSHeader.getTextNormalColor(0xFF777777));
			mBtnCancel.setTextSize(16f);
		}
	}

	public BRPopup setAutoClose(boolean auto)	{m_isAutoClose = auto; return this;}
	public BRPopup setUseBackEvent(boolean useEvent)	{m_useBackEvent = useEvent; return this;}
	
	/**
	 * Casts to FrameParam because initControl gave the panel that type; replaces the fixed popup
	 * width with the given width and height.
	 */
	public BRPopup setSize(int width, int height){
		FrameParam param = (FrameParam)mlayoutMain.getLayoutParams();
		param.width = width;
		param.height = height;
		mlayoutMain.setLayoutParams(param);
		return this;
	}
	
	/**
	 * Buttons keep their weight of 1, so the width acts as a base size and any leftover bar space
	 * is still shared by weight.
	 */
	public void setButtonWidth(int width){
		if(mBtnOK!=null&&mBtnOK.getLayoutParams()!=null){
			((LinearParam)mBtnOK.getLayoutParams()).width = width; 
		}
		
		if(mBtnCenter!=null&&mBtnCenter.getLayoutParams()!=null) {
			((LinearParam)mBtnCenter.getLayoutParams()).width = width;
		}
		
		
		if(mBtnCancel!=null&&mBtnCancel.getLayoutParams()!=null) {
			((LinearParam)mBtnCancel.getLayoutParams()).width = width;
		}
		
		// One requestLayout triggers a new layout pass that remeasures the whole bottom bar, which
		// covers the other buttons too.
		if(mBtnOK != null) 
			mBtnOK.requestLayout();
	}

	/**
	 * Weights are read in the order OK, Center, Cancel, the reverse of the on-screen order. For
	 * example, (2,1,1) on a BTN3 popup gives OK half the bar and Center and Cancel a quarter each.
	 * Missing trailing values leave those weights unchanged.
	 */
	public BRPopup setButton3Weight(int... weights) {
		if(mBtnOK!=null&&mBtnOK.getLayoutParams()!=null&&weights.length>0){
			((LinearParam)mBtnOK.getLayoutParams()).weight = weights[0]; 
		}
		
		if(mBtnCenter!=null&&mBtnCenter.getLayoutParams()!=null&&weights.length>1) {
			((LinearParam)mBtnCenter.getLayoutParams()).weight = weights[1];
		}

		if(mBtnCancel!=null&&mBtnCancel.getLayoutParams()!=null&&weights.length>2) {
			((LinearParam)mBtnCancel.getLayoutParams()).weight = weights[2];
		}
		if(mBtnOK != null)
			mBtnOK.requestLayout();
		if(mBtnCenter != null)
			mBtnCenter.requestLayout();
		if(mBtnCancel != null)
			mBtnCancel.requestLayout();
		return this;
	}

	

	/**
	 * Lets the panel wrap its content and gives the message area a fixed size; the new plain
	 * params carry no weight, unlike the ones set in initControl.
	 */
	public void setInnerSize(int width, int height){
		setSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		mlayoutCenter.setLayoutParams(new LinearLayout.LayoutParams(width, height));
	}
	public BRPopup setTextTitle(String str)					{mLabelTitle.setText(str); return this;}
	public void setText(String text)					{mLabelText.setText(text);}
	public BRPopup setTextSize(int size)			{mLabelText.setTextSize(size); return this;}
	public void setBottomMargin(int bottomMargin){
		// Same FrameParam assumption as setSize; the margin shifts the centered panel upward.
		FrameParam param = (FrameParam)mlayoutMain.getLayoutParams();
		param.bottomMargin = bottomMargin;
		mlayoutMain.setLayoutParams(param);
	}

	/**
	 * The first string always goes to OK. Two strings also set Cancel, and three also set Center
	 * and then Cancel. The count must match the type, since Cancel exists only for BTN2 and BTN3
	 * and Center only for BTN3. Any other count sets only OK.
	 */
	public BRPopup setTextButton(String... strTexts)
	{
		mBtnOK.setText(strTexts[0]);
		if(strTexts.length==2) {
			
				mBtnCancel.setText(strTexts[1]);
		} else if(strTexts.length==3) {
			mBtnCenter.setText(strTexts[1]);
			mBtnCancel.setText(strTexts[2]);
			
		}
		return this;
	}

	public void setCustomView(View view)
	{
		// In panel types the custom view replaces the message label, and the side and top padding
		// of the center area are cleared so the view spans the panel width.
		if(mType!=TYPE_POPUP_FREE){
			mLabelText.setVisibility(View.GONE);
			mlayoutCenter.setPadding(0, 0, 0, mlayoutCenter.getPaddingBottom());
			mlayoutCenter.addView(view);
		} else addView(view);
	}
	
	/**
	 * A popup counts as shown exactly while it has a parent.
	 */
	public boolean isShow()	{return getParent()!=null;}

	public void show(Activity mainactivity, String text)	{mLabelText.setText(text); show(mainactivity);}
	public void show(String text){
		mLabelText.setText(text);
		// Prefers the app's main activity and falls back to the daily activity; if neither is
		// available, the text is set but nothing is shown.
		if(App.getInstance()!=null&&App.getMainActivity()!=null)
			show(App.getMainActivity());
		else if(App.getInstance()!=null&&App.getDailyActivity()!=null)
			show(App.getDailyActivity());
	}
	
	public void show()
	{
		if(App.getInstance()!=null&&App.getMainActivity()!=null)
			show(App.getMainActivity());
		else if(App.getInstance()!=null&&App.getDailyActivity()!=null)
			show(App.getDailyActivity());
	}
	
	public void show(int bottomMargin)
	{
		if(App.getInstance()!=null&&App.getMainActivity()!=null)
			show(App.getMainActivity(), bottomMargin);
		else if(App.getInstance()!=null&&App.getDailyActivity()!=null)
			show(App.getDailyActivity(), bottomMargin);
	}
	
	/**
	 * Unlike the activity overloads, this does nothing if the popup is already attached, so it is
	 * not re-parented or re-raised.
	 */
	public void show(ViewGroup layout){
		if( getParent() == null ){
			layout.addView(this);
			setFocusable( true );
			bringToFront();
		}
	}
	
	public void show(ViewGroup layout, int width, int height){
		show(layout, width, height, null);
	}
	
	public void show(ViewGroup layout, int width, int height, String msg){
		if(msg!=null)mLabelText.setText(msg);
		if( getParent() == null ){
			layout.addView(this, width, height);
			setFocusable( true );
			bringToFront();
		}
	}
	
	public void show(Activity parent, int width, int height){
		if( getParent() == null ){
			parent.addContentView(this, new FrameLayout.LayoutParams(width, height));
			setFocusable( true );
			bringToFront();
		}
	}
	
	public void show(Activity parent, int bottomMargin)
	{
		// Detaches first, so a repeat call re-adds the popup on top with the new margin.
		if(getParent()!=null) close();
		FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
		if (Build.VERSION.SDK_INT >= 35) {
			// keep the popup above the area the system bars cover
			Rect visibleFrame = new Rect();
			Window window = parent.getWindow();
			window.getDecorView().getWindowVisibleDisplayFrame(visibleFrame);
			// Adds the height between the visible frame's bottom and the raw screen height; for
			// example, a raw height of 2400 and a visible bottom of 2280 raise the margin by 120.
			int h = SizeCtrl.getRawDeviceHeight();
			param.bottomMargin = bottomMargin + (h - visibleFrame.bottom);
		} else {
			param.bottomMargin = bottomMargin;
		}
		parent.addContentView(this, param);
		setFocusable( true );
		bringToFront();
	}

	public void show(Activity parent){
		// Same detach-then-attach pattern as the margin overload, with a full-size backdrop.
		if( getParent() != null ) close();
		parent.addContentView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		setFocusable( true );
		bringToFront();
	}
	
	public void close()	
	{
		if( getParent() != null )
		{
			((ViewGroup)getParent()).removeView(this);
			setFocusable( false );
			// After removing itself from its parent, it also passes itself to the main activity's
			// removContentView when that activity exists.
			if(App.getInstance()!=null&&App.getMainActivity()!=null) App.getMainActivity().removContentView(this);
		}
	}

	public BRPopup setTextGravity(int gravity) {
		mLabelText.setGravity(gravity);
		return this;
	}

	@Override
	public void onClick(View v) {
		// Backdrop clicks only close when auto-close is on; otherwise they are consumed and
		// ignored.
		if(v.equals(this))
		{
			if( m_isAutoClose == true){
				close();
				return;
			}		
		}else if(v.equals(mBtnOK)) {

			// With no listener every button simply closes; with one, the popup closes only when
			// the listener returns true.
			if( mListener == null )
				close();
			else if( mListener.onSelectPopupBtn(this, RETURN_OK) )
				close();
		}
		else if(v.equals(mBtnCancel) || v.equals(mBtnClose)) {

			if( mListener == null )
				close();
			else if( mListener.onSelectPopupBtn(this, RETURN_CANCEL) )
				close();
		}
		else if(v.equals(mBtnCenter)) {

			if( mListener == null )
				close();
			else if( mListener.onSelectPopupBtn(this, RETURN_CENTER) )
				close();
		}
	}
	
	public BaseLayout getCenterLayout() {
		return mlayoutCenter;
	}
	
	public static void showToast(Context context, CharSequence text) {
		Toast.makeText(context, text, Toast.LENGTH_LONG).show();
	}

	@Override
	public void eventBackkey() {
		// Back-key handling closes the popup only while m_useBackEvent is set.
		if( m_useBackEvent == true)
			close();
	}
	
	

}
