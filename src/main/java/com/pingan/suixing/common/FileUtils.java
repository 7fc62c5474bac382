/*
 * Recursive deletion and existence checks on plain path strings.
 */
package com.pingan.suixing.common;

import java.io.File;

/**
 * 文件操作
 */
public final class FileUtils {

	/**
	 * 删除目录及其中的文件
	 */
	public static void deleteFolder(String path) {
		delete(new File(path));
	}

	private static void delete(File file) {
		// listFiles returns null for a plain file or a missing path, which ends the recursion.
		// Children are deleted first because a non-empty directory cannot be deleted, and failed
		// deletions are ignored.
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				delete(child);
			}
		}
		file.delete();
	}

	public static boolean fileExists(String path) {
		return new File(path).exists();
	}
}
