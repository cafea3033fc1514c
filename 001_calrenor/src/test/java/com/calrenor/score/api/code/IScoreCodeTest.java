/*
 * Checks the key strings of the score enums. A rule key is its module key plus one more
 * comma-separated part, and toString() returns the rule key.
 */
package com.calrenor.score.api.code;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class IScoreCodeTest {

	@Test
	public void keysAndShowNames() {
		IScoreCode.ScoreRulesEnum rule = IScoreCode.ScoreRulesEnum.MYLIBRARY_LOGIN_LOGIN;
		assertEquals("APP.MYLIBRARY,LOGIN,LOGIN", rule.getRuleKey());
		// Module key is the rule key with its last part dropped: "APP.MYLIBRARY,LOGIN,LOGIN"
		// becomes "APP.MYLIBRARY,LOGIN".
		assertEquals("APP.MYLIBRARY,LOGIN", rule.getMobuleKey());
		assertEquals("个人中心--登录模块--登录规则", rule.getShowName());
		assertEquals("APP.MYLIBRARY,SHARE,SHARE", IScoreCode.ScoreRulesEnum.MYLIBRARY_ARTICLE_SHARE.toString());
		assertEquals("APP.WEB", IScoreCode.ScoreModulesEnum.WEB_LOGIN.getAppKey());
	}
}
