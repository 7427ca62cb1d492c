package com.app.config;

/**
 * Names follow the language_COUNTRY form; UrlConfig starts with zh_CN.
 */
public enum Language {
	/** 简体中文 */
	zh_CN,

	/** 英语*/
	en_US
}
