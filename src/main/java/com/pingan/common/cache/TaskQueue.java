/*
 * Runs tasks in FIFO order on one TaskWorker thread, started with a fresh list on the first
 * enqueue. clear stops that worker through its running flag and drops the list, so the next
 * enqueue starts a new worker.
 */
package com.pingan.common.cache;

import java.util.LinkedList;

/**
 * 任务队列
 */
public final class TaskQueue {

	/** 任务队列 **/
	LinkedList<Task> queue = null;

	/** 队列中出对载体 **/
	private TaskWorker worker = null;

	/**
	 * 释放资源
	 * 
	 */
	public final synchronized void clear() {
		if (worker != null) {
			worker.running = false;
		}
		if (queue != null) {
			queue.clear();
		}

		worker = null;
		queue = null;
	}

	/**
	 * 向队列中插入任务
	 * 
	 * @param task
	 *            任务
	 * 
	 * @return true: 插入成功 false: 插入失败
	 */
	public final synchronized boolean enqueue(Task task) {
		if (worker == null) {
			worker = new TaskWorker(this);
			queue = new LinkedList<Task>();
			new Thread(worker).start();
		}

		return queue.offer(task);
	}
}
