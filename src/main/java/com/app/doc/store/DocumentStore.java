/*
 * Loads named configuration documents on demand, parses each one once and caches it, then answers
 * uid and version queries from them. A path index is parsed first. It maps each requested name to
 * an entry giving a cache key and a file path, and the name or the path's extension picks the
 * parser. Parsed beans are wrapped with a timestamp and stored under the cache key, so later loads
 * of that key skip parsing. Both loading methods are synchronized on the store, which guards the
 * index field and the cache map.
 */
package com.app.doc.store;

import com.app.config.UrlConfig;
import com.config.beans.Bean;
import com.config.beans.XmlBeanParser;
import com.config.beans.model.FieldsBean;
import com.app.client.config.beans.model.PathFileBean;
import com.a.a.a.a.reflect.DataStore;
import com.app.log.Logger;
import com.app.log.LoggerFactory;
import com.app.data.resource.holder.ResourceHolder;
import com.app.data.resource.parser.Parser;
import com.app.data.resource.parser.properties.PropertiesParser;
import com.app.data.resource.parser.xml.ConfigParser;
import com.app.data.resource.parser.xml.PaperListParser;
import com.app.data.resource.parser.xml.StringParser;
import com.app.data.resource.parser.xml.WallpaperParser;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class DocumentStore implements AppInfo {
	private UidSource uidSource;
	private final Map parsedDocuments;
	private final DocumentCache cache;
	private FieldsBean pathsData;
	private final Logger log;

	public DocumentStore() {
		parsedDocuments = new HashMap();
		cache = new DocumentCache();
		log = LoggerFactory.getLogger(DocumentStore.class);
	}

	public static AppInfo getInstance() {
		return DocumentStoreHolder.instance;
	}

	/**
	 * Parses the index lazily. A parse that yields null leaves the field null, so the next call
	 * tries again.
	 */
	private synchronized boolean ensurePathsLoaded() {
		if (pathsData == null) {
			StringParser parser = new StringParser();
			pathsData = (FieldsBean) parser.parse("local/paths.xml");
		}
		return pathsData != null;
	}

	private synchronized Bean loadDocument(String name) {
		try {
			PathFileBean entry = null;
			String key = null;
			String path = null;
			ResourceHolder file = null;
			if (ensurePathsLoaded()){
				entry = (PathFileBean) pathsData.getFields().get(name);
			}else{
				log.verboseFormat("pathsData is null name:{}",name);
			}
			if (entry == null) {
				log.verboseFormat("path file is null name:{}",name);
				return null;
			}else {
				key = entry.getKey();
				path = entry.getPath();
			}
			// The cache is looked up by the entry's key, not by the requested name, so names
			// sharing a key share one parsed document. A cached holder with null content is parsed
			// again.
			file = (ResourceHolder) parsedDocuments.get(key);
			if (file != null && file.getContent() != null) {
				log.verboseFormat("get document key:{} time:{}",key,file.getTimestamp());
				return file.getContent();
			}
			Parser parser = null;
			// The special names get dedicated parsers before the extension checks. A path ending
			// in neither .property nor .xml gets no parser, which gives a null result.
			if("wallpaper_saved_resources".equals(name) ){
				parser = new WallpaperParser();
			}else if("userproperty".equals(name)	){
				parser = new ConfigParser();
			}else if("mypaper".endsWith(name)	){
				parser = new PaperListParser();
			}else if (path.endsWith(".property")) {
				parser = new PropertiesParser();
			} else if (path.endsWith(".xml")) {
				parser = new StringParser();
			}
			if (parser == null) {
				log.verboseFormat("parser is null name:{}",entry.getName());
				return null;
			}
			long startTime = System.currentTimeMillis();
			Bean content = parser.parse(path);
			log.debugFormat("parser key:{} use time:{}",key,System.currentTimeMillis()-startTime);
			file = new ResourceHolder();
			file.setContent(content);
			file.setTimestamp(System.currentTimeMillis());
			parsedDocuments.put(key, file);
			return content;
		} catch (Exception e) {
			// Parse and cast failures are logged and turned into null, so callers see a missing
			// document instead of an exception.
			log.error("Can't parser document:" + name, e);
		}
		return null;
	}

	@Override
	public final String getUid() {
		// With no uid source set, the uid is the "uid" value of the parsed userinfo document, or
		// null if that document is missing.
		if (uidSource == null) {
			DataStore data = null;
			data = (DataStore) loadDocument("userinfo");
			if (data != null) {
				return (String) data.get("uid");
			}
		} else {
			String uid = uidSource.getUid();
			log.verboseFormat("get value by name:{}  key:{} value:{}","userinfo",
					"uid",uid);
			return uid;
		}
		return null;
	}

	@Override
	public final String getVersion() {
		Object obj = null;
		Bean bean = loadDocument("versions");
		if(bean!=null){
			// Splitting "local" on a literal dot gives one key, so the loop resolves a single
			// level of the versions bean.
			String[] keys = "local".split(Pattern.quote("."));
			Object result = bean;
			for (String key : keys) {
			    if (result == null) break;
			    if (result instanceof Bean) {
			    	result =  XmlBeanParser.getInstance().resolve((Bean) result, key);
			    }
			}
			obj = result;
			log.verboseFormat("get value by name:{} key:{}  value:{}","versions",
					"local",obj);
		}else{
			log.verboseFormat("get value by name:{} data is null","versions");
		}
		// Falls back to the configured client version when the document or its "local" value is
		// missing.
		return obj!=null?obj.toString():UrlConfig.getClientVersion();
	}

}
