/*
 * Advances the loading bar by one step; the progress worker posts it to the UI handler.
 */
package com.ig.files;

class ProgressIncrementRunnable implements Runnable {

	final ProgressRunnable parent;

	ProgressIncrementRunnable(ProgressRunnable parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		parent.activity.progressBar.setProgress(parent.activity.progressBar.getProgress() + 1);
	}
}
