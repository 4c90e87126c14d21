package cn.domob.android.download;

import java.io.File;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import cn.domob.android.util.Logger;

/**
 * Downloaded files by MD5: each folder under appDirPath is named by the MD5 of the file it holds.
 */
class CacheStore {
	static Logger log = new Logger(CacheStore.class.getSimpleName());
	static String appDirPath = "";
	final Hashtable md5Files = new Hashtable();
	volatile boolean md5Loaded;
	List pendingThreads = new ArrayList();

	void loadMd5Value(File dir) {
		File[] files = dir.listFiles();
		if (files != null && files.length > 0) {
			md5Files.put(dir.getName(), files[0]);
		}
	}
}
