/*
 * Maps resource names to local paths and reads or writes whole files and streams. resolvePath
 * first rewrites a name ending in ".pet" through swapExtension, then prefixes
 * UrlConfig.getResourcePath() unless the name is absolute. The copy and read helpers close the
 * stream they are given and log through LoggerFactory.
 */
package com.app.util;

import com.app.config.UrlConfig;
import com.app.log.Logger;
import com.app.log.LoggerFactory;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {

	/**
	 * 规范化，如果相对路径，则返回可写目录+后缀替换后的路径, 绝对路径则直接返回
	 * <p>
	 * 
	 * @param file
	 * @return
	 */
	public static String resolvePath(String file) {
		// A null name becomes empty, so the result is the resource directory itself.
		if (file == null)
			file = "";
		else
			file = swapExtension(file);
		 String path = UrlConfig.getResourcePath();
		// For example "img/a.png.pet" becomes the resource path plus "img/a.vlb".
		return file.startsWith("/") ? file : path + file;
	}
	
	/**
	 * 将文件内容写入硬盘
	 * 
	 * @param is
	 * @param file
	 * @throws IOException
	 */
	public static void copyToFile(InputStream is, String file) throws IOException {
		final Logger logger = LoggerFactory.getLogger(FileUtils.class);
		logger.debugFormat("[copy to] [{}]", file);
		// Missing parent directories are created, and then any existing target is truncated.
		File target = new File(file);
		File dir = target.getParentFile();
		if (dir != null && !dir.exists()) {
			dir.mkdirs();
		}
		OutputStream os = null;
		try {
			os = new FileOutputStream(target);
			byte[] buffer = new byte[1024 * 10];
			int length;
			while ((length = is.read(buffer)) != -1) {
				os.write(buffer, 0, length);
			}
		} finally {
			if (os != null) {
				os.close();
			}
			// The input stream is closed here even when copying fails, so the caller must not
			// reuse it.
			is.close();
		}
	}
	
	/**
	 * 将流中的字节读出来
	 * 
	 * @param is
	 * @return
	 * @throws IOException
	 */
	public static byte[] readAll(InputStream is) throws IOException {
		// A null stream yields null rather than an empty array.
		if (is == null)
			return null;
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			byte[] buffer = new byte[10240];
			int length;
			while ((length = is.read(buffer)) != -1) {
				baos.write(buffer, 0, length);
			}
			return baos.toByteArray();
		} finally {
			is.close();
		}
	}
	
	
	public static String swapExtension(String file) {
		// The search starts one character before ".pet", so its own dot is skipped. For
		// "a.png.pet" (length 9) the search goes back from index 4 and finds the dot at 1, giving
		// before "a" and ext ".png", which is rewritten to ".vlb". A name with no earlier dot
		// keeps its ".pet"; an unlisted extension is kept with ".pet" dropped.
		if (file != null && file.endsWith(".pet") && file.lastIndexOf(".", file.length() - 4 - 1) >= 0) {
			// 去掉 ".pet" 后的原始扩展名位置
			int extPos = file.lastIndexOf(".", file.length() - 4 - 1);
			String before = file.substring(0, extPos);
			String ext = file.substring(extPos, file.length() - 4);
				if (".swf".equals(ext))
					ext = ".vla";
				else if (".png".equals(ext))
					ext = ".vlb";
				else if (".gif".equals(ext))
					ext = ".vlc";
				else if (".jpg".equals(ext))
					ext = ".vld";
				else if (".bmp".equals(ext))
					ext = ".vle";

				else if (".avi".equals(ext))
					ext = ".vlf";
				else if (".mp4".equals(ext))
					ext = ".vlg";
				else if (".flv".equals(ext))
					ext = ".vlh";

				else if (".txt".equals(ext))
					ext = ".vli";
				else if (".data".equals(ext))
                    ext = ".vlj";
				else if (".send".equals(ext))
                    ext = ".vlk";
			file = before + ext;
		}
		return file;
	}
	/**
	 * 读取文件数组
	 * 
	 * @param filePath
	 * @return
	 * @throws IOException
	 */
	public static byte[] readFileBytes(String filePath) throws IOException {
		File file = new File(filePath);
		// Missing paths and directories return null instead of throwing.
		if (!file.isFile()) {
			return null;
		}
		FileInputStream is = new FileInputStream(file);
		DataInputStream dis = new DataInputStream(is);
		// The array is sized from the file length and filled by readFully, which throws
		// EOFException if fewer bytes arrive.
		byte[] data = new byte[(int) file.length()];

		try {
			dis.readFully(data);
			LoggerFactory.getLogger(FileUtils.class).debugFormat("read file:{}", filePath);
		} finally {
			dis.close();
		}
		return data;
	}
}
