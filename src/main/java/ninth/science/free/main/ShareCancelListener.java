/*
 * Does nothing on click, so Cancel only dismisses the Share screen's dialog.
 */
package ninth.science.free.main;

import android.content.DialogInterface;

final class ShareCancelListener implements DialogInterface.OnClickListener {
	final Share share;
	ShareCancelListener(Share share) {
		this.share = share;
	}
	
	public final void onClick(DialogInterface dialog, int which) {
	}

}
