package com.ig.files;

class FinishRunnable implements Runnable {

	final ProgressRunnable parent;

	FinishRunnable(ProgressRunnable parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		// Clearing loading ends the ticker loop; then mode 2 opens.
		parent.activity.loading = false;
		parent.activity.openActivity(2);
	}
}
