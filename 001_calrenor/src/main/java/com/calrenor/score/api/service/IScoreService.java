/*
 * Applies the scoring rule named by ruleKey to data and returns a ResultCode.
 */
package com.calrenor.score.api.service;

import com.calrenor.base.code.ResultCode;

public interface IScoreService {

	public ResultCode score(String ruleKey,String data);
}
