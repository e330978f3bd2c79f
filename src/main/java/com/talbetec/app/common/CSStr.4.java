package com.talbetec.app.common;

import com.talbetec.BRClass.common.App;
import com.talbetec.BRClass.common.BRStr;

// String lookup for message IDs, choosing Korean or English text by the current language.
public class CSStr extends BRStr {

	/**
	 * Read only by ID 528 in its Korean form. It must be assigned before that message is
	 * requested, or the text shows "null".
	 */
	public static String ID_APPNAME;

	/**
	 * Returns the text for strId. This is the BRStr text, replaced by one of the literals below
	 * when the length test passes and the ID is listed. IDs that are not listed keep the base
	 * text.
	 */
	public static String get(int strId)
	{
		// The result is used at once through length(), so a null from BRStr.get would throw here
		// before any override is reached.
		String str = BRStr.get(strId);

		// Overrides apply only when the length of the base text equals App.KOR. For any other
		// length the BRStr text is returned unchanged, whatever the ID. The language choice below
		// is a separate test on App.gIndexLanguge.
		if(str.length() == App.KOR)
		{
			// IDs 585, 586, 699 and 700 are matched by this chain before the switch. The switch
			// has no cases for them, so an ID matched here never reaches it.
			if(strId == 585)
			{
				// A language index equal to App.KOR selects the Korean text. Every other index
				// gets the English text, not only English itself. The same pattern holds for each
				// ID below unless a case assigns one string with no test.
				if(App.KOR == App.gIndexLanguge)	str =  "만약 다운로드 받으신 백업파일이 있으시면 Download 폴더 안에 백업파일이 있어야 자동검색 할 수 있습니다. 파일위치를 확인해 주시고 문의 사항이 있으시면 이메일로 문의 주시기 바랍니다. 감사합니다.";
				else	str = "If there is a downloaded backup file, the file must be in the 'Download' folder for automatic search. Please check the file location. If you have any questions, contact us by e-mail please. Thank you.";
			}
			else if(strId == 586)
			{
				if(App.KOR == App.gIndexLanguge)	str = "백업파일은 srt 파일로 저장 됩니다. srt파일은 자막파일로 활용되는 확장자 입니다. 자막파일은 아니오니 혼동되지 않도록 주의 부탁 드립니다. \n\n기타 문의사항은 구글플레이의 댓글이나 메일로 문의 부탁 드립니다.";
				else	str = "Backup file is saved as srt file. srt file is an extension used as a subtitle file. It is not a subtitle file, so please be careful not to be confused.\n\nFor other inquiries, please contact us via Google Play comments or e-mail.";
			}
			else if(strId == 699)
			{
				// The backup path and contact email are written as literals in both the Korean and
				// the English text. A change to either must be made in both strings.
				if(App.KOR == App.gIndexLanguge)	str = "1. 백업하기\n백업파일을 자신의 폰에 또는 이메일로 보내기 합니다.\n\n2. 새폰에 백업파일 저장\n저장한 백업파일을 새로 교체할 폰에 저장합니다.\n원하는곳 아무데나 저장하면 됩니다.\n\n3. 새폰에 꼼꼼달력메모 어플 설치\n\n4. 복원하기\n복원 메뉴를 선택해 자동검색을 하거나 파일 위치를 선택 합니다.\n검색을 마친 후 백업 파일을 선택 후 복원 버튼 선택\n\n5. 재시작 후 어플 사용\n\n※주기적으로 자동적으로 아래 경로로 백업 파일은 저장 됩니다\nroot\\CalendarMemo\\backup_ggcal_auto.gye\n\n※문제가 발생시 아래 이메일로 문의 주세요 문의시 어플명을 꼭 적어주세요\nsupport@calendar-memo.example\n";
				else	str = "1. Backing Up\nSend the backup file to your phone or email.\n\n2. Save the backup file to your new phone\nSave the saved backup file to the new phone to be replaced.\nYou can save it anywhere you want.\n\n3. calendar application installation\n\n4. Restore\nSelect the Restore menu to auto-detect or select a file location.\nAfter the search is finished, select the backup file and then select the Restore button\n\n5. Use the app after restart\n\n※ The backup file is automatically saved in the following path periodically\nroot \\ CalendarMemo \\ backup_ggcal_auto.gye\n\n※ If you have a problem, please contact us by email below.\nsupport@calendar-memo.example";
			}
			else if(strId == 700)
			{
				// In any language other than Korean this ID yields an empty string, so the caller
				// receives no text to show.
				if(App.KOR == App.gIndexLanguge)	str = "\n   제1장 총칙\n \n\n제1조 (목적) 이 약관은 Orchard Soft(이하 “회사”라 합니다)가 모바일 기기를 통해 제공하는 애플리케이션 서비스 및 이에 부수하는 웹사이트, 기타 서비스(이하 “서비스”라 합니다)의 이용에 대한 회사와 서비스 이용자의 권리ㆍ의무 및 책임사항, 기타 필요한 사항을 규정함을 목적으로 합니다.\n\n \n\n제2조 (용어의 정의) ① 이 약관에서 사용하는 용어의 정의는 다음과 같습니다.\n\n 1. “회사”라 함은 모바일 기기를 통하여 서비스를 제공하는 사업자를 의미합니다.\n\n 2. “사용자”이란 이 약관에 따라 이용계약을 체결하고, 회사가 제공하는 서비스를 이용하는 자를 의미합니다.\n\n 3. “모바일 기기”란 콘텐츠를 다운로드 받거나 설치하여 사용할 수 있는 기기로서, 휴대폰, 스마트폰, 휴대정보단말기(PDA), 태블릿 등을 의미합니다. \n\n 4. “콘텐츠”란 모바일 기기로 이용할 수 있도록 회사가 서비스 제공과 관련하여 디지털 방식으로 제작한 유료 또는 무료의 내용물 일체(애플리케이션 등)를 의미합니다. \n\n 5. “애플리케이션”이란 회사가 제공하는 서비스를 이용하기 위하여 모바일 기기를 통해 다운로드 받거나 설치하여 사용하는 프로그램 일체를 의미합니다.\n\n② 이 약관에서 사용하는 용어의 정의는 본 조 제1항에서 정하는 것을 제외하고는 관계 법령 및 서비스별 정책에서 정하는 바에 의하며, 이에 정하지 아니한 것은 일반적인 상 관례에 따릅니다.\n\n \n\n제3조 (약관의 효력 및 변경) ① 회사는 이 약관의 내용을 사용자가 알 수 있도록 애플리케이션 내 또는 그 연결화면에 게시합니다. 이 경우 이 약관의 내용 중 서비스 중단, 청약철회, 환급, 계약 해제?해지, 회사의 면책사항 등과 같은 중요한 내용은 굵은 글씨, 색채, 부호 등으로 명확하게 표시하거나 별도의 연결화면 등을 통하여 사용자가 알아보기 쉽게 처리합니다.\n\n② 회사가 약관을 개정할 경우에는 적용일자 및 개정내용, 개정사유 등을 명시하여 최소한 그 적용일 7일 이전부터 애플리케이션 내 또는 그 연결화면에 게시하여 사용자에게 공지합니다. 다만, 변경된 내용이 사용자에게 불리하거나 중대한 사항의 변경인 경우에는 그 적용일 30일 이전까지 본문과 같은 방법으로 공지하고 제15조의 방법으로 사용자에게 통지합니다. \n\n③ 회사는 「전자상거래 등에서의 소비자보호에 관한 법률」, 「약관의 규제에 관한 법률」, 「게임산업진흥에 관한 법률」, 「정보통신망이용촉진 및 정보보호 등에 관한 법률」, 「콘텐츠산업진흥법」 등 관련 법령에 위배하지 않는 범위에서 이 약관을 개정할 수 있습니다.\n\n \n\n제4조 (약관 외 준칙) 이 약관에서 정하지 아니한 사항과 이 약관의 해석에 관하여는 「전자상거래 등에서의 소비자보호에 관한 법률」,「약관의 규제에 관한 법률」,「게임산업진흥에 관한 법률」,「정보통신망이용촉진 및 정보보호 등에 관한 법률」,「콘텐츠산업진흥법」 등 관련 법령 또는 상 관례에 따릅니다.\n\n \n\n제5조 (운영정책) ① 약관을 적용하기 위하여 필요한 사항과 약관에서 구체적 범위를 정하여 위임한 사항을 애플리케이션 운영정책(이하 “운영정책”이라 합니다)으로 정할 수 있습니다. \n\n② 회사는 운영정책의 내용을 사용자가 알 수 있도록 애플리케이션 내 또는 그 연결화면에 게시합니다. \n\n③ 운영정책을 개정하는 경우에는 제3조 제2항의 절차에 따릅니다. 다만, 운영정책 개정내용이 다음 각 호의 어느 하나에 해당하는 경우에는 제2항의 방법으로 사전에 공지합니다. \n\n 1. 약관에서 구체적으로 범위를 정하여 위임한 사항을 개정하는 경우 \n\n 2. 사용자의 권리·의무와 관련 없는 사항을 개정하는 경우 \n\n 3. 운영정책의 내용이 약관에서 정한 내용과 근본적으로 다르지 않고 사용자가 예측할 수 있는 범위 내에서 운영정책을 개정하는 경우\n\n \n\n   제2장 개인정보 관리\n\n \n\n제6조 (개인정보의 보호 및 사용) ① 회사는 관련 법령이 정하는 바에 따라 사용자의 개인정보를 보호하기 위해 노력하며, 개인정보의 보호 및 사용에 대해서는 관련 법령 및 회사의 개인정보처리방침에 따릅니다. 다만, 회사가 제공하는 서비스 이외의 링크된 서비스에서는 회사의 개인정보처리방침이 적용되지 않습니다.\n\n② 회사는 관련 법령에 의해 관련 국가기관 등의 요청이 있는 경우를 제외하고는 사용자의 개인정보를 본인의 동의 없이 타인에게 제공하지 않습니다.\n\n③ 회사는 사용자의 귀책사유로 개인정보가 유출되어 발생한 피해에 대하여 책임을 지지 않습니다.\n\n \n\n   제3장 이용계약 당사자의 의무\n\n \n\n제7조 (회사의 의무) ① 회사는 관련 법령, 이 약관에서 정하는 권리의 행사 및 의무의 이행을 신의에 따라 성실하게 준수합니다.\n\n② 회사는 사용자가 안전하게 서비스를 이용할 수 있도록 개인정보보호를 위해 보안시스템을 갖추어야 하며 개인정보처리방침을 공시하고 준수합니다. 회사는 이 약관 및 개인정보처리방침에서 정한 경우를 제외하고는 사용자의 개인정보가 제3자에게 공개 또는 제공되지 않도록 합니다. \n\n③ 회사는 계속적이고 안정적인 서비스의 제공을 위하여 서비스 개선을 하던 중 설비에 장애가 생기거나 데이터 등이 멸실?훼손된 때에는 천재지변, 비상사태, 현재의 기술로는 해결이 불가능한 장애나 결함 등 부득이한 사유가 없는 한 지체 없이 이를 수리 또는 복구하도록 최선의 노력을 다합니다.\n\n \n\n제8조 (사용자의 의무) ① 사용자는 회사에서 제공하는 서비스의 이용과 관련하여 다음 각 호에 해당하는 행위를 해서는 안 됩니다.\n\n 1. 회사가 제공하지 않는 서비스나 비정상적인 방법을 통해 사이버 자산(아이템 등)을 취득하여 이용하는 행위\n\n 2. 회사의 직원이나 운영자를 가장하거나 타인의 명의를 도용하여 글을 게시하거나 메일을 발송하는 행위, 타인으로 가장하거나 타인과의 관계를 허위로 명시하는 행위\n\n 3. 다른 사용자의 개인정보를 무단으로 수집?저장?게시 또는 유포하는 행위\n\n 4. 도박 등 사행 행위를 하거나 유도하는 행위, 음란?저속한 정보를 교류?게재하거나 음란 사이트를 연결(링크)하는 행위, 수치심?혐오감 또는 공포심을 일으키는 말?소리?글?그림?사진 또는 영상을 타인에게 전송 또는 유포하는 행위 등 서비스를 불건전하게 이용하는 행위\n\n 5. 서비스를 무단으로 영리, 영업, 광고, 홍보, 정치 활동, 선거운동 등 본래의 용도 이외의 용도로 이용하는 행위\n\n 6. 회사의 서비스를 이용하여 얻은 정보를 무단으로 복제?유통?조장하거나 상업적으로 이용하는 행위, 알려지거나 알려지지 않은 버그를 악용하여 서비스를 이용하는 행위\n\n 7. 타인을 기망하여 이득을 취하는 행위, 회사의 서비스의 이용과 관련하여 타인에게 피해를 입히는 행위\n\n 8. 회사나 타인의 지적재산권 또는 초상권을 침해하는 행위, 타인의 명예를 훼손하거나 손해를 가하는 행위\n\n 9. 법령에 의하여 전송 또는 게시가 금지된 정보(컴퓨터 프로그램)나 컴퓨터 소프트웨어?하드웨어 또는 전기통신장비의 정상적인 작동을 방해?파괴할 목적으로 고안된 바이러스?컴퓨터 코드?파일?프로그램 등을 고의로 전송?게시?유포 또는 사용하는 행위\n\n 10. 회사로부터 특별한 권리를 부여받지 않고 애플리케이션을 변경하거나, 애플리케이션에 다른 프로그램을 추가?삽입하거나, 서버를 해킹?역설계하거나, 소스 코드나 애플리케이션 데이터를 유출?변경하거나, 별도의 서버를 구축하거나, 웹사이트의 일부분을 임의로 변경?도용하여 회사를 사칭하는 행위\n\n 11. 그 밖에 관련 법령에 위반되거나 선량한 풍속 기타 사회통념에 반하는 행위 \n\n② 모바일 기기에 관한 관리 책임은 사용자에게 있으며, 이를 타인이 이용하도록 하게 하여서는 안 됩니다. 모바일 기기의 관리 부실이나 타인에게 이용을 승낙함으로 인해 발생하는 손해에 대해서 회사는 책임을 지지 않습니다. \n\n③ 사용자의 부주의로 인하여 발생하는 손해에 대해 회사는 책임지지 않습니다\n\n  \n\n   제4장 서비스 이용 및 이용제한\n\n \n\n제9조 (서비스의 제공) ① 회사는 사용자에게 즉시 서비스를 이용할 수 있도록 합니다. 다만, 일부 서비스의 경우 회사의 필요에 따라 지정된 일자부터 서비스를 개시할 수 있습니다.\n\n② 회사가 제공하는 모든 어플리케이션은 사용자가 회원가입이나 개인정보 등록 없이 바로 서비스를 이용할 수 있습니다.\n\n③ 회사는 사용자에게 애플리케이션을 제공할 때 이 약관에 정하고 있는 서비스를 포함하여 기타 부가적인 서비스를 함께 제공할 수 있습니다.\n\n④ 회사는 서비스를 제공하지 못할 사유가 발생 시 서비스 제공을 제한 할 수 있습니다.\n\n  \n\n제10조 (서비스의 이용) ① 회사는 모바일 기기를 위한 전용 애플리케이션 또는 네트워크를 이용하여 서비스를 제공합니다. 사용자는 애플리케이션을 다운로드하여 설치하거나 네트워크를 이용하여 무료 또는 유료로 서비스를 이용할 수 있습니다.\n\n② 다운로드하여 설치한 애플리케이션 또는 네트워크를 통해 이용하는 서비스의 경우에는 모바일 기기 또는 이동통신사의 특성에 맞도록 제공됩니다. 모바일 기기의 변경?번호 변경 또는 해외 로밍의 경우에는 콘텐츠의 전부 또는 일부의 이용이 불가능할 수 있으며, 이 경우 회사는 책임을 지지 않습니다.\n\n③ 다운로드하여 설치한 애플리케이션 또는 네트워크를 통해 이용하는 서비스의 경우에는 백그라운드 작업이 진행될 수 있습니다. 이 경우 모바일 기기 또는 이동통신사의 특성에 맞도록 추가요금이 발생할 수 있으며 이와 관련하여 회사는 책임을 지지 않습니다.\n\n \n\n제11조 (광고의 제공) ① 회사는 서비스의 운영과 관련하여 애플리케이션 내에 광고를 게재할 수 있습니다.\n\n② 회사가 제공하는 서비스 중의 배너 또는 링크 등을 통해 타인이 제공하는 광고나 서비스에 연결될 수 있습니다. \n\n③ 제2항에 따라 타인이 제공하는 광고나 서비스에 연결될 경우 해당 영역에서 제공하는 서비스는 회사의 서비스 영역이 아니므로 회사가 신뢰성, 안정성 등을 보장하지 않으며, 그로 인한 사용자의 손해에 대하여도 회사는 책임을 지지 않습니다. 다만, 회사가 고의 또는 중과실로 손해의 발생을 용이하게 하거나 손해 방지를 위한 조치를 취하지 아니한 경우에는 그렇지 아니합니다.\n\n \n\n제12조 (저작권 등의 귀속) ① 회사가 제작한 애플리케이션 내의 콘텐츠에 대한 저작권과 기타 지적재산권은 회사에 귀속합니다.\n\n② 사용자는 회사가 제공하는 애플리케이션을 이용하여 얻은 정보 중에서 회사 또는 제공업체에 지적재산권이 귀속된 정보를 회사 또는 제공업체의 사전 동의 없이 복제?전송 등의 방법(편집, 공표, 공연, 배포, 방송, 2차적 저작물 작성 등을 포함합니다. 이하 같습니다)에 의하여 영리 목적으로 이용하거나 타인에게 이용하게 하여서는 안 됩니다.\n\n③ 애플리케이션 내에서 보여지지 않고 애플리케이션과 일체화되지 않은 사용자의 이용자 콘텐츠(예컨대, 일반게시판 등에서의 게시물)에 대하여 회사는 사용자의 명시적인 동의가 없이 이용하지 않으며, 사용자는 언제든지 이러한 이용자 콘텐츠를 삭제할 수 있습니다.\n\n④ 회사는 사용자가 게시하거나 등록하는 서비스 내의 게시물에 대해 제8조 제1항에 따른 금지행위에 해당된다고 판단되는 경우에는 사전 통지 없이 이를 삭제 또는 이동하거나 그 등록을 거절할 수 있습니다. \n\n⑤ 회사가 운영하는 게시판 등에 게시된 정보로 인하여 법률상 이익이 침해된 사용자는 회사에 해당 정보의 삭제 또는 반박 내용의 게재를 요청할 수 있습니다. 이 경우 회사는 신속하게 필요한 조치를 취하고 이를 신청인에게 통지합니다.\n\n⑥ 이 조는 회사가 애플리케이션을 운영하는 동안 유효하며, 사용자 탈퇴 후에도 지속적으로 적용됩니다.\n\n \n\n   제5장 손해배상 및 면책조항 등\n\n \n\n제13조 (손해배상) ① 회사 또는 사용자는 본 약관을 위반하여 상대방에게 손해를 입힌 경우에는 그 손해를 배상할 책임이 있습니다. 다만, 고의 또는 과실이 없는 경우에는 그렇지 아니 합니다\n\n② 회사가 개별서비스 제공자와 제휴 계약을 맺고 사용자에게 개별서비스를 제공하는 경우에 사용자가 이 개별서비스 이용약관에 동의를 한 뒤 개별서비스 제공자의 고의 또는 과실로 인해 사용자에게 손해가 발생한 경우에 그 손해에 대해서는 개별서비스 제공자가 책임을 집니다.\n\n \n\n제14조 (회사의 면책) ① 회사는 천재지변 또는 이에 준하는 불가항력으로 인하여 서비스를 제공할 수 없는 경우에는 서비스 제공에 관하여 책임을 지지 않습니다.\n\n② 회사는 서비스용 설비의 보수, 교체, 정기점검, 공사 등 기타 이에 준하는 사유로 발생한 손해에 대하여 책임을 지지 않습니다. 다만, 회사의 고의 또는 과실에 의한 경우에는 그렇지 아니합니다.\n\n③ 회사는 사용자의 고의 또는 과실로 인한 서비스 이용의 장애에 대하여는 책임을 지지 않습니다. 다만, 사용자에게 부득이하거나 정당한 사유가 있는 경우에는 그렇지 아니합니다.\n\n④ 사용자가 서비스와 관련하여 게재한 정보나 자료 등의 신뢰성, 정확성 등에 대하여 회사는 고의 또는 중대한 과실이 없는 한 책임을 지지 않습니다.\n\n⑤ 회사는 사용자가 다른 사용자 또는 타인과 서비스를 매개로 발생한 거래나 분쟁에 대해 개입할 의무가 없으며, 이로 인한 손해에 대해 책임을 지지 않습니다.\n\n⑥ 회사는 무료로 제공되는 서비스 이용과 관련하여 사용자에게 발생한 손해에 대해서는 책임을 지지 않습니다. 그러나 회사의 고의 또는 중과실에 의한 경우에는 그렇지 아니합니다.\n\n⑦ 회사는 사용자가 서비스를 이용하여 기대하는 이익을 얻지 못하거나 상실한 것에 대하여 책임을 지지 않습니다.\n\n⑧ 회사는 사용자가 모바일 기기 비밀번호, 오픈마켓 사업자가 제공하는 비밀번호 등을 관리하지 않아 발생하는 제3자 결제에 대해 책임을 지지 않습니다. 다만, 회사의 고의 또는 과실에 의한 경우에는 그렇지 아니합니다.\n\n⑨ 사용자가 모바일 기기의 변경, 모바일 기기의 번호 변경, 운영체제(OS) 버전의 변경 및 수정, 해외 로밍, 통신사 변경, 운영체제(OS)와 시스템 충돌로 인한 오류 등으로 인해 콘텐츠 전부나 일부의 기능을 이용할 수 없는 경우 회사는 이에 대해 책임을 지지 않습니다. 다만, 회사의 고의 또는 과실에 의한 경우에는 그렇지 아니합니다.\n\n⑩ 사용자가 회사가 제공하는 콘텐츠를 삭제한 경우 회사는 이에 대해 책임을 지지 않습니다. 다만, 회사의 고의 또는 과실에 의한 경우에는 그렇지 아니합니다.\n\n \n\n제15조 (사용자에 대한 통지) 회사는 사용자에게 통지를 하는 경우 7일 이상 애플리케이션 내에 게시하거나 팝업화면 등을 제시할 수 있습니다.\n\n \n\n제16조 (재판권 및 준거법) 이 약관은 대한민국 법률에 따라 규율 되고 해석됩니다. 회사와 사용자 간에 발생한 분쟁으로 소송이 제기되는 경우에는 법령에 정한 절차에 따른 법원을 관할 법원으로 합니다.\n\n";
				else	str = "";
			}
			else
			{
				// IDs 500 to 581 are matched here. 510 has no case, so it falls to the default
				// and, finding no match there either, keeps the base text.
				switch (strId) {
					// Each case must end in break. Without it, control falls into the next case
					// and that case's text replaces this one.
					case 500:
						if (App.KOR == App.gIndexLanguge)	str = "변경사항이 저장 되었습니다.";
						else str = "Your changes have been saved.";
						break;
					case 501:
						if (App.KOR == App.gIndexLanguge)	str = "Back key를 한번 더 누르면 어플이 종료 합니다.";
						else str = "Back key Press once more to exit.";
						break;
					case 502:
						if (App.KOR == App.gIndexLanguge)	str = "종료 하시겠습니까?";
						else str = "Would you like to exit?";
						break;
					case 503:
						if (App.KOR == App.gIndexLanguge)	str = "설정에서 다시 변경 하실 수 있습니다.";
						else str = "You can change from settings again.";
						break;
					case 504:
						if (App.KOR == App.gIndexLanguge)	str = "삭제 하시겠습니까?";
						else str = "Would you like to delete?";
						break;
					case 505:
						if (App.KOR == App.gIndexLanguge)	str = "변경사항이 적용 되었습니다.";
						else str = "Apply your changes.";
						break;
					case 506:
						if (App.KOR == App.gIndexLanguge)	str = "더 이상 삭제 할 수 없습니다.";
						else str = "You can not delete anymore.";
						break;
					case 507:
						if (App.KOR == App.gIndexLanguge)	str = "글자를 입력 하세요.";
						else str = "Please enter the text.";
						break;
					case 508:
						if (App.KOR == App.gIndexLanguge)	str = "이미 같은 문자가 있습니다.";
						else str = "There are already the same character.";
						break;
					case 509:
						if (App.KOR == App.gIndexLanguge)	str = "완료버튼을 누르면 저장 됩니다.";
						else str = "Press the Done button to be saved.";
						break;
					case 511:
						if (App.KOR == App.gIndexLanguge)	str = "비밀번호를 모두 입력하세요.";
						else str = "Please enter all password.";
						break;
					case 512:
						if (App.KOR == App.gIndexLanguge)	str = "비밀번호가 틀렸습니다.";
						else str = "Password is incorrect.";
						break;
					case 513:
						if (App.KOR == App.gIndexLanguge)	str = "비밀번호를 입력하세요";
						else str = "Please enter your password.";
						break;
					case 514:
						if (App.KOR == App.gIndexLanguge)	str = "새로운 비밀번호를 입력하세요";
						else str = "Please enter new password";
						break;
					case 515:
						if (App.KOR == App.gIndexLanguge)	str = "새로운 비밀번호를 확인합니다.";
						else str = "Confirm the new password.";
						break;
					case 516:
						if (App.KOR == App.gIndexLanguge)	str = "새 비밀번호가 저장 되었습니다.";
						else str = "A new password has been saved.";
						break;
					case 517:
						if (App.KOR == App.gIndexLanguge)	str = "내용을 입력해주세요";
						else str = "Please enter the content";
						break;
					case 518:
						if (App.KOR == App.gIndexLanguge)	str = "입력창에 글자를 저장 하겠습니까?";
						else str = "Would you like to save the text of input box?";
						break;
					case 519:
						if (App.KOR == App.gIndexLanguge)	str = "삭제 되었습니다.";
						else str = "Deleted";
						break;
					case 520:
						if (App.KOR == App.gIndexLanguge)	str = "이미지 가져오기 실패하였습니다.";
						else str = "Failed to import the image.";
						break;
					case 521:
						if (App.KOR == App.gIndexLanguge)	str = "해당 경로에 이미지 가져오기 실패하였습니다.";
						else str = "Failed to import the image in the following path.";
						break;
					case 522:
						if (App.KOR == App.gIndexLanguge)	str = "이미지가 존재합니다. 바꾸시겠습니까?";
						else str = "The image is there. Would you like to change?";
						break;
					case 523:
						if (App.KOR == App.gIndexLanguge)	str = "입력된 텍스트가 없습니다.";
						else str = "There is no text.";
						break;
					case 524:
						if (App.KOR == App.gIndexLanguge)	str = "백업파일 검색 결과가 없습니다. \n다운로드나 다른 곳에서 파일을 복사하셨으면 직접파일을 선택해 주세요. \n\n '확인'을 누르시면 파일선택화면으로 이동합니다.";
						else str = "There are no backup file search results. If you downloaded or copied the file from somewhere else, please select the file yourself. \n\n Click 'Confirm' to move to the selection screen.";
						break;
					case 525:
						if (App.KOR == App.gIndexLanguge)	str = "이미지가 없습니다.";
						else str = "There is no image.";
						break;
					case 526:
						// The trailing newline means whatever the caller appends after this text
						// starts on its own line.
						if (App.KOR == App.gIndexLanguge)	str = "아래 경로에 저장 되었습니다. \n";
						else str = "Has been saved to the path below. \n";
						break;
					case 527:
						if (App.KOR == App.gIndexLanguge)	str = "알수 없는 오류로 작업 실패 하였습니다.";
						else str = "Working with an unknown error failed.";
						break;
					// The Korean text reads ID_APPNAME at call time. If the field was never
					// assigned, Java string concatenation inserts the word "null". The English
					// text has a fixed name and does not read the field.
					case 528:
						if (App.KOR == App.gIndexLanguge)	str = ID_APPNAME + "를 사용해 주셔서 감사합니다.\n리뷰를 남겨 주시겠습니까? \n리뷰 한마디는 큰 힘이 됩니다^^";
						else str = "Thank you for using Calendar App. \nWould you write a review? \nThe review is a great help to me.";
						break;
					case 529:
						if (App.KOR == App.gIndexLanguge)	str = "선택된 파일이 없습니다.";
						else str = "The selected file does not exist.";
						break;
					case 530:
						if (App.KOR == App.gIndexLanguge)	str = "복원이 완료 되었습니다. 재시작합니다.";
						else str = "The restoration was completed. Restart now.";
						break;
					case 531:
						if (App.KOR == App.gIndexLanguge)	str = "선택한 파일로 복원 할까요? 복원 하면 이전 데이터는 지워집니다.";
						else str = "Should restore the selected files? Previous data will be deleted.";
						break;
					case 532:
						if (App.KOR == App.gIndexLanguge)	str = "지원하는 파일 형식이 아닙니다.";
						else str = "The file format is not supported.";
						break;
					case 533:
						if (App.KOR == App.gIndexLanguge)	str = "글자크기를 적용하려면 재시작합니다.";
						else str = "Restart to apply the text size.";
						break;
					case 534:
						if (App.KOR == App.gIndexLanguge)	str = "선택되었습니다.";
						else str = "It has been selected.";
						break;
					case 535:
						if (App.KOR == App.gIndexLanguge)	str = "저장 하시겠습니까?";
						else str = "Do you want to save?";
						break;
					case 536:
						if (App.KOR == App.gIndexLanguge)	str = "테마를 적용하려면 재시작합니다.";
						else str = "Restart to apply the theme.";
						break;
					case 537:
						if (App.KOR == App.gIndexLanguge)	str = "입력한 내용이 있습니다.\n저장하시겠습니까?";
						else str = "You have entered.\nDo you want to save?";
						break;
					case 538:
						if (App.KOR == App.gIndexLanguge)	str = "위젯에서 실행하시면 해당기능을 사용할 수 없습니다.";
						else str = "It will not be able to use this feature in the widget.";
						break;
					case 539:
						if (App.KOR == App.gIndexLanguge)	str = "이젠 꼼꼼하게 달력도 보고 메모도 하고 휴일도 체크하고 위젯으로 스마트하게 달력을 활용해 보아요^^ '꼼꼼달력메모'를 다운 받아보세요 ";
						else str = "Let's take a look at the other carefully calendar, a holiday even though it is possible to check, let's take advantage of the calendar to a smart widget.";
						break;
					case 540:
						if (App.KOR == App.gIndexLanguge)	str = "끝나는 날짜가 현재 날짜와 같습니다. 다른 날짜로 다시 선택 해 주세요";
						else str = "End date will not be able to use the repeat function as long as the same as the current date.";
						break;
					case 541:
						if (App.KOR == App.gIndexLanguge)	str = "끝나는 날짜를 현재 날짜보다 늦은 날짜로 설정 해 주세요.";
						else str = "Please be the end date is set slower than the current.";
						break;
					case 542:
						if (App.KOR == App.gIndexLanguge)	str = "현재 날짜를 끝나는 날짜보다 빠른 날짜로 설정 해 주세요.";
						else str = "Please set earlier than the end date of the current date.";
						break;
					case 543:
						if (App.KOR == App.gIndexLanguge)	str = "위젯에서는 반복기능을 수정 할 수 없습니다.";
						else str = "In the widget, you will not be able to modify the repeat function.";
						break;
					case 544:
						if (App.KOR == App.gIndexLanguge)	str = "반복할 메뉴를 선택 해 주세요.";
						else str = "Please select a menu that you want to repeat.";
						break;
					case 545:
						if (App.KOR == App.gIndexLanguge)	str = "꼼꼼달력메모를 사용해 주셔서 감사합니다.\n리뷰를 남겨 주시겠습니까? \n특히 별5점을 주시면  큰 힘이 됩니다^^\n더욱 발전 되는 앱을 만들겠습니다.";
						else str = "Thank you for using GGOM Calendar. \nWould you write a review? \nReview is a large force review.";
						break;
					case 546:
						if (App.KOR == App.gIndexLanguge)	str = "위젯에서는 반복 스케줄을 삭제 할 수 없습니다.";
						else str = "In the widget, you will not be able to remove the repeat schedule.";
						break;
					case 547:
						if (App.KOR == App.gIndexLanguge)	str = "휴일을 적용하려면 재시작합니다.";
						else str = "Restart to apply the holiday.";
						break;
					case 548:
						if (App.KOR == App.gIndexLanguge)	str = "백업과 복원기능(자동백업), 파일내보내기의 기능을 사용하려면 저장공간 권한이 필요합니다. 확인 버튼을 누르면 설정 화면으로 이동합니다.";
						else str = "To use backup & restore, you need to use a repository. Do you want to set permissions? Press Confirm to go to Settings.";
						break;
					case 549:
						if (App.KOR == App.gIndexLanguge)	str = "알수없는 오류가 발생하였습니다. \n잠시 후에 다시 실행 해보세요. \n계속 발생하면 관리자에게 문의 부탁드립니다.";
						else str = "An unknown error has occurred. Please try again later.";
						break;
					case 550:
						if (App.KOR == App.gIndexLanguge)	str = "확장모드에서는 월변경을 좌우 스와핑으로만 가능 합니다.";
						else str = "In extended mode, you can change the month by swapping left and right.";
						break;
					case 551:
						if (App.KOR == App.gIndexLanguge)	str = "변경사항이 있습니다. 저장하시겠습니까?";
						else str = "You are changes. Do you want to save?";
						break;
					case 552:
						if (App.KOR == App.gIndexLanguge)	str = "종료일을 선택해 주세요";
						else str = "Please select an end date";
						break;
					case 553:
						if (App.KOR == App.gIndexLanguge)	str = "음력반복에서는 기간을 사용할 수 없습니다.";
						else str = "The period cannot be used in lunar repetition.";
						break;
					case 554:
						if (App.KOR == App.gIndexLanguge)	str = "비밀번호가 설정되어 있지 않습니다.";
						else str = "No password has been set.";
						break;
					case 555:
						if (App.KOR == App.gIndexLanguge)	str = "전체 변경을 선택 하셨습니다.\n다른날짜에서 정렬했던 리스트 까지\n모두 선택하신 옵션으로 변경됩니다.\n\n진행하시겠습니까?";
						else str = "You have selected all changes. Even the list sorted on other dates is changed to the selected option. Are you okay with it?";
						break;
					case 556:
						if (App.KOR == App.gIndexLanguge)	str = "전체 변경을 선택 하셨습니다.\n'임의변경'에서 전체가 반영되지 않고\n해당 일자만 변경이 가능합니다.";
						else str = "You have selected all changes. Any changes are not reflected in the whole, only the date can be changed.";
						break;
					case 557:
						if (App.KOR == App.gIndexLanguge)	str = "다른 옵션을 선택 해 주세요.";
						else str = "Please select another option.";
						break;
					case 558:
						if (App.KOR == App.gIndexLanguge)	str = "다크모드로 설정되어 있습니다. 꼼꼼달력메모에서도 색상을 다크테마로 변경하시겠습니까? \n\n지금 변경하지 않으셔도 설정에서 언제라도 변경 하실 수 있습니다";
						else str = "It is set to dark mode. Do you want to set this app to dark mode as well? ";
						break;
					case 559:
						if (App.KOR == App.gIndexLanguge)	str = "선택된 메모가 없습니다.";
						else str = "There is no text.";
						break;
					case 560:
						if (App.KOR == App.gIndexLanguge)	str = "선택된 메모를 파일로 저장 하시겠습니까?";
						else str = "Would you like to export the selected memos?";
						break;
					case 561:
						if (App.KOR == App.gIndexLanguge)	str = "점심시간의 전 교시가 끝나는 교시보다 많습니다. ";
						else str = "The entire lunch time is more than the end time.";
						break;
					case 562:
						if (App.KOR == App.gIndexLanguge)	str = "저녁시간의 전 교시가 끝나는 교시보다 많습니다. ";
						else str = "The previous time in the evening is more than the ending time.";
						break;
					case 563:
						if (App.KOR == App.gIndexLanguge)	str = "저녁교시가 점심교시보다 늦어야 합니다.  ";
						else str = "Dinner time must be later than lunch time.";
						break;
					case 564:
						if (App.KOR == App.gIndexLanguge)	str = "메모나 수업일정을 입력하려면 과목을 추가하여야 합니다.\n과목을 추가 하시겠습니까?";
						else str = "To enter notes or class schedules, you must add subjects.\nWould you like to add a subject?";
						break;
					case 565:
						if (App.KOR == App.gIndexLanguge)	str = "같은 과목명이 존재 합니다. 이전 과목명의 데이터를 불러올까요?";
						else str = "The same subject name exists. Would you like to load previous subject name data?";
						break;
					case 566:
						if (App.KOR == App.gIndexLanguge)	str = "이젠 가계부도 스마트하게 관리해보세요^^\n 달력 형태로 한 눈에 수입/지출 현황을 볼 수 있고 위젯으로 바로 입력가능하여 누구나 쉽게 사용 할 수 있어요 \n'꼼꼼가계부'를 다운로드 받으시겠습니까? ";
						else str = "Manage the housekeeping book now to be smart.The income and present condition of disbursement can be seen as the calendar form on one eye.It can be inputted directly with Widget and someone can use easily. \nWould you want to install the 'Days Money Book'?";
						break;
					case 567:
						if (App.KOR == App.gIndexLanguge)	str = "신용,체크카드의 사용 내역 문자를 읽어와 카드의 수입/지출 현황을 한눈에 쉽게 정리하여 보여드립니다.이젠 카드 사용 문자를 꼼꼼카드문자로 관리해 보세요 \n'꼼꼼카드문자'를 다운로드 받으시겠습니까? ";
						else str = "The breakdown of use letters of the credit card and check card has been being read. And the income of the card and present condition of disbursement is easily arranged. Manage the card usage letters with the Kkom twist quad letters now. \nWould you want to install the 'Card SMS Manager'?";
						break;
					case 568:
						if (App.KOR == App.gIndexLanguge)	str = "간단 명료하게 누구나 쉽게 위젯 달력에 메모하여 한 눈에 일정 등을 확인할 수 있어요 ^^ \n'꼼꼼달력메모'를 다운로드 받으시겠습니까? ";
						else str = "You can input simply, and you make a memo on a calendar and you check the days program easily. \nWould you want to install the 'GGom Calendar'?";
						break;
					case 569:
						if (App.KOR == App.gIndexLanguge)	str = "영수증도 스마트하게 관리 해보세요. 영수증을 사진 찍고 바로 저장하여 달력 형태로 보여 줌으로서 영수증을 쉽게 확인할 수 있어요. 저장 시 꼼꼼가계부 데이터와도 연동도 할 수 있어요. \n'꼼꼼영수증'을 다운로드 받으시겠습니까? ";
						else str = "Manage the receipt to be smart. The receipt is a picture taken and it stores directly and shows through the calendar form. The receipt can be easily checked. When storing, it can be interlocked with the Kkokkom housekeeping book data.\nWould you want to install the 'Receipt Manager'?";
						break;
					case 570:
						if (App.KOR == App.gIndexLanguge)	str = "간단한 계산을 쉽게 꼼꼼계산기로 해보세요. 꼼꼼가계부와 연동되어 가계부에서 활용하여 쉽게 계산할 수 있어요^^  \n'꼼꼼계산기를'을 다운로드 받으시겠습니까? ";
						else str = "Please try easily the simple calculation with a calculator. It is interlocked with the Kkomkkom housekeeping book and you utilize in the housekeeping book and you can pay easily. \n Would you want to install the 'Money Calculator'?";
						break;
					case 571:
						if (App.KOR == App.gIndexLanguge)	str = "간단한 꼼꼼달력메모에 디테일한 기능을 추가하여 반복,알람,시간 설정 등 꼼꼼하게 일정을 관리 할 수 있어요. 위젯으로 스마트하게 달력을 활용해 보세요^^ \n'꼼꼼일정관리'를 다운로드 받으시겠습니까?  ";
						else str = "The function which it details in the simple 'GGom calendar' was added. The days program can be carefully managed, the repeat, alarm, time, and etc. use the calendar for Widget to be smart. \nWould you want to install the 'GGom Planner'?";
						break;
					case 572:
						if (App.KOR == App.gIndexLanguge)	str = "이젠 용돈관리도 스마트하게 관리해보세요^^\n 용돈(현금) 관리에 최적화 되었고 달력 형태로 한 눈에 수입/지출 현황을 볼 수 있으며 위젯으로 바로 입력가능하여 누구나 쉽게 사용 할 수 있어요 \n'꼼꼼용돈관리'를 다운로드 받으시겠습니까? ";
						else str = "Manage the pocket money now to be smart.The income and present condition of disbursement can be seen as the calendar form on one eye.It can be inputted directly with Widget and someone can use easily. \nWould you want to install the 'Days Pocket Money'?";
						break;
					case 573:
						if (App.KOR == App.gIndexLanguge)	str = "이제는 사진도 스마트 하게 관리 해 보세요. 사진을 언제 찍었는지 달력형태로 앱 또는 위젯에서 볼 수 있어요. 사진 뿐 아니라 메모와 달력으로도 활용 할 수 있어요^^ \n'꼼꼼갤러리'를 다운로드 받으시겠습니까?  ";
						else str = "Now try to manage your photos smart.You can view them in the app or widget in the form of a calendar or a widget.Not only pictures but also memos and calendars.\nWould you want to install the 'GGom Gallery'?";
						break;
					case 574:
						if (App.KOR == App.gIndexLanguge)	str = "오늘의 기분, 오늘의 일상, 오늘의 날씨 쉽고 간편하게 그리고 꼼꼼하게 일기를 적어 보세요. 일기장의 필수!! '꼼꼼다이어리'를 다운 받아보세요 ";
						else str = "Today's Mood, Today's Daily, Today's Weather Write your diary easily, easily, and meticulously.";
						break;
					case 575:
						if (App.KOR == App.gIndexLanguge)	str = "꼼꼼하게 회원 및 학생들의 출석 관리를 해보세요. 출석 공유도 쉽고 회원 정보도 쉽게 볼 수 있어요. 출석체크 필수 어플!! '꼼꼼출석부'를 다운 받아보세요 ";
						else str = "Be sure to check out the attendance of members and students. It's easy to share your attendance, and you can easily view your membership information.";
						break;
					case 576:
						if (App.KOR == App.gIndexLanguge)	str = "꼼꼼하게 할일,습관들을 관리해 보세요. 매일매일 꼭 필요한 일을 바로바로 알려주고 행동으로 옮길 수 있어요. 할일,습관관리 필수 어플!! '꼼꼼투두'를 다운 받아보세요. ";
						else str = "Manage things that are meticulous and routine. Every day you can tell exactly what you need to do and move it into action.You need to download what you need to do.";
						break;
					case 577:
						if (App.KOR == App.gIndexLanguge)	str = "이젠 꼼꼼하게 메모를 기록하고 위젯으로 스마트하게 메모지를 활용해 보아요^^ '꼼꼼메모지'를 다운 받아보세요 ";
						else str = "Now take a careful note and use the smart notes in the widget. let's take advantage of the notepad to a smart widget.";
						break;
					case 578:
						if (App.KOR == App.gIndexLanguge)	str = "꼼꼼하게 디데이를 관리해 보세요. 쉽게 등록하고 상단바에서 매일매일 확인할 수 있어요. 디데이의 필수 어플!! '꼼꼼디데이'를 다운 받아보세요.";
						else str = "Carefully manage D-Day. It's easy to register and you can check it on the top right every day. You need this app. Download it.";
						break;
					case 579:
						if (App.KOR == App.gIndexLanguge)	str = "매일매일 감사한 일을 생각하며 감사일기를 적어 보세요. 즐거운일 또는 힘든일도 감사로 바뀔때 놀라운 일이 생깁니다. '꼼꼼감사일기'를 다운 받아보세요 ";
						else str = "Write a thanks diary, thinking about your daily gratitude please. Even fun or hard work happens when it turns into gratitude.";
						break;
					case 580:
						if (App.KOR == App.gIndexLanguge)	str = "보기만 하는 시간표가 아니라 숙제,시험기간,진도 등 학교생활을 꼼꼼하게 메모하고 관리해 보세요. '꼼꼼시간표'를 다운 받아보세요";
						else str = "Please memo and manage your school life carefully, such as homework, test period, and progress. Download it.";
						break;
					case 581:
						if (App.KOR == App.gIndexLanguge)	str = "꼼꼼하게 식단관리하며 다이어트에 집중해 보세요. 매일매일 쉽고 편하게 식단의 기록을 볼 수있습니다. 다이어트의 필수 어플!! '꼼꼼다이어트'를 다운 받아보세요 ";
						else str = "Carefully manage your diet and focus on your diet. You can view the record of your diet easily and conveniently every day.";
						break;
					// Any ID not listed above lands here and is tried against the nested switch.
					default:
						// Handles 591 to 616. IDs 582 to 584 and 587 to 590 match nothing here or
						// in the chain above. Neither does any ID above 616 other than 699 and
						// 700. All of these keep the base text.
						switch (strId) {
							case 591:
								if (App.KOR == App.gIndexLanguge)	str = "최소 1가지 교시를 추가 하셔야 합니다.";
								else str = "You must add at least one class.";
								break;
							case 592:
								if (App.KOR == App.gIndexLanguge)	str = "최소 1가지는 선택 하셔야 합니다.";
								else str = "You must select at least one.";
								break;
							case 593:
								if (App.KOR == App.gIndexLanguge)	str = "끝나는 날짜를 시작 날짜보다 늦은 날짜로 설정 해주세요.";
								else str = "Please be the end date is set slower than the start date.";
								break;
							case 594:
								if (App.KOR == App.gIndexLanguge)	str = "달력에 시간표를 표시할 수 있습니다. \n메인메뉴의 시간표설정에서 달력 표시를 변경 할수 있습니다.";
								else str = "You can display the timetable on the calendar. You can set the calendar display in Timetable Settings in the main menu.";
								break;
							case 595:
								if (App.KOR == App.gIndexLanguge)	str = "오늘 하루, 당신 마음에\n\n스며든 작은 감사 하나를\n\n적어 보세요.";
								else str = "Write down one small gratitude that touched your heart today.";
								break;
							case 596:
								if (App.KOR == App.gIndexLanguge)	str = "해당 날짜에 감사한 내용이 있습니다. 날짜를 변경 할 수 없습니다.";
								else str = "There's something you're grateful for on that date. The date cannot be changed.";
								break;
							// No language test: every language gets this Korean text.
							case 597:
								str = "죄송합니다.\n본 이벤트는 상품 지급으로 인해\n한국 접속 사용자만 참여하실 수 있습니다. \n";
								break;
							case 598:
								if (App.KOR == App.gIndexLanguge)	str = "카카오톡이 설치되어 있지 않습니다.";
								else str = "KakaoTalk is not installed.";
								break;
							// In any language other than Korean this ID yields an empty string.
							case 599:
								if (App.KOR == App.gIndexLanguge)	str = "             ※ 14일 감사일기 챌린지 유의사항 ※\n\n1. 14일 동안 매일 연속으로 감사일기를 작성해야 합니다. \n\n2. 챌린지를 성공하시면 '공유'와 '구글폼작성' 버튼이 나타 납니다. 친구(3명)에게 공유 후 '구글폼작성' 버튼을 눌러 이름,연락처, 공유한 스샷을 입력해주세요.(상품은 3월 9일 이후 부터 지급됩니다.)\n\n3. 챌린지 완료 후 3월 8일까지 구글폼을 작성하셔야 상품을 받으실 수 있습니다.\n\n4. 챌린지 기간에는 당일에만 감사일기를 작성할 수 있으며 다른 날짜에 입력된 감사일기의 수정은 가능 합니다.\n\n5.챌린지 종료 후에는 원래대로 당일 뿐만아니라 다른 날짜에도 감사일기를 자유롭게 작성 할 수 있습니다. \n\n                   챌린지를 시작 하시겠습니까? \n";
								else str = "";
								break;
							// The text holds two %s placeholders, in from-then-to order. The
							// caller must fill both, for example with String.format. Otherwise the
							// raw markers are shown, or a MissingFormatArgumentException is thrown
							// if it is formatted with fewer than two arguments. Like 597 and 601
							// to 616, it has no language test and is always Korean.
							case 600:
								str =
										"14일 감사일기 챌린지가 시작되었어요!\n\n" +
												"%s부터 %s까지,\n" +
												"매일 하루의 ‘작은 감사’를 기록해보세요.\n\n" +
												"당신의 마음에 좋은 변화가 찾아올 거예요\n\n" +
												"성공해서 꼭 선물도 챙겨가세요^^";
								break;
							// IDs 601 to 616 assign a single Korean string with no language test.
							// Every language index receives the same text.
							case 601:
								str =
										"감사일기가 작성하지 않아 \n" +
												"아쉽게도 14일 챌린지에 실패 하였습니다.\n\n" +
												"14일 감사일기 챌린지는 다시 시작할 수 있어요.\n\n" +
												"지금 다시 도전해볼까요?";
								break;
							case 602:
								str =
										"감사일기를 작성하지 않은 날이 있습니다.\n\n" +
												"광고를 시청하시면 빠진 일기를 다시 적을 수 있습니다.\n\n" +
												"광고를 보고 계속 도전하시겠어요?";
								break;
							case 603:
								str =
										"여러 날 감사일기가 작성되지 않아.\n\n" +
												"남은 기간 안에 14일 챌린지를 \n" +
												"완료할 수 없습니다.\n\n" +
												"챌린지를 참여해 주셔서 감사합니다.\n\n" +
												"다음 챌린지에서 다시 도전해 주세요.";
								break;
							case 604:
								str =
										"구글폼 작성 화면으로 이동 합니다. \n\n " +
												"구글폼에 스크린샷 이미지 3장 첨부를 해야하기 때문에 구글 로그인이 필요합니다. \n\n" +
												"지금 작성 하시겠습니까?";
								break;
							case 605:
								str =
										"축하드립니다!!\n\n14일 감사일기 챌린지를 성공적으로 완료하셨습니다.\n\n" +
												"카카오톡으로 친구 3명에게 챌린지 성공을 공유해 주세요.\n\n" +
												"구글폼에 공유한 스샷을 첨부하시면 상품을 수령 하실수 있습니다.\n\n" +
												"작성기한은 3월 8일 자정까지 입니다.\n";
								break;
							case 606:
								str =
										"꼼꼼달력메모에서 감사일기 챌린지에 도전 해봤어요.\n\n14일 동안 하루 한 줄 부담 없이 할 수 있어서 괜찮더라구요\n\n" +
												"같이 해보실래요?\n";
								break;
							case 607:
								str =
										"꼼꼼달력메모에서 감사일기 챌린지에 도전 해봤어요. \n\n감사일기를 적으면서 마음이 따뜻해 졌어요.\n\n감사일기 적으면서 같이 느껴 보시겠어요?\n";
								break;
							case 608:
								str =
										"확인을 누르시면 챌린지가 종료됩니다. \n\n "+
												"챌린지를 종료 하시겠습니까?\n";
								break;
							case 609:
								str =
										"구글폼 작성시 이름, 연락를 정확히 입력해 주셔야 상품을 받으실수 있습니다.\n\n" +
												"공유 내용의 스크린샷을 첨부 해야하기 때문에 구글 로그인이 필요합니다.\n\n" +
												"작성기한은 3월8일 입니다.\n\n " +
												"확인을 누르시면 구글폼 작성 화면으로 이동합니다.\n";
								break;
							case 610:
								str = "챌린지 기간 중에는 날짜를 변경 할 수 없습니다.";
								break;
							case 611:
								str =
										"해당 날짜의 일기를 삭제 하시면 챌린지에 실패하시게 됩니다.\n\n" +
												"그래도 삭제 하시겠습니까?";
								break;
							case 612:
								str =
										"챌린지를 완료 하셨습니다. \n\n " +
												"친구에게 3회 공유하고\n\n" +
												"구글폼 작성을 완료하세요. \n\n" +
												"작성기한은 3월8일 입니다.\n";
								break;
							case 613:
								str =
										"확인 버튼을 누르시면 챌린지가 종료 됩니다. \n\n " +
												"챌린지가 종료된 후에는 구글폼을 \n작성 할 수 없습니다.\n\n" +
												"다시 한번 확인하시고 확인 버튼을 눌러주세요.\n";
								break;
							case 614:
								str =
										"구글폼을 작성 하셨습니까? \n\n '확인' 버튼을 누르면 챌린지가 종료됩니다. \n\n 챌린지가 종료된 후에는 구글폼을 \n작성 할 수 없습니다.\n\n" +
												"다시 한번 확인하시고 확인 버튼을 눌러주세요.\n";
								break;
							case 615:
								str =
										"오류가 발생하였습니다. \n\n " +
												"잠시 후에 다시 시도 부탁드립니다.\n";
								break;
							case 616:
								str =
										"챌린지를 완료 하셨으나 이벤트 기간이 종료 되어 구글폼 작성을 하실 수 없습니다. \n\n" +
												"챌린지를 참여해 주셔서 감사합니다.\n\n" +
												"다음 챌린지에서 다시 도전해 주세요.\n";
								break;
							// Unlisted IDs end here with str still holding the base text from
							// BRStr.
							default:
						}
				}
			}
		}
		// Returns either the unchanged base text or the override chosen above. It is never null. A
		// null base would already have failed at the length test, and every override is a literal
		// or a concatenation.
		return str;
	}
}
