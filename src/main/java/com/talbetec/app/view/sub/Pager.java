/*
 * Shows three pages side by side in a horizontal strip that is always rearranged so the current
 * page sits in the middle slot, with its wrapping neighbours on either side. Touches are claimed
 * from the pages in onInterceptTouchEvent once a drag passes a threshold, scrolled through onTouch
 * and touchMove, and judged in endTouchMove on release. movePage then starts a BRTimer whose
 * runTimer steps the scroll toward a slot, and endMovePage reorders the children, recentres, and
 * notifies the OnPagerListener from a posted callback. m_nCurIndex, the scroll offset and the
 * recorded move gaps are the state these steps share.
 */
package com.talbetec.app.view.sub;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.talbetec.BRClass.util.BRTimer;
import com.talbetec.BRClass.util.SizeCtrl;

import java.util.ArrayList;

/**
 * 좌우스크롤시 설정에따라 View를 차례로 표시 
 * 좌우스크롤/해제시 표시 View를 변경**/
public class Pager extends LinearLayout
	implements View.OnTouchListener, BRTimer.OnTimerListener
{
	/**
	 * Used with two meanings: getStatus returns LEFT or RIGHT for the side the target page lies
	 * on, while movePage and startTimer use NONE, LEFT and RIGHT to pick the left, middle or right
	 * slot as the scroll end.
	 */
	public static final int PAGE_STATUS_NONE = 0;
	public static final int PAGE_STATUS_LEFT = 1;
	public static final int PAGE_STATUS_RIGHT = 2;
	
	public static final int VIEW_PAGE_MAX = 3;
	public static final int PAGE_BLOCK_NONE = 0;
	public static final int PAGE_BLOCK_ALL = 1;
	public static final int PAGE_BLOCK_LEFT = 2;
	public static final int PAGE_BLOCK_RIGHT = 3;
	public static final int PAGE_BLOCK_LR = 4;
	
	public static final int ROTATE_PORTRAIT = 0;
	public static final int ROTATE_LANDSCAPE = 1;

	/**
	 * Indexes into m_arrInnerView, which must hold at least three views because each of these is
	 * read directly.
	 */
	public static final int MENU_INDEX_1 = 0;
	public static final int MENU_INDEX_2 = 1;
	public static final int MENU_INDEX_3 = 2;
	
	private OnPagerListener m_listener;
	
	private View[] m_arrInnerView;
	private View m_vCurrentView;//현재의 표시화면
	
	private int m_nRotate;//방향 - 가로, 세로
	/**
	 * Used for the release thresholds in endTouchMove and the recentring scroll of width plus gap;
	 * startTimer reads the middle child's measured width instead.
	 */
	private int m_nWidth;//View 너비 pixel
	private int m_nPageGap;//View사이거리 pixel
	public boolean m_isTouchDown;//터치되였는가
	/**
	 * Set when a page snap changes the page and cleared by the posted callback; touchMove ignores
	 * drags meanwhile.
	 */
	private boolean m_isDelay;//애니메이션 지연중인가
	private boolean m_isMultiTouch;//멀티터치진행중인가
	/**
	 * Written only in onInterceptTouchEvent, so it holds the drag distance at the moment the touch
	 * was claimed, not at release.
	 */
	private int m_nLastGap;//터치해제직전에 Move된 거리
	/**
	 * Signed per-move finger offsets for the current gesture, positive when the finger moved
	 * right; cleared on down and on release.
	 */
	private ArrayList<Integer> m_arrMoveGap;
	
	/**
	 * Starts at -1 until setSubView sets the middle page.
	 */
	private int m_nCurIndex;//현재 터치된 메뉴안의 화면Index
	private int m_nStartX;
	
	//Animation
	private BRTimer m_timer;
	/**
	 * Snap tolerance: the animation stops once the scroll is within this many pixels of its end,
	 * and endMovePage covers the rest.
	 */
	private int ANI_MOVE_GAP = SizeCtrl.transWidth(50);//애니메이션 종료판정 여유거리
	private int m_nAniStartX;
	private int m_nAniEndX;
	private float m_fAniMoveX;
	
	/**
	 * These thresholds are static, so every Pager shares them and each constructor recomputes them
	 * from the display density.
	 */
	private static int POSSIBLE_X = 0;//일정거리이상 이동하여야 터치 Move진입
	private static int POSSIBLE_GAP = 0;//한번의 Move에 움직인거리 기준
	private static int POSSIBLE_GAP_UNCONDITIONAL = 0;//Move거리가 무조건한계범위보다 클때 조건없이 이동
	private static int POSSIBLE_X_UNCONDITIONAL = 0;//한계거리를 넘기지 않지만 모멘트가 큰 터치 Move시 채널이동하게 => 실제 모멘트의 계산값
	
	private int m_nBlockScroll;//좌우스크롤 막기
	private int m_nBlockLR;//좌/우/좌우 스크롤막기
	
	public Pager(Context context) 
	{
		super(context);
		
		initPager();
	}
	
	public void setOnChangePageListener(OnPagerListener a_listener)
	{
		m_listener = a_listener;
	}
	
	/**
	 * Each page gets the given width, or the device width in portrait and device height in
	 * landscape when a_nWidth is not positive, plus a right margin of the current gap, so a gap
	 * set beforehand applies here. m_nCurIndex is set to the middle page before the immediate
	 * snap, so that snap does not notify the listener.
	 */
	public void setSubView(View[] a_arrView, int a_nRotate, int a_nWidth)
	{
		m_arrInnerView = a_arrView;
		m_nRotate = a_nRotate;
		if(a_nWidth > 0)
			m_nWidth = a_nWidth;
		else
			m_nWidth = a_nRotate == ROTATE_PORTRAIT ? SizeCtrl.getCurDeviceWidthPixel() : SizeCtrl.getCurDeviceHeightPixel();
		
		LinearLayout.LayoutParams lp;
		for(int i = 0; i < m_arrInnerView.length; i++)
		{
			lp = new LinearLayout.LayoutParams(m_nWidth, LayoutParams.MATCH_PARENT);
			lp.rightMargin = m_nPageGap;
			addView(m_arrInnerView[i], lp);
		}
		
		m_vCurrentView = m_arrInnerView[MENU_INDEX_2];
		m_nCurIndex = MENU_INDEX_2;
		movePage(MENU_INDEX_2, true);
	}
	
	/**Pager 좌우스크롤시 표시화면 변경설정
	 * -선택된 Page에 따라 표시하지 않는 View는 Removing
	 * -선택된 Page를 맨 앞과 맨 뒤로 변경
	 * */
	private void movePage(int a_nIndex, boolean a_isNow)
	{
		//스크롤 목표위치 - NONE(0):왼쪽, LEFT(1):가운데, RIGHT(2):오른쪽 (startTimer 참조)
		int nScrollType = Pager.PAGE_STATUS_LEFT;
		//절대이동
		if(a_isNow)
		{
			// a_isNow skips the animation and the onPreChangePage call; endMovePage reorders at
			// once.
			endMovePage(a_nIndex);
			return;
		}
		// Because the current page always sits in the middle slot, the target's slot follows from
		// the pair: the same page maps to the middle (LEFT), the page before it in the wrapping
		// order 0, 1, 2 maps to the left (NONE) and the page after it to the right (RIGHT). For
		// example with current 2 and target 0 the order is 1, 2, 0, so the strip scrolls to the
		// right slot.
		switch(m_nCurIndex)
		{
			case Pager.MENU_INDEX_1:
			{
				if(a_nIndex == Pager.MENU_INDEX_1)
					nScrollType = Pager.PAGE_STATUS_LEFT;
				else if(a_nIndex == Pager.MENU_INDEX_2)
					nScrollType = Pager.PAGE_STATUS_RIGHT;
				else if(a_nIndex == Pager.MENU_INDEX_3)
					nScrollType = Pager.PAGE_STATUS_NONE;
			}
			break;
			case Pager.MENU_INDEX_2:
			{
				if(a_nIndex == Pager.MENU_INDEX_1)
					nScrollType = Pager.PAGE_STATUS_NONE;
				else if(a_nIndex == Pager.MENU_INDEX_2)
					nScrollType = Pager.PAGE_STATUS_LEFT;
				else if(a_nIndex == Pager.MENU_INDEX_3)
					nScrollType = Pager.PAGE_STATUS_RIGHT;
			}
			break;
			case Pager.MENU_INDEX_3:
			{
				if(a_nIndex == Pager.MENU_INDEX_1)
					nScrollType = Pager.PAGE_STATUS_RIGHT;
				else if(a_nIndex == Pager.MENU_INDEX_2)
					nScrollType = Pager.PAGE_STATUS_NONE;
				else if(a_nIndex == Pager.MENU_INDEX_3)
					nScrollType = Pager.PAGE_STATUS_LEFT;
			}
			break;
		}
		startTimer(nScrollType, a_nIndex);
		// The pre-change callback fires only for a real change, right after the animation starts;
		// a return to the same page only animates back to the middle.
		if(m_nCurIndex != a_nIndex)
		{
			int nStatus = getStatus(a_nIndex);
			m_listener.onPreChangePage(a_nIndex, m_arrInnerView[a_nIndex], nStatus);
		}
	}
	
	/**Page간 여백변경**/
	public void setPageGap(int a_nPageGap)
	{
		// The gap is scaled through SizeCtrl.transHeight and stored even before pages exist; with
		// pages present each right margin is updated and the strip recentred on width plus gap.
		m_nPageGap = SizeCtrl.transHeight(a_nPageGap);
		
		if(m_arrInnerView == null)
			return;
		
		LayoutParams param;
		for(int i = 0; i < m_arrInnerView.length; i++)
		{
			param = (LayoutParams)m_arrInnerView[i].getLayoutParams();
			param.rightMargin = m_nPageGap;
			m_arrInnerView[i].setLayoutParams(param);
		}
		
		scrollTo(m_nWidth + m_nPageGap, 0);
	}
	
	/**Page 너비변경**/
	public void setPageWidth(int a_nWidth)
	{
		// Non-positive widths are ignored; startTimer sees the new width only after the next
		// layout pass, since it reads the measured width.
		if(m_arrInnerView == null || a_nWidth <= 0)
			return;
		
		m_nWidth = a_nWidth;
		
		LayoutParams param;
		for(int i = 0; i < m_arrInnerView.length; i++)
		{
			param = (LayoutParams)m_arrInnerView[i].getLayoutParams();
			param.width = a_nWidth;
			m_arrInnerView[i].setLayoutParams(param);
		}
		
		scrollTo(m_nWidth + m_nPageGap, 0);
	}
	
	/**
	 * Returns PAGE_STATUS_LEFT when the target is the page before the current one in the wrapping
	 * order (2 before 0, 0 before 1, 1 before 2) and PAGE_STATUS_RIGHT otherwise, including the
	 * same page; NONE only while m_nCurIndex is -1.
	 */
	private int getStatus(int a_nTargetIndex)
	{
		int nStatus = Pager.PAGE_STATUS_NONE;
		if(m_nCurIndex == Pager.MENU_INDEX_1)
		{
			if(a_nTargetIndex == Pager.MENU_INDEX_3)
				nStatus = Pager.PAGE_STATUS_LEFT;
			else
				nStatus = Pager.PAGE_STATUS_RIGHT;
		}
		else if(m_nCurIndex == Pager.MENU_INDEX_2)
		{
			if(a_nTargetIndex == Pager.MENU_INDEX_1)
				nStatus = Pager.PAGE_STATUS_LEFT;
			else
				nStatus = Pager.PAGE_STATUS_RIGHT;
		}
		else if(m_nCurIndex == Pager.MENU_INDEX_3)
		{

			if(a_nTargetIndex == Pager.MENU_INDEX_2)
				nStatus = Pager.PAGE_STATUS_LEFT;
			else 
				nStatus = Pager.PAGE_STATUS_RIGHT;
		}
		return nStatus;
	}
	
	/**화면 정위치0
	 * View이동**/
	private void endMovePage(int a_nTargetFirst)
	{
		// Places the target in the middle with its neighbours around it, e.g. target 0 gives the
		// order 2, 0, 1, then scrolls by width plus gap so the middle child fills the view.
		// Re-added views keep the layout params they carried, so width and margin survive the
		// reorder.
		int a_nFirst = Pager.MENU_INDEX_1;
		int a_nMiddle = Pager.MENU_INDEX_2;
		int a_nLast = Pager.MENU_INDEX_3;
		switch(a_nTargetFirst)
		{
			case Pager.MENU_INDEX_1:
			{
				a_nFirst = Pager.MENU_INDEX_3;
				a_nMiddle = Pager.MENU_INDEX_1;
				a_nLast = Pager.MENU_INDEX_2;
			}
			break;
			case Pager.MENU_INDEX_2:
			{
				a_nFirst = Pager.MENU_INDEX_1;
				a_nMiddle = Pager.MENU_INDEX_2;
				a_nLast = Pager.MENU_INDEX_3;
			}
			break;
			case Pager.MENU_INDEX_3:
			{
				a_nFirst = Pager.MENU_INDEX_2;
				a_nMiddle = Pager.MENU_INDEX_3;
				a_nLast = Pager.MENU_INDEX_1;
			}
			break;
		}
		//화면 정위치0
		removeAllViews();
		addView(m_arrInnerView[a_nFirst]);//Left
		addView(m_arrInnerView[a_nMiddle]);//Center
		addView(m_arrInnerView[a_nLast]);//Right
		scrollTo(m_nWidth + m_nPageGap, 0);
		
		// The status is computed before m_nCurIndex moves, so it gives the side relative to the
		// previous page.
		if(m_nCurIndex != a_nMiddle)
		{
			final int nStatus = getStatus(a_nMiddle);
			m_nCurIndex = a_nMiddle;
			// m_vCurrentView lags m_nCurIndex until the posted callback runs, and the callback
			// reads m_nCurIndex at run time.
			m_isDelay = true;
			postDelayed(new Runnable() 
			{
				@Override
				public void run() 
				{
					m_isDelay = false;
					m_vCurrentView = m_arrInnerView[m_nCurIndex];
					m_listener.onChangedPage(m_nCurIndex, m_vCurrentView, nStatus);
					
					postDelayed(new Runnable() 
					{
						@Override
						public void run() 
						{
							m_isDelay = false;
						}
					}, 10);
				}
			}, 10);
		}
	}
	
	private void initPager()
	{
		m_nCurIndex = -1;
		m_vCurrentView = null;
		m_isDelay = false;
		
		m_nBlockScroll = PAGE_BLOCK_NONE;//좌우스크롤 가능
		m_arrMoveGap = new ArrayList<Integer>();//좌우스크롤제스쳐시 해석용 좌표이동변화값 - +,-값 모두 존재시 스크롤진행 조건에서 제외
		m_nPageGap = 0;//Page간 여백
		
		// Thresholds step up in three density bands (up to 1.5, up to 2.0, above) before scaling
		// through SizeCtrl.transWidth.
		if(SizeCtrl.getDestiny() <= 1.5f)
		{
			POSSIBLE_GAP = SizeCtrl.transWidth(9);
			POSSIBLE_GAP_UNCONDITIONAL = SizeCtrl.transWidth(24);
			POSSIBLE_X = SizeCtrl.transWidth(30);
			POSSIBLE_X_UNCONDITIONAL = SizeCtrl.transWidth(25);
		}
		else if(SizeCtrl.getDestiny() <= 2.0f)
		{
			POSSIBLE_GAP = SizeCtrl.transWidth(14);
			POSSIBLE_GAP_UNCONDITIONAL = SizeCtrl.transWidth(40);
			POSSIBLE_X = SizeCtrl.transWidth(40);
			POSSIBLE_X_UNCONDITIONAL = SizeCtrl.transWidth(30);
		}
		else
		{
			POSSIBLE_GAP = SizeCtrl.transWidth(24);
			POSSIBLE_GAP_UNCONDITIONAL = SizeCtrl.transWidth(55);
			POSSIBLE_X = SizeCtrl.transWidth(50);
			POSSIBLE_X_UNCONDITIONAL = SizeCtrl.transWidth(35);
		}
		
		//좌우 스크롤
		setOrientation(LinearLayout.HORIZONTAL);
		
		// The pager listens to its own touches, so events it intercepts from its pages arrive in
		// onTouch.
		setOnTouchListener(this);
	}
	
	/**
	 * Claims a gesture only once a single-finger drag exceeds POSSIBLE_X from the last start
	 * point; PAGE_BLOCK_ALL leaves every touch to the pages.
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) 
	{
		if(m_nBlockScroll == PAGE_BLOCK_ALL)
			return false;
		
		int nX = (int)ev.getX();
		switch (ev.getAction()) 
		{
			case MotionEvent.ACTION_DOWN: //누루기
			{
				m_isTouchDown = false;
				m_nStartX = nX;
				m_arrMoveGap.clear();
			}
			break;
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP://떼기
			{
				m_isMultiTouch = false;
				return false;
			}
			case MotionEvent.ACTION_MOVE: //드래그
			{
				m_nLastGap = nX - m_nStartX;
				if(!m_isMultiTouch)//일정 거리 이상 이동할 때만 스크롤
				{
					if(Math.abs(m_nLastGap) > POSSIBLE_X)
					{
						// Resetting the start to the claiming position keeps the first touchMove
						// from jumping the strip by the distance already travelled.
						m_nStartX = nX;
						
						if(m_isTouchDown) return false;
						
						return true;
					}	
				}
				return false;
			}
			case MotionEvent.ACTION_POINTER_2_DOWN://멀티터치
				m_isMultiTouch = true;
				return false;
		}
		return false;
	}

	/**
	 * Always returns true, consuming every event that reaches it; multi-finger events go to the
	 * listener instead of scrolling, and release or cancel settles the page before the gaps are
	 * cleared.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent a_event) 
	{
		int nX = (int)a_event.getX();
		
		switch (a_event.getAction()) 
		{
			case MotionEvent.ACTION_POINTER_2_DOWN://멀티터치
			{
				m_isMultiTouch = true;
				m_listener.onTouchPager(v, a_event);
			}
			break;
			case MotionEvent.ACTION_UP://손 떼기
			case MotionEvent.ACTION_CANCEL:
			{
				//직전에 쌓인 좌표차이값에 따라 스크롤 정지시키기
				endTouchMove();
				m_arrMoveGap.clear();
				m_isMultiTouch = false;
				
				m_isTouchDown = true;
			}break;
			case MotionEvent.ACTION_MOVE: //드래그
			{
				if(m_isMultiTouch)
				{
					m_listener.onTouchPager(v, a_event);
					break;
				}
				
				touchMove(nX);
			}break;
			case MotionEvent.ACTION_POINTER_UP: //멀티터치 풀림
			{
				m_listener.onTouchPager(v, a_event);
			}break;
		}
		return true;
	}
	
	/**Scroll Animation Running**/
	private void touchMove(int a_nX)
	{
		//애니메이션 지연중에는 무시
		if(m_isDelay) return;
		
		// A finger moving left gives a positive gap and scrolls toward the right slot; the stored
		// value has the opposite sign.
		int nGap = (m_nStartX - a_nX);
		
		//Moving
		int nScroll = getScrollX() + nGap;
		
		scrollTo(nScroll, 0);
		
		//한번이동시마다 이동값을 저장하여 터치해제시 화면 이동 조건에 사용
		m_arrMoveGap.add(a_nX - m_nStartX);
		
		m_nStartX = a_nX;
	}
	
	/**touch업이나 다운멀티터치시 페이지 스크롤 기능**/
	private void endTouchMove()
	{
		// The middle slot starts at width plus gap, so a scroll below half a width shows more than
		// half of the left page and moves left, and above one and a half widths moves right. For
		// example with width 1080 and no gap, 400 moves left and 1700 moves right; between them
		// the recent moves decide.
		int nScrollX = getScrollX();
		
		boolean isMoveLeft = false;
		boolean isMoveRight = false;
		int nMin = m_nWidth/2;
		int nMax = m_nWidth + nMin;
		
		//절대스크롤시 - 화면의 절반이상일때 스크롤
		if(nScrollX < nMin)
		{
			//left
			isMoveLeft = true;
		}
		else if(nScrollX > nMax)
		{
			//right
			isMoveRight = true;
		}
		else	//Short-range 스크롤시
		{
			int nSize = m_arrMoveGap.size();
			//Move 기록이 하나이하일때는 마지막 이동거리로 판단
			if(nSize <= 1)
			{
				// With at most one recorded move only a drag past POSSIBLE_X_UNCONDITIONAL counts:
				// negative (finger to the left) moves right, positive moves left.
				if(m_nLastGap < -POSSIBLE_X_UNCONDITIONAL)
					isMoveRight = true;
				else if(m_nLastGap > POSSIBLE_X_UNCONDITIONAL)
					isMoveLeft = true;
			}
			if(!isMoveLeft && !isMoveRight)
			{
				// Only the last five moves are read, oldest first, and the oldest sets the
				// direction: past POSSIBLE_GAP_UNCONDITIONAL it decides alone, past POSSIBLE_GAP
				// it needs a later move the same way. If the thresholds came out as 14 and 40 and
				// the moves were 20, 3, 5, -2, 1, the first is a large right gap, three positive
				// moves confirm it, and the strip moves left.
				if(nSize > 5)//최대 5번이동 검사
					nSize = 5;
				
				boolean isLeftEnough = false, isLeftFirstLargeGap = false;
				boolean isRightEnough = false, isRightFirstLargeGap = false;
				int nRightCount = 0, nLeftCount = 0;
				int nGap = 0;
				//Not left,right enough => 양쪽또는 중앙으로 이동 조사
				for(int i = nSize; i > 0; i--)
				{
					nGap = m_arrMoveGap.get(m_arrMoveGap.size() - i);
					if(i == nSize)//첫번째 MOVE EVENT Check
					{
						if(nGap < -POSSIBLE_GAP)
						{
							if(nGap < -POSSIBLE_GAP_UNCONDITIONAL)//일정거리이하일때 Event발생시킬때 큰모멘드 제외시키기
								isLeftEnough = true;
							else
								isLeftFirstLargeGap = true;
						}
						else if(nGap > POSSIBLE_GAP)
						{
							if(nGap > POSSIBLE_GAP_UNCONDITIONAL)
								isRightEnough = true;
							else
								isRightFirstLargeGap  = true;
						}
					}
					else//연속해석 - 중간에 방향이 바뀌면 연속해석검사 신뢰불가능
					{
						if(isLeftFirstLargeGap)
						{
							if(nGap < 0)
								nLeftCount++;
						}
						else if(isRightFirstLargeGap)
						{
							if(nGap > 0)
								nRightCount++;
						}
					}
				}
				if(isRightEnough || (isRightFirstLargeGap && (nRightCount > 0))) 
					isMoveLeft = true;
				else if(isLeftEnough || (isLeftFirstLargeGap && (nLeftCount > 0)))
					isMoveRight = true;
			}
		}
		
		//좌우 스크롤 막기
		if(m_nBlockLR == PAGE_BLOCK_LR)
		{
			// Blocking and multi-touch act after the decision, so a blocked swipe reaches the else
			// branch below and animates back to the current page.
			isMoveLeft = isMoveRight = false;
		}
		else if(m_nBlockLR == PAGE_BLOCK_LEFT)
		{
			isMoveLeft = false;
		}
		else if(m_nBlockLR == PAGE_BLOCK_RIGHT)
		{
			isMoveRight = false;
		}
		
		if(m_isMultiTouch)
		{
			isMoveLeft = isMoveRight = false;
		}
		
		//화면 이동 처리
		if(isMoveLeft)
		{
			//화면이동
			if(m_nCurIndex == MENU_INDEX_1)
				movePage(Pager.MENU_INDEX_3, false);
			else if(m_nCurIndex == MENU_INDEX_2)
				movePage(Pager.MENU_INDEX_1, false);
			else if(m_nCurIndex == MENU_INDEX_3)
				movePage(Pager.MENU_INDEX_2, false);
		}
		else if(isMoveRight)
		{
			//화면이동
			if(m_nCurIndex == MENU_INDEX_1)
				movePage(Pager.MENU_INDEX_2, false);
			else if(m_nCurIndex == MENU_INDEX_2)
				movePage(Pager.MENU_INDEX_3, false);
			else if(m_nCurIndex == MENU_INDEX_3)
				movePage(Pager.MENU_INDEX_1, false);
		}
		//전화면 유지방법 - 즉 Last View로 복귀
		else
		{
			movePage(m_nCurIndex, false);
		}
	}
	
	public int getCurrentIndex() { return m_nCurIndex; }
	public View getCurrentView() { return m_vCurrentView; }
	
	/**화면이동**/
	public void movePageWithIndex(int a_nIndex, boolean a_isNow)
	{
		// Ignored until setSubView has supplied pages; the current index moves nothing and, when
		// animated with a listener set, reports onChangedPage with PAGE_STATUS_NONE.
		if(m_arrInnerView == null || m_arrInnerView.length <= 0)
			return;
		
		if(a_nIndex != m_nCurIndex)
		{
			movePage(a_nIndex, a_isNow);
			return;
		}
		
		m_nCurIndex = a_nIndex;
		if(!a_isNow && m_listener != null)
			m_listener.onChangedPage(a_nIndex, m_vCurrentView, Pager.PAGE_STATUS_NONE);
	}
	
	//===============================================
	//Timer
	//===============================================
	
	@Override
	public void runTimer(BRTimer a_timer, long lPeriod, Object a_oTag)
	{
		// Each tick adds the fixed step and stops within ANI_MOVE_GAP of the end, then endMovePage
		// snaps using the index stored as the timer tag. A zero step takes the else branch and
		// ends on the first tick.
		if(m_timer == null) return;
		
		scrollTo((int)(getScrollX() + m_fAniMoveX), 0);
		
		if(m_fAniMoveX < 0)
		{
			if( (getScrollX() - ANI_MOVE_GAP) <= m_nAniEndX)
			{
				stopTimer();
				endMovePage((Integer)a_oTag);
			}
		}
		else
		{
			if( (getScrollX() + ANI_MOVE_GAP) >= m_nAniEndX)
			{
				stopTimer();
				endMovePage((Integer)a_oTag);
			}
		}
	}
	
	/**
	 * The end is 0, one slot or two slots of measured width plus gap, and the step is a tenth of
	 * the distance, e.g. from 1500 to 2160 the step is 66, ending within ten ticks. A running
	 * timer is stopped before the new one starts.
	 */
	private void startTimer(int a_nDirection, int a_nIndex)
	{
		m_nAniStartX = getScrollX();
		int width = m_arrInnerView[MENU_INDEX_2].getWidth();
		
		switch(a_nDirection)
		{
			case Pager.PAGE_STATUS_LEFT:
				m_nAniEndX = width + m_nPageGap;
			break;
			case Pager.PAGE_STATUS_RIGHT:
				m_nAniEndX = width * 2 + m_nPageGap * 2;
			break;
			case Pager.PAGE_STATUS_NONE:
				m_nAniEndX = 0;
			break;
		}
		m_fAniMoveX = (float)(m_nAniEndX - m_nAniStartX) * 10 / 100;
		
		stopTimer();
		
		m_timer = new BRTimer(10);
		m_timer.setTag(a_nIndex);
		m_timer.setOnTimerListener(this);
		m_timer.startTimer();
	}
	private void stopTimer()
	{
		if(m_timer != null)
			m_timer.stopTimer();
		m_timer = null;
	}
	
	public void setHidden(boolean a_bHidden)
	{
		if(a_bHidden)
			setVisibility(GONE);
		else
			setVisibility(VISIBLE);
	}
	/**
	 * Reports hidden for INVISIBLE as well as GONE.
	 */
	public boolean getHidden()
	{
		return getVisibility() != VISIBLE;
	}
	
	//==================================================
	//Block
	//==================================================
	/**editing, paging처리시 scroll차단
	 * -channel scroll, category맨끝 channel scroll차단 등에 사용
	 * View차단시 모두 차단이므로 유의**/
	public void setBlockScroll(int a_nType)
	{
		// Only PAGE_BLOCK_ALL has an effect here, stopping the pager from taking touches from its
		// pages.
		m_nBlockScroll = a_nType;
	}
	/**Pager 양방향 스크롤 차단**/
	public void setBlockLR(int a_nType)
	{
		// Takes PAGE_BLOCK_LEFT, PAGE_BLOCK_RIGHT or PAGE_BLOCK_LR; dragging still scrolls, but
		// endTouchMove drops the blocked direction and springs back.
		m_nBlockLR = a_nType;
	}
	
	//===================================================
	//Rotate
	//===================================================
	/**resume시 Rotate처리를 위한 ViewReset**/
	public void changeRotate(int a_nRotate)
	{
		// Requires setSubView first; every page is reset to the device width in portrait or height
		// in landscape, replacing any width given earlier, then recentred.
		m_nRotate = a_nRotate;
		
		int width;
		LayoutParams lp; 
		for(int i = 0; i < m_arrInnerView.length; i++)
		{
			lp = (LayoutParams)m_arrInnerView[i].getLayoutParams();
			width = m_nRotate == ROTATE_PORTRAIT ? SizeCtrl.getCurDeviceWidthPixel() : SizeCtrl.getCurDeviceHeightPixel();
			m_nWidth = width;
			lp.width = width;
			m_arrInnerView[i].setLayoutParams(lp);
		}
		scrollTo(m_nWidth + m_nPageGap, 0);
	}
	
	//===================================================
	//Pause & Resume
	//===================================================
	/**Activity호출함수**/
	public void resume()
	{
	}
	
	/**Activity호출함수**/
	public void pause()
	{
	}
	
	//================================================================
	//Interface
	//================================================================

	public interface OnPagerListener
	{
		/**View터치시
		 * -수직, 수평좌우 스크롤시 발생**/
		public void onTouchPager(View v, MotionEvent a_event);
		/**Page전환시 - Page전환직전**/
		public void onPreChangePage(int a_nIndex, View a_view, int a_nPreStatus);
		/**Page전환시 - Page전환완료시**/
		public void onChangedPage(int a_nIndex, View a_view, int a_nPreStatus);
	}


}
