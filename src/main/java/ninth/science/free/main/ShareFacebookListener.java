/*
 * Runs on the Share button of Share's Facebook dialog. It logs the message and passes it to a new
 * FacebookPublisher.
 */
package ninth.science.free.main;

import android.content.DialogInterface;
import android.util.Log;

final class ShareFacebookListener implements DialogInterface.OnClickListener {
	final Share share;
	ShareFacebookListener(Share share) {
		this.share = share;
	}
	
	public final void onClick(DialogInterface dialog, int which) {
		Log.d("try", share.shareMessage);
		FacebookPublisher helper = new FacebookPublisher(share);
		helper.publish(share.shareMessage);
	}
}
