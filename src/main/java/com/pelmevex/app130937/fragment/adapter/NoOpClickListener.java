/*
 * Click listener that does nothing on click; both constructors ignore their input, including type.
 */
package com.pelmevex.app130937.fragment.adapter;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {

	public NoOpClickListener() {
	}

	@Override
	public final void onClick(View view) {
	}

	public NoOpClickListener(int type) {
	}
}
