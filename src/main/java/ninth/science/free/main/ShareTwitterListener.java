/*
 * Runs on the Share button of Share's Twitter dialog. It logs the message and passes it to a new
 * TwitterShare.
 */
package ninth.science.free.main;

import android.content.DialogInterface;
import android.util.Log;

final class ShareTwitterListener implements DialogInterface.OnClickListener {
	final Share share;
	ShareTwitterListener(Share share) {
		this.share = share;
	}
	
	public final void onClick(DialogInterface dialog, int which) {
		Log.d("try", share.shareMessage);
		TwitterShare helper = new TwitterShare(share);
		helper.share(share.shareMessage);
	}
}
