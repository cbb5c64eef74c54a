package com.ig.files;

class ProgressRunnable implements Runnable {

	final FingerprintMagicLoadMain activity;
	ProgressRunnable(FingerprintMagicLoadMain activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// Posts one step every 30 ms, so 100 steps take about 3 seconds; at 100 it posts one finish and stops.
		while (activity.loading) {
			if (activity.progressBar.getProgress() < 100) {
				activity.handler.post(new ProgressIncrementRunnable(this));
			} else {
				activity.handler.post(new FinishRunnable(this));
				break;
			}
			try {
				Thread.sleep(30);
			} catch (final InterruptedException ie) {
			}
		}
	}
}
