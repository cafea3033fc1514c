/*
 * Three nested enums build a hierarchy of scoring keys: each module holds an app, and each rule
 * holds a module. Keys and display names are joined from the parent's parts. A rule's key is its
 * module key plus "," plus the rule key, so MYLIBRARY_PHOTO_WRITE yields
 * "APP.MYLIBRARY,PHOTO,WRITE".
 */
package com.calrenor.score.api.code;

public interface IScoreCode {

	public enum ScoreAppsEnum{
		MYLIBRARY("APP.MYLIBRARY","个人中心"),
		STREAMLINE("APP.STREAMLINE","精细化管理"),
		WEB("APP.WEB","门户");
		private String key;
		private String showName;
		private ScoreAppsEnum(String key,String showName){
			this.key = key;
			this.showName=showName;
		}
		public String getKey() {
			return this.key;
		}
		/**
		 * Returns the constant's Java name, such as MYLIBRARY, not the key or the display name.
		 */
		public String getName(){
			return name();
		}
		public String getShowName(){
			return this.showName;
		}
		@Override
		public String toString() {
			// Yields the key, so printing or string concatenation gives "APP.WEB" rather than the
			// constant name.
			return key;
		}
	}
	public enum ScoreModulesEnum{
		/**
		 * Module keys repeat across apps, as LOGIN does here and on the next line; the app-key
		 * prefix keeps the joined keys distinct.
		 */
		WEB_LOGIN(ScoreAppsEnum.WEB,"LOGIN","登录模块"),
		MYLIBRARY_LOGIN(ScoreAppsEnum.MYLIBRARY,"LOGIN","登录模块"),
		MYLIBRARY_ARTICLE(ScoreAppsEnum.MYLIBRARY,"ARTICLE","文章模块"),
		MYLIBRARY_PHOTO(ScoreAppsEnum.MYLIBRARY,"PHOTO","相册模块"),
		MYLIBRARY_VIDEO(ScoreAppsEnum.MYLIBRARY,"VIDEO","视频模块"),
		MYLIBRARY_SHARE(ScoreAppsEnum.MYLIBRARY,"SHARE","分享模块"),
		MYLIBRARY_ABOUT_ME(ScoreAppsEnum.MYLIBRARY,"ABOUT_ME","关于我模块"),
		MYLIBRARY_CIRCLE(ScoreAppsEnum.MYLIBRARY,"CIRCLE","圈子模块"),
		MYLIBRARY_QANDA(ScoreAppsEnum.MYLIBRARY,"QANDA","问答模块"),
		MYLIBRARY_COMMENT(ScoreAppsEnum.MYLIBRARY,"COMMENT","评论模块"),
		MYLIBRARY_LIBPLUS(ScoreAppsEnum.MYLIBRARY,"LIBPLUS","LIB+模块"),
		MYLIBRARY_VOTE(ScoreAppsEnum.MYLIBRARY,"VOTE","投票模块"),
		STREAMLINE_EVENT(ScoreAppsEnum.STREAMLINE,"EVENT","活动模块"),
		STREAMLINE_PUBLIC_CLASS(ScoreAppsEnum.STREAMLINE,"PUBLIC_CLASS","公开课模块");
		private ScoreAppsEnum app;
		private String moduleKey;
		private String showName;
		private ScoreModulesEnum(ScoreAppsEnum app,String moduleKey,String showName){
			this.app = app;
			this.moduleKey = moduleKey;
			this.showName=showName;
		}
		public String getAppKey(){
			return app.getKey();
		}
		public String getModuleKey() {
			// Joins the app key and the module key with a comma, e.g. "APP.STREAMLINE,EVENT";
			// toString returns the same string.
			return app.getKey()+","+moduleKey;
		}
		public String getShowName(){
			// Display names are joined with "--", the parent's display name first and then this
			// one.
			return this.app.getShowName()+"--"+this.showName;
		}
		@Override
		public String toString() {
			return app.getKey()+","+moduleKey;
		}
	}
	public enum ScoreRulesEnum{
		MYLIBRARY_LOGIN_LOGIN(ScoreModulesEnum.MYLIBRARY_LOGIN,"LOGIN","登录规则"),
		MYLIBRARY_LOGIN_REGIST(ScoreModulesEnum.MYLIBRARY_LOGIN,"REGIST","注册规则"),
		
		MYLIBRARY_ABOUT_ME_COMPLETE_MATERIAL(ScoreModulesEnum.MYLIBRARY_ABOUT_ME,"COMPLETE_MATERIAL","完善信息规则"),
		MYLIBRARY_ABOUT_ME_UPLOAD_AVATAR(ScoreModulesEnum.MYLIBRARY_ABOUT_ME,"UPLOAD_AVATAR","上传头像规则"),
		
		MYLIBRARY_ARTICLE_WRITE(ScoreModulesEnum.MYLIBRARY_ARTICLE,"WRITE","撰写文章规则"),
		MYLIBRARY_VIDEO_WRITE(ScoreModulesEnum.MYLIBRARY_VIDEO,"WRITE","上传视频规则"),
		/**
		 * The full key comes from the SHARE module: "APP.MYLIBRARY,SHARE,SHARE".
		 */
		MYLIBRARY_ARTICLE_SHARE(ScoreModulesEnum.MYLIBRARY_SHARE,"SHARE","分享规则"),
		MYLIBRARY_PHOTO_WRITE(ScoreModulesEnum.MYLIBRARY_PHOTO,"WRITE","上传照片规则"),
		MYLIBRARY_CIRCLE_CREATE(ScoreModulesEnum.MYLIBRARY_CIRCLE,"CREATE","创建圈子规则"),
		MYLIBRARY_BOOK_COLLECT(ScoreModulesEnum.MYLIBRARY_LIBPLUS,"COLLECT","图书收藏规则"),
		MYLIBRARY_COMMENT(ScoreModulesEnum.MYLIBRARY_COMMENT,"COMMENT","评论规则"),
		MYLIBRARY_CIRCLE_ADD_FRESH_NEWS(ScoreModulesEnum.MYLIBRARY_CIRCLE,"ADD_FRESH_NEWS","发布新鲜事儿规则"),
		
		STREAMLINE_EVENT_CHECK_IN(ScoreModulesEnum.STREAMLINE_EVENT,"CHECK_IN","活动签到规则"),
		/**
		 * BESK also appears on the next line; the different module prefixes give
		 * "APP.STREAMLINE,EVENT,BESK" and "APP.STREAMLINE,PUBLIC_CLASS,BESK".
		 */
		STREAMLINE_EVENT_BESK(ScoreModulesEnum.STREAMLINE_EVENT,"BESK","活动报名模块"),
		STREAMLINE_PUBLIC_CLASS_BESK(ScoreModulesEnum.STREAMLINE_PUBLIC_CLASS,"BESK","公开课报名模块");
		private ScoreModulesEnum module;
		private String ruleKey;
		private String showName;
		private ScoreRulesEnum(ScoreModulesEnum module,String ruleKey,String showName){
			this.module = module;
			this.ruleKey = ruleKey;
			this.showName=showName;
		}
		public String getRuleKey() {
			return module.getModuleKey()+","+ruleKey;
		}
		public String getShowName(){
			return this.module.getShowName()+"--"+this.showName;
		}
		/**
		 * Returns only the parent module's comma-joined key, without this rule's own part.
		 */
		public String getMobuleKey() {
			return module.getModuleKey();
		}
		@Override
		public String toString() {
			return module.getModuleKey()+","+ruleKey;
		}
	}
}
