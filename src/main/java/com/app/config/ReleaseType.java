/*
 * Release types select server sets; getBuildTag gives "build" off Android, else the product path
 * with "_product" or "_stage" appended, and nothing appended for release.
 */
package com.app.config;

public enum ReleaseType {
	/**
	 * 正式地址
	 */
	product,

	/**
	 * 预发布地址
	 */
	stage,

	/**
	 * 测试地址,注意，此参数对应生成的包名尾巴上不带标识
	 */
	release;

	public final String getBuildTag() {
		if (!UrlConfig.androidRuntime)
			return "build";
		String buildTag = AppStatus.getProductPath();
		switch (this) {
		    case product:
    			buildTag += "_product";
    			break;
    		case stage:
    			buildTag += "_stage";
    			break;
    		default:
    			break;
		}
		return buildTag;
	}
}
