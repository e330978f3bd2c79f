package com.talbetec.BRClass.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;

import com.talbetec.BRClass.common.App;
import com.talbetec.app.common.CSHeader;

/**
 * 단말기의 해상도 사이즈를 가져와서 원하는 비율로 치환해주는 클래스
 */
public class SizeCtrl {
	/**
	 * transWidth and transHeight scale against these sizes. The rates are computed when setDisplay
	 * runs, so changing these later does not rescale rates already stored.
	 */
	public static int DISPLAY_STANDARD_WIDTH	=	720;
	public static int DISPLAY_STANDARD_HEIGHT	=	1230;

	public static boolean IsInit = false;
		
	private	static	int			m_nCurDisplayWidth		=	0;			//현재 OS에서 지원하는 가로 width 사이즈
	private	static	int			m_nCurDisplayWidthFold		=	0;		// 폴드 0 : 일반 디바이스, 0 이상 : 폴드 디바이스
	private	static	int			m_nCurDisplayHeight		=	0;			//현재 OS에서 지원하는 세로 height 사이즈
	public	static	float		m_fRateDisplayWidth		=	0;			//현재 단말과 720px 사이의 width 비율
	private	static	float		m_fRateDisplayHeight	=	0;			//현재 단말과 1230px 사이의 height 비율
	
	private	static	int			m_nRawDisplayWidth		=	0;			//기기 가로 해상도 "Raw Data"
	private	static	int			m_nRawDisplayHeight		=	0;			//기기 세로 해상도 "Raw Data"

	private	static float			m_fFontRate				= 1f;		//전체 폰트 보정값
	private	static	int			m_nCurDisplayHTemp		=	0;			//비율을 잘못 가져오는 경우 대비일 때 사용하는 임시 값
	private static	int			m_nSoftKeySize			=	0;			//소프트키 사이즈 기억
	
	private	static float		m_fDestiny				=	0;			//화면 밀도(density)
	private static float		densityDpi				= 0;
	private static float		m_fDisRate				= 0;
	private static boolean		m_isLongDis				= false;
	private static double		m_dScreenInch			= 0;
	

	/**
	 * 생성자 강제
	 * @param mContext
	 */
	public SizeCtrl(Activity mContext) {	
		// This must run first; everything below reads the raw sizes it sets.
		refreshDeviceSize(mContext);		

		if( App.gIsMulti == false )
		{
			//가로 세로 변경
			if(m_nRawDisplayHeight < m_nRawDisplayWidth) {
				int nTemp;
				// Swap so that, outside multi mode, the raw height is always the longer side.
				nTemp = m_nRawDisplayHeight; m_nRawDisplayHeight = m_nRawDisplayWidth; m_nRawDisplayWidth= nTemp;
			}
		}
		
		m_nSoftKeySize = 0;
		densityDpi = mContext.getResources().getDisplayMetrics().densityDpi;

		// 폴드 디바이스는 한 면에 가로가 가장 길도록 해야 함
		if( App.gFoldDevice == CSHeader.DE_FOLD ) {
			if( App.gPoldState == CSHeader.FOLD_ST_FLAT ) {
				// In this fold state, half the raw width is the width of one face.
				m_fDisRate = ((float) m_nRawDisplayHeight/(m_nRawDisplayWidth/2));
			}
			else {
				m_fDisRate = ((float) m_nRawDisplayHeight/m_nRawDisplayWidth);
			}

		} else {
			m_fDisRate = ((float) m_nRawDisplayHeight/m_nRawDisplayWidth);	
		}
		m_isLongDis = m_fDisRate >= 1.95?true:false;
		
		// BRClass에서 정의한 App 클래스의 적용 
		initPhonePlag(mContext);
		
	}
	
	/**
	 * Device size 갱신 
	 * @param context
	 */
	public static void refreshDeviceSize(Activity context)
	{
		WindowManager wm = context.getWindowManager();
		Display dis = wm.getDefaultDisplay(); 
		
		setDisplay(dis.getWidth(), dis.getHeight());

		DisplayMetrics mMetrics = new DisplayMetrics();
	    dis.getMetrics(mMetrics);
		m_fDestiny = mMetrics.density;
		
		m_nRawDisplayWidth = dis.getWidth();
		m_nRawDisplayHeight = dis.getHeight();

		// This reads m_nRawDisplayWidth and m_nRawDisplayHeight, so it must run after they are
		// assigned above.
		m_dScreenInch = checkDeviceInch(context.getWindowManager());
		
		if( m_nRawDisplayWidth < 1 ) m_nRawDisplayWidth = m_nCurDisplayWidth;

		if( m_nRawDisplayHeight < 1 ) m_nRawDisplayHeight = m_nCurDisplayHeight;
	
		// 폴드 디바이스는 한 면에 가로가 가장 길도록 해야 함
		if( App.gFoldDevice == CSHeader.DE_FOLD ) {
			// A fold with a height-to-width ratio under 1.3 counts as unfolded. Its full width
			// goes to the fold width and the current width is halved. Otherwise the fold width is
			// double the raw width.
			if(((float) m_nRawDisplayHeight/m_nRawDisplayWidth)<1.3){
				m_nCurDisplayWidthFold = m_nRawDisplayWidth;
				m_nCurDisplayWidth = m_nRawDisplayWidth/2;
			}else{
				m_nCurDisplayWidthFold = m_nRawDisplayWidth*2;
			}
		} 		
	
	}
	/**
	 * <p>1) Method :initPhonePlag</p>
	 * <p>2) 변경 내용 : 물리적인 사이즈를 체크해서 애플리케이션에서 체크할 수 있도록 한다.</p>
	 */
	public static void initPhonePlag(Context mContext)
	{

		// 화면 해상도의 기준이 되는 최소 가로 사이즈를 체크해서 480미만이면 무조건 폰으로 인식한다.
		if( getRawDeviceWidth() < 480 ) App.IsPhone  = true;
		else if( getDestiny() < 1.5f ) App.IsPhone = false;
		
		// nova 같이 가로 해상도가 작아서 고해상도임에도 불구하고 폰으로 잡을 수 있도록 처리한다.
		if( getDestiny() >= 2.0f )
		{
			final int hdpi = mContext.getResources().getDisplayMetrics().widthPixels; //in PIXELS
			final int vdpi = mContext.getResources().getDisplayMetrics().heightPixels; //in PIXELS 
			// Integer division, so this is the shorter side in whole inches. Example: 1080 px at
			// 420 dpi gives 2, which counts as a phone.
			float dpix = Math.min(hdpi, vdpi) / mContext.getResources().getDisplayMetrics().densityDpi; //in INCHES
			
			if( dpix <= 2.0f )	App.IsPhone = true;
			else if( m_nCurDisplayWidthFold > 0) {
				App.IsPhone = true;
			}		
			else App.IsPhone = false;
		}
		

		// These flags are only ever set to true here, never cleared.
		if( App.IsPhone && getRawDeviceHeight() <= 800 ) App.IsSmall = true;
		if( App.IsPhone && getRawDeviceHeight() >= 1920 ) App.IsFHD = true;
		if( App.IsPhone && getRawDeviceHeight() >= 2560 ) App.IsQHD = true;
		
	}
	
	/**
	 * 디바이스의 inch를 확인함.
	 * @param mWm
	 * @return 대각선 길이(inch)
	 */
	private static double checkDeviceInch(WindowManager mWm) {
		
		DisplayMetrics metrics = new DisplayMetrics();
		Display display = mWm.getDefaultDisplay();;
		
		display.getMetrics(metrics);

		
		float widthDpi  = metrics.xdpi;
		float heightDpi = metrics.ydpi;
		double widthInches = m_nRawDisplayWidth / widthDpi;
		double heightInches = m_nRawDisplayHeight / heightDpi;
		double diagonalInches = Math.sqrt(Math.pow(widthInches, 2) + Math.pow(heightInches, 2));
		
		return diagonalInches;
	}
	
	/**
	 * 해상도를 확인하기 위한 작업
	 * @param mWm
	 */
	public static boolean initData(Window mWm)
	{
		IsInit = true;

		// 1. Rect 확인 
		Rect rect = new Rect();
		mWm.getDecorView().getWindowVisibleDisplayFrame(rect);
		
		// 2. Rect가 표준상황이 아닌경우 보정한다. 
		float fRateWinSize = (float) ((float)m_nCurDisplayHeight/m_nCurDisplayWidth);
		m_nCurDisplayHTemp = 0;
		// In multi mode, a window flatter than 1:1.4 gets its height stretched to width*1.4, and
		// the real height is kept for isExeView. Example: 1000x800 becomes 1000x1400.
		if( App.gIsMulti && fRateWinSize < 1.4 )
		{
			// 1.4 이상으로 확장해서 다시 setDisplay한다.
			m_nCurDisplayHTemp = m_nCurDisplayHeight;
			setDisplay( m_nCurDisplayWidth, (int)(m_nCurDisplayWidth*1.4) );
		}
		else if( App.gIsMulti && m_nCurDisplayWidth != rect.right )
		{
			App.gIsMulti = false;
		}
		
		// 3. 원래의 rect의 높이와 height가 다를 경우 해당 부분을 별도로 보관한다.
		int nMod = (int)(m_nCurDisplayHeight * (float) 0.1);
		
		// A visible frame starting inside the top 10% and reaching the full height has its top
		// inset removed. Example: height 2000, top 60 gives height 1940. Only the height rate is
		// recomputed.
		if( rect.top >= 0 && rect.top < nMod && rect.bottom == m_nCurDisplayHeight )
		{
			m_nCurDisplayHeight = m_nCurDisplayHeight - rect.top;
			m_nSoftKeySize = rect.top;

			m_fRateDisplayHeight = (float)m_nCurDisplayHeight / DISPLAY_STANDARD_HEIGHT;
		}
		
		return false;
	}


	/**
	 * <p>1) Method :setDisplay</p>
	 * <p>2) 변경 내용 : 해상도를 저장한다.</p>
	 * @param nWidth
	 * @param nHeight
	 */
	private static void setDisplay(int nWidth, int nHeight)
	{
		// Outside multi mode, landscape sizes are swapped so width is the shorter side.
		if( App.gIsMulti == false && nHeight < nWidth )
		{
			m_nCurDisplayWidth = nHeight;
			m_fRateDisplayWidth = (float)nHeight / DISPLAY_STANDARD_WIDTH;
			
			m_nCurDisplayHeight = nWidth;
			m_fRateDisplayHeight = (float)nWidth / DISPLAY_STANDARD_HEIGHT;
		}
		else
		{
			m_nCurDisplayWidth = nWidth;
			m_fRateDisplayWidth = (float)m_nCurDisplayWidth / DISPLAY_STANDARD_WIDTH;

			m_nCurDisplayHeight = nHeight;
			m_fRateDisplayHeight = (float)nHeight / DISPLAY_STANDARD_HEIGHT;
		}
	}
	
	/**
	 * 화면 크기(rotation 상태값에 따라 화면이 가로 or 세로 사이즈로 나뉨)
	 * @return 화면 가로 픽셀 
	 */
	public static int getCurDeviceWidthPixel()
	{
		return m_nCurDisplayWidth;
	}
	
	/**
	 * 화면 크기(rotation 상태값에 따라 화면이 가로 or 세로 사이즈로 나뉨)
	 * @return 화면 세로 픽셀 
	 */
	public static int getCurDeviceHeightPixel()
	{
		return m_nCurDisplayHeight;
	}

	/**
	 * 폴드 디바이스의 경우 펼쳐진 상태의 너비값임.
	 * 일반 디바이스는 0고정
	 * @param nCurDisplayWidthFold
	 */
	public static void setCurDeviceWidthFold(int nCurDisplayWidthFold) { m_nCurDisplayWidthFold = nCurDisplayWidthFold;}

	/**
	 * 폴드 디바이스의 경우 펼쳐진 상태의 너비값임.
	 * 일반 디바이스는 0고정
	 * @return m_nCurDisplayWidthFold
	 */
	public static int getCurDeviceWidthFold() {
		return m_nCurDisplayWidthFold;
	}

	/** 
	 * <p>1) Method :setCurDeviceWidthPixel</p>
	 * <p>2) 변경 내용 : 현재 디스플레이 가로 값을 변경해야 할 필요가 있는 경우 해당 함수를 사용한다.</p>
	 */
	public static void setCurDeviceWidthPixel(int nWidth)
	{
		// The width rate is not recomputed here, so transWidth keeps the old rate.
		m_nCurDisplayWidth = nWidth;
	}

	/** 
	 * <p>1) Method :setCurDeviceHeightPixel</p>
	 * <p>2) 변경 내용 : 현재 디스플레이 세로 값을 변경해야 할 필요가 있는 경우 해당 함수를 사용한다.</p>
	 */
	public static void setCurDeviceHeightPixel(int nHeight)
	{
		m_nCurDisplayHeight = nHeight;
	}
	
	/**
	 * 디바이스의 실제 물리적인 가로값을 가져오는 부분은 하위 레이어에서 실제 물리적인 픽셀값을 체크해야 하는 경우 사용한다.
	 * 통상적으로는 사용할  일 없다. 
	 * @return 디바이스의 실제 물리적인 가로값
	 */
	public static int getRawDeviceWidth()
	{
		return m_nRawDisplayWidth;
	}

	/**
	 * 디바이스의 실제 물리적인 세로값을 가져오는 부분은 하위 레이어에서 실제 물리적인 픽셀값을 체크해야 하는 경우 사용한다.
	 * 통상적으로는  사용할  일 없다. 
	 * @return 디바이스의 실제 물리적인 세로값
	 */
	public static int getRawDeviceHeight()
	{
		return m_nRawDisplayHeight;
	}
	
	/**
	 * 디바이스의 density 값을 가져온다.
	 * 통상적으로는 사용할 일 없다.
	 * @return
	 */
	public static float getDestiny()
	{
		return m_fDestiny;
	}
	
	/**
	 * 너비 변환(디자이너가 throwing해준 픽셀값을 해상도에 따라 보정한다.)
	 * @param nWidth 디자이너가 실제 레이아웃 작업에 쓴 획일화된 width pixel
	 * @return 해상도에 따라 보정된 width pixel 
	 */
	public static int transWidth(int nWidth)
	{
		if( DISPLAY_STANDARD_WIDTH == m_nCurDisplayWidth ) return nWidth;
		
		float	nTemp = nWidth * m_fRateDisplayWidth;
		// A positive result below 1 becomes 1, so a nonzero size never collapses to 0. An input of
		// 0 stays 0.
		if( nTemp < 1 && nTemp > 0 )
		{
			nTemp = 1;
		}
		return (int)getRouding(nTemp);
	}
	
	/**
	 * L&amp;F의 검수를 위해서 정석 픽셀로 값을 변환할 때 사용하는 함수. <br>
	 * 현재는 visual 계열/스퀘어 계열 등 레이아웃 동적 변환에서 사용한다.
	 * @param nWidth 디자이너가 실제 레이아웃 작업에 쓴 획일화된 width pixel
	 * @return 해상도에 따라 보정된 width pixel
	 */
	public static int transWidthForCheck(int nWidth)
	{
		float nTemp = nWidth;
		int mSize = nWidth;
		if( DISPLAY_STANDARD_WIDTH != m_nCurDisplayWidth )
		{
			nTemp = nWidth * m_fRateDisplayWidth;
			if( nTemp < 1 && nTemp > 0 )
			{
				nTemp = 1;
			}
			mSize = (int)getRouding(nTemp);
		}
		
		return SizeCtrl.getSize(mSize);
	}
	/**
	 *  L&amp;F의 검수를 위해서 정석 픽셀로 값을 변환할 때 사용하는 함수. <br>
	 *  가로 픽셀을 변환 할 때 소수점 버림을 하면 정석 픽셀 값과 실제 값이 달라지는 경우가 있는데 해당 부분을 검수하기 위해 사용하는 특수 루틴이다.
	 * @param nWidth 디자이너가 실제 레이아웃 작업에 쓴 획일화된 width pixel
	 * @return 해상도에 따라 보정된 width pixel
	 */
	public static int transWidthForCheckReal(int nWidth)
	{
		float nTemp = nWidth;
		int mSize = nWidth;
		if( DISPLAY_STANDARD_WIDTH != m_nCurDisplayWidth )
		{
			// The rate is rebuilt from the current width, so a width set through
			// setCurDeviceWidthPixel is used here, unlike the stored m_fRateDisplayWidth.
			float fRateWidth = ((float)m_nCurDisplayWidth / DISPLAY_STANDARD_WIDTH);
			nTemp =  nWidth * fRateWidth;
			if( nTemp < 1 && nTemp > 0 )
			{
				nTemp = 1;
			}
			mSize = (int)getRouding(nTemp);
		}
		
		return SizeCtrl.getSize(mSize);
	}
	
	/**
	 * 높이 변환(디자이너가 throwing해준 픽셀값을 해상도에 따라 보정한다.)
	 * @param nHeight 디자이너가 실제 레이아웃 작업에 쓴 획일화된 height pixel 
	 * @return 해상도에 따라 보정 된 height pixel
	 */
	public static int transHeight(int nHeight)
	{
		if( DISPLAY_STANDARD_HEIGHT == m_nCurDisplayHeight ) return nHeight;
		
		float	nTemp = nHeight * m_fRateDisplayHeight;
		if( nTemp < 1 && nTemp > 0 )
		{
			nTemp = 1;
		}
		return (int)getRouding(nTemp);
	}
	
	/**
	 * L&amp;F의 검수를 위해서 정석 픽셀로 값을 변환할 때 사용하는 함수. <br>
	 * 현재는 visual 계열/스퀘어 계열 등 레이아웃 동적 변환에서 사용한다.
	 * @param nHeight 디자이너가 실제 레이아웃 작업에 쓴 획일화된 height pixel 
	 * @return 해상도에 따라 보정된 height pixel
	 */
	public static int transHeightForCheck(int nHeight)
	{
		float nTemp = nHeight;
		int mSize = nHeight;
		if( DISPLAY_STANDARD_HEIGHT != m_nCurDisplayHeight )
		{			
			// Long displays (ratio of at least 1.95) shrink the height rate: by 0.93, or by 0.85
			// above 2.4. Example: 1080x2400 has ratio 2.22, so on a 2400 height 100 maps to
			// 100*(2400/1230)*0.93 = 181.5, rounded to 181, before getSize.
			nTemp = nHeight * (m_isLongDis?(m_fRateDisplayHeight * (m_fDisRate>2.4f?0.85f:0.93f)):m_fRateDisplayHeight);
			
			if( nTemp < 1 && nTemp > 0 )
			{
				nTemp = 1;
			}
			mSize = (int)getRouding(nTemp);
		}
		
		return SizeCtrl.getSize(mSize);
	}

	/**
	 * 중요 비지니스 파일에서 L&F 보정 시에 선언부에서 사용한다.
	 * @param nHeight
	 * @return
	 */
	public static int transHeightForCheckMini(int nHeight)
	{
		float nTemp = nHeight;
		int mSize = nHeight;
		if( DISPLAY_STANDARD_HEIGHT != m_nCurDisplayHeight )
		{
			// Same as transHeightForCheck but with stronger factors, 0.89 or 0.81.
			nTemp = nHeight * (m_isLongDis?(m_fRateDisplayHeight * (m_fDisRate>2.4f?0.81f:0.89f)):m_fRateDisplayHeight);
			
			if( nTemp < 1 && nTemp > 0 )
			{
				nTemp = 1;
			}
			mSize = (int)getRouding(nTemp);
		}
		
		return SizeCtrl.getSize(mSize);
	}
	
	public static int transDpToPx( float fDp )
    {
    	// densityDpi is a float, so 480 dpi gives a factor of 3.0; 10dp becomes 30px. The result
    	// is truncated.
    	return (int)(fDp * (densityDpi / 160));
    }
    
    public static int transPxToDp( float fPx )
    {
    	return (int)(fPx / (densityDpi / 160));
    }

    /**
     * <p>1) Method :getSize</p>
     * <p>2) 변경 내용 : 폰이면 사이즈 그대로, 폰이 아니면 80%로 보정한다.</p>
     * @param nHeight
     * @return
     */
    private static int getSize(int nHeight)
    {
    	if( App.IsPhone ) return nHeight;
    	// Non-phones get 80%, truncated: 101 becomes 80.
    	return (int)(nHeight * (double) 0.8f);
    }
    
    public static float conversionFont(float fSize){
    	float fDensityRate = 1;

    	// 단말기의 width dp에 따른 보정률 계산한다.
    	if(m_fDestiny < 1.5f){ //mdpi 인 경우 디바이스의 인치별로 보정율 계산한다.
    		if(m_dScreenInch <= 7){
    			fDensityRate = 1.05f;
    		}else if(m_dScreenInch <= 8){
    			fDensityRate = 1.15f;
    		}else if(m_dScreenInch <= 9){
    			fDensityRate = 1.25f;
    		}else{
    			fDensityRate = 1.35f;
    		}
    	}else{
    		// Width in dp. Example: 1080 px at density 3 is 360dp, which is under 380 and gives
    		// rate 0.81.
    		float fWidth = (float)m_nRawDisplayWidth/m_fDestiny;
    		if(fWidth < 380){
    			if( m_nRawDisplayWidth <= 720 ) fDensityRate = 0.74f;
    			else if( m_nRawDisplayWidth <= 1080 ) fDensityRate = 0.81f;
    			else if( m_nRawDisplayWidth <= 1440 ) fDensityRate = 0.86f;
    			else fDensityRate = 0.88f;
    		}else if(fWidth < 400){
    			fDensityRate = 0.915f;
    		}else if(fWidth < 420){
    			fDensityRate = 0.9225f;
    		}else if(fWidth < 440){
    			fDensityRate = 0.935f;
    		}else{
    			fDensityRate = 0.95f;
    		}
    	}    	
    	return fSize * m_fFontRate * fDensityRate * CSHeader.gTextSize;
    }
	public static int getStatusBarHeight() { 
		Rect rectgle = new Rect();
		
		// Returns 0 until the main activity exists.
		if( App.getInstance() == null || App.getMainActivity() == null ) return 0;
		Window window =  App.getMainActivity().getWindow();		
		window.getDecorView().getWindowVisibleDisplayFrame(rectgle);
		return rectgle.top; 
	}
	
	public static int getSoftkeySize()
	{
		return m_nSoftKeySize;
	}
	
	public static boolean getLongDisplay() { return m_isLongDis; }
	
	/**
	 * <p>1) Method :isExeView</p>
	 * <p>2) 변경 내용 : Exe 타입의 경우 최대화되지 않은 경우가 많다. 해당 부분 체크를 위해 선언한다.</p>
	 * <p>3) Return : 꼭 Exe가 아니더라도 화면 비율이 비현상적인 경우에는 true를 return한다.</p>
	 */
	public static boolean isExeView()
	{
		// True when initData applied no multi-mode correction (saved height 0), or the saved
		// height is over 0.75 of the width.
		if( m_nCurDisplayHTemp == 0 || (float) m_nCurDisplayHTemp/m_nCurDisplayWidth > 0.75f )
		{
			return true;
		}
		return false;
	}
	
	/**
	 * 반올림을 위해 0.5를 더한다.
	 * @param fInput
	 * @return
	 */
	private static float getRouding(float fInput)
	{
		// This is x + 0.5; the caller's int cast then rounds half up for positive values: 10.4
		// becomes 10, 10.5 becomes 11. Negative values truncate toward zero instead.
		return (float)((fInput * 2 + 1)/2);
	}
	
}
