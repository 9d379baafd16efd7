/*
 * Keeps followed links inside the Suggest WebView and shows Suggest's state text when a load
 * fails.
 */
package ninth.science.free.main;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class SuggestWebClient extends WebViewClient {
	final Suggest suggest;

	SuggestWebClient(Suggest suggest) {
		this.suggest = suggest;
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Loading the URL here and returning true keeps navigation in this WebView instead of
		// handing it to another app.
		view.loadUrl(url);
		return true;
	}

	@Override
	public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		Suggest.showStateText(suggest);
	}
}
