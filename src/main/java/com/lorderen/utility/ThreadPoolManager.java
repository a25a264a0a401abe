/*
 * Holds one process-wide ThreadPoolExecutor behind a lazily created singleton and runs the tasks
 * passed to execute on it.
 */
package com.lorderen.utility;

import android.annotation.SuppressLint;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * @类说明 管理异步处理任务
 */
public class ThreadPoolManager {
	/** 线程池 */
	private ThreadPoolExecutor executor = null;
	/** 核心线程数 */
	private static final int CORE_POOL_SIZE = 5;
	/** 最大线程数 */
	private static final int MAX_POOL_SIZE = 8;
	/** 空闲线程存活时间，单位秒 */
	private static final int KEEP_ALIVE_TIME = 0;

	@SuppressLint("NewApi")
	private ThreadPoolManager() {
		if (executor == null) { // 初始化线程池
			// 任务队列，FIFO
			BlockingQueue<Runnable> workQueue = new LinkedBlockingDeque<Runnable>();
			// The executor starts threads beyond the five core ones only when its queue refuses a
			// task, which this unbounded queue never does, so at most five tasks run at once and
			// the rest wait in FIFO order.
			executor = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, KEEP_ALIVE_TIME,
					TimeUnit.SECONDS, workQueue);
		}
	}

	/**
	 * volatile lets the unlocked first check in getInstance see a fully constructed instance
	 * published by another thread.
	 */
	private volatile static ThreadPoolManager instance;

	public static ThreadPoolManager getInstance() {
		if (instance == null) {
			synchronized (ThreadPoolManager.class) {
				// The second null check inside the lock stops two threads that both passed the
				// first check from each building a pool.
				if (instance == null) {
					instance = new ThreadPoolManager();
				}
			}
		}
		return instance;
	}

	/**
	 * 执行任务
	 * 
	 * @param r
	 */
	public final void execute(Runnable r) {
		// The task is handed straight to the pool, and nothing is returned to the caller.
		executor.execute(r);
	}

	/**
	 * 关闭线程池，小心使用 小心使用 小心使用
	 */
	private void shutdown() {
		executor.shutdown();
	}
}
