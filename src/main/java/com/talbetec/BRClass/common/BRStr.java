/*
 * Supplies interface strings in Korean or English, chosen from App.gIndexLanguge. init sets the
 * static button and label fields once, so call it after the language is set and again after it
 * changes. get maps numeric message ids to text, checking the language on each call.
 */
package com.talbetec.BRClass.common;

public class BRStr 
{
	public static final int ID_MSG999			= 999;
	
	static public String ID_OK;
	static public String ID_NO;
	static public String ID_CONFIRN;
	static public String ID_CANCEL;
	static public String ID_CLOSE;
	static public String ID_NOTICE;
	static public String ID_SAVE;
	static public String ID_NONE;
	static public String ID_NODISPLAY;
	
	static public void init()
	{
		// Any value other than KOR gives the English text.
		ID_OK					= App.gIndexLanguge == App.KOR ? "예" : "OK"; //예
		ID_NO					= App.gIndexLanguge == App.KOR ? "아니오" : "NO"; //아니오
		ID_CONFIRN				= App.gIndexLanguge == App.KOR ? "확인" : "Confirm"; //확인
		ID_CANCEL				= App.gIndexLanguge == App.KOR ? "취소" : "Cancel"; //취소
		ID_CLOSE				= App.gIndexLanguge == App.KOR ? "닫기" : "Close"; //닫기
		ID_NOTICE				= App.gIndexLanguge == App.KOR ? "알  림" : "Notice"; //알림
		ID_SAVE					= App.gIndexLanguge == App.KOR ? "저장" : "Save";
		ID_NONE				    = App.gIndexLanguge == App.KOR ? "없음" : "None";
		ID_NODISPLAY			= App.gIndexLanguge == App.KOR ? "표시안함" : "No display";
	}
	
	/**
	 * Only ID_MSG999 is mapped, and every other id returns an empty string.
	 */
	static public String get(int id)
	{
		String ret = "";
		
		switch(id)
		{
			case ID_MSG999: ret = App.gIndexLanguge == App.KOR ? "마켓을 찾을 수가 없습니다." : "Not found market."; break;
		}
		return ret;
	}
}
