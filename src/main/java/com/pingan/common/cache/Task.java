/*
 * A unit of work for TaskQueue; equality and hash use only key, so tasks with the same key are
 * equal.
 */
package com.pingan.common.cache;

/**
 * 任务队列中的实体类
 */
public abstract class Task {

	/** 任务的唯一标识（根据自定义规则确定） **/
	public String key = "";

	public Task(String key) {
		this.key = key;
	}

	/**
	 * 任务出队后在工作线程中执行的方法
	 */
	public abstract void execute();

	@Override
	public boolean equals(Object obj) {
		Task task = (Task) obj;
		return key.equals(task.key);

	}

	@Override
	public int hashCode() {
		return key.hashCode();
	}
}
