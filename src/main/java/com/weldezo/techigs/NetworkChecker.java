package com.weldezo.techigs;

import android.content.Context;

import com.network.NetworkUtils;

public class NetworkChecker {

	private final Context context;

	public NetworkChecker(Context context) {
		this.context = context;
	}

	public boolean isConnected() {
		return NetworkUtils.isConnected(context);
	}
}
