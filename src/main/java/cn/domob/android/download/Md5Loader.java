/*
 * Background thread that loads stored MD5 values from each subfolder of the cache's app directory.
 * A folder that fails is logged and skipped. When the scan ends it marks the cache as loaded and
 * starts the threads that were waiting for that.
 */
package cn.domob.android.download;

import java.io.File;
import java.util.Iterator;

class Md5Loader extends Thread {
	final CacheStore cache;

	Md5Loader(CacheStore cache) {
		this.cache = cache;
	}

	@Override
	public void run() {
		File appDir = new File(CacheStore.appDirPath);

		if (appDir.isDirectory()) {
			File[] files = appDir.listFiles();

			// listFiles returns null on an I/O error, so the loop is skipped rather than throwing.
			if (files != null)
				for (int i = 0; i < files.length; i++)
					if (files[i].isDirectory()) {
						try {
							cache.loadMd5Value(files[i]);
						} catch (Exception e) {
							CacheStore.log.printStackTrace(e);
							CacheStore.log.error("加载已下载的MD5值失败!");
						}
					}
		}
		// Set before the waiting threads start, so they see the values as loaded.
		cache.md5Loaded = true;

		// 启动等待MD5加载完成的线程
		if ((cache.pendingThreads != null) && (cache.pendingThreads.size() > 0)) {
			// The loop's update step starts each waiting thread in list order; the body is empty.
			for (Iterator it = cache.pendingThreads.iterator(); it.hasNext(); ((Thread) it
					.next()).start())
				;
			cache.pendingThreads.clear();
			cache.pendingThreads = null;
		}
	}
}
