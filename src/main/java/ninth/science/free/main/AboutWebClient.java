/*
 * Keeps links clicked in the About page's web view loading inside that same view. On a load error
 * it makes About swap its web content for its state text.
 */
package ninth.science.free.main;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class AboutWebClient extends WebViewClient 
{
	final About about;


	AboutWebClient(About about) {
		this.about = about;
	}

	@Override
	public final boolean  shouldOverrideUrlLoading(WebView  view, String url) {
		view.loadUrl(url);
		return(true);
	}

	@Override
	public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		About.showStateText(about);
	}

}
