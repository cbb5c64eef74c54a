package com.ig.files;

class FinishRunnable implements Runnable {

	final ProgressRunnable parent;

	FinishRunnable(ProgressRunnable parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		// The ticker loop has stopped after posting this; loading is cleared and mode 2 opens.
		parent.activity.loading = false;
		parent.activity.openActivity(2);
	}
}
