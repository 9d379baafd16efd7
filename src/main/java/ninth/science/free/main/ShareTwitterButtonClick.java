/*
 * Shows the Twitter confirm dialog, which Share.onCreate must already have built.
 */
package ninth.science.free.main;

import android.view.View;

final class ShareTwitterButtonClick implements View.OnClickListener 
{
	final Share share;
	ShareTwitterButtonClick(Share share) {
		this.share = share;
	}
	
	public final void onClick(View v) {
		share.twitterDialog.show();
	}
}
