package com.pingan.common.cache;

/**
 * 任务执行
 */
final class TaskWorker implements Runnable {
	final TaskQueue taskQueue;
	public boolean running;

	private Task current;

	TaskWorker(TaskQueue taskQueue) {
		this.taskQueue = taskQueue;
		running = false;
		current = null;
	}

	@Override
	public final void run() {
		try {
			running = true;
			while (running) {
				// While the queue is empty it is checked every 50 ms. A null queue means the owner
				// was cleared.
				while ((taskQueue.queue != null) && taskQueue.queue.isEmpty()) {
					try {
						Thread.sleep(50);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				if (taskQueue.queue != null && !taskQueue.queue.isEmpty()) {
					// Tasks run one at a time on this thread, in insertion order. The task is taken
					// under the queue's lock, which enqueue and clear hold too.
					synchronized (taskQueue) {
						current = taskQueue.queue != null ? taskQueue.queue.pollFirst() : null;
					}
					if (current != null) {
						try {
							current.execute();
						} catch (RuntimeException e) {
							// A failing task is skipped, and the worker goes on with the next one.
							e.toString();
						}
					}

				}
			}
		} catch (Exception e) {
			// Any other exception leaves the loop and ends this thread.
			e.toString();
		}
	}
}
