/*
 * Wraps an ad web view in a full-size RelativeLayout with a centred loading indicator and a
 * centred error panel, and switches which of them is visible as page events arrive. The
 * constructor builds a WebViewConfig whose executor, callbacks and URL loader all point back at
 * this object, so the inner web view reports page start, finish, error and title here. Page start
 * shows loading and hides the error panel, finish hides loading, and an error shows the panel in
 * place of the web view. Page events are then forwarded to the optional WebClientListener, and
 * most IAdWebView calls are passed straight to the inner web view.
 */
package kll.dod.rtk.libs.adsbase.web.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import kll.dod.rtk.libs.common.lang.ArrayUtils;
import kll.dod.rtk.libs.common.util.NetworkUtils;
import kll.dod.rtk.libs.common.util.TaskRunner;
import kll.dod.rtk.libs.adsbase.adrequest.AdResult;
import kll.dod.rtk.libs.adsbase.adrequest.control.AdController;
import kll.dod.rtk.libs.adsbase.adrequest.control.AdExecutor;
import kll.dod.rtk.libs.adsbase.adrequest.event.AdEventListener;
import kll.dod.rtk.libs.adsbase.ad.model.AdSlot;
import kll.dod.rtk.libs.adsbase.localization.LocalizedStrings;
import kll.dod.rtk.libs.adsbase.scroll.RefreshListener;
import kll.dod.rtk.libs.adsbase.web.ui.api.IAdWebView;
import kll.dod.rtk.libs.adsbase.web.ui.api.IUrlLoader;
import kll.dod.rtk.libs.adsbase.web.ui.api.IWebViewCallbacks;
import kll.dod.rtk.libs.adsbase.web.ui.api.WebClientListener;
import kll.dod.rtk.libs.adsbase.web.ui.config.WebViewConfig;

public class AdWebContainer implements View.OnClickListener, IWebViewCallbacks, IAdWebView, IUrlLoader, AdExecutor
{
	protected Context context;
	protected AdSlot adConfig;
	protected AdEventListener adEvents;
	protected WebClientListener webListener;
	
	private RelativeLayout root;
	private RefreshWebView refreshView;
	
	protected LoadingView loadingView;
	protected ErrorView errorView;
	/**
	 * Set once in the constructor: the refreshable view inside refreshView in refresh mode,
	 * otherwise a standalone AdWebView.
	 */
	protected IAdWebView webView;
	
	/**
	 * Last URL accepted by loadUrlInternal or postUrlInternal; postData and loadType record its
	 * body and which path ran (2 for load, 3 for post), and a plain load clears postData.
	 */
	protected String url;
	protected byte[] postData;
	protected int loadType;
	
	
	public AdWebContainer(Context context, AdController adCtrl, AdSlot adConfig, AdEventListener adEvents, RefreshListener refreshListener, WebClientListener callbacks)
	{
		this.context = context;
		this.adEvents = adEvents;
		this.webListener = callbacks;
		this.adConfig = adConfig;
		
		root = new RelativeLayout(context);
		root.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
		
		WebViewConfig wvConfig = new WebViewConfig();
		wvConfig.setFlags(adConfig.getFlags());
		wvConfig.setExecutor(this);
		wvConfig.setCallbacks(this);
		wvConfig.setUrlLoader(this);
		wvConfig.setOptions(adConfig.getOptions());
		wvConfig.setExtraOptions(adConfig.getExtraOptions());
		wvConfig.setAdController(adCtrl);
		
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		// flag 0x20 selects the pull-to-refresh container
		if((adConfig.getFlags() & 0x20)!=0) {
			refreshView = new RefreshWebView(this.context, wvConfig, adConfig.getViewMode(), adConfig.getViewStyle());
			if (refreshListener != null) refreshView.setOnRefreshListener(refreshListener);
			webView = (IAdWebView)refreshView.getRefreshableView();
			root.addView(refreshView, params);
			// Stays hidden until loadUrlInternal, postUrlInternal or reloadWebView makes it
			// visible.
			refreshView.setVisibility(View.GONE);
		} else {
			webView = new AdWebView(this.context, wvConfig, adConfig.getViewMode(), adConfig.getViewStyle());
			root.addView(webView.getCurrentView(), params);
		}
		
		loadingView = new LoadingView(this.context);
		params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		// Added after the web view, so it draws on top of it; the error panel added next draws
		// above both.
		root.addView(loadingView, params);
		
		errorView = new ErrorView(context);
		// Both buttons route to onClick, which tells them apart by identity.
		errorView.getRefreshButton().setOnClickListener(this);
		errorView.getSetNetworkButton().setOnClickListener(this);
		errorView.setErrTips(LocalizedStrings.getTextB());
		params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		root.addView(errorView, params);
		errorView.setVisibility(View.GONE);
	}
	
	@Override
	public void onProgressChanged(WebView v, int progress) {}

	@Override
	public void onReceivedError(WebView v, int errorCode, String description, String failingUrl)
	{
		// Ends the pull-to-refresh state on failure as well as on success, so the gesture is reset
		// either way.
		if (refreshView != null) refreshView.onRefreshComplete();
		showError();
		try {
			// Listener exceptions are swallowed so they do not propagate back into the web view's
			// callback after the container has already updated its own views.
			if (webListener != null) webListener.onReceivedError(v, errorCode, description, failingUrl);
		} catch (Throwable e) {}
	}

	@Override
	public void onPageFinished(WebView v, String url)
	{
		if (refreshView != null) refreshView.onRefreshComplete();
		hideLoading();
		try {
			if (webListener != null) webListener.onPageFinished(v, url);
		} catch (Throwable e) {}
	}

	@Override
	public void onPageStarted(WebView v, String url, Bitmap favicon)
	{
		showLoading();
		try {
			if (webListener != null) webListener.onPageStarted(v, url, favicon);
		} catch (Throwable e) {}
	}
	
	@Override
	public boolean shouldOverrideUrlLoading(WebView v, String url)
	{
		// Returning false lets the web view load every URL itself instead of handing it elsewhere.
		return false;
	}
	
	@Override
	public boolean isLoading()
	{
		return webView.isLoading();
	}
	
	@Override
	public boolean post(Runnable r)
	{
		if(r!=null) {
			try {
				// Work is handed to the shared TaskRunner; a null runnable or a throwing post
				// yields false.
				return TaskRunner.getInstance().post(r);
			} catch (Throwable t) {}
		}
		return false;
	}

	@Override
	public void onTitleReceived(WebView view, String title)
	{
		if(adEvents!=null) adEvents.onTitleReceived(title);
	}

	@Override
	public boolean hasError()
	{
		return webView.hasError();
	}

	@Override
	public AdResult currentResult()
	{
		// Clears the inner view's back/forward history and reports Success; null comes back only
		// when webView is null or clearing throws.
		try { 
			if(webView!=null) {
				webView.clearHistory();
				return AdResult.Success;
			}
		} catch (Throwable t) {}
		return null;
	}

	@Override
	public boolean canGoBack()
	{
		return webView.canGoBack();
	}
	
	@Override
	public boolean canGoForward()
	{
		return webView.canGoForward();
	}
	
	@Override
	public void clearHistory()
	{
		webView.clearHistory();
	}

	@Override
	public void onPause()
	{
		webView.onPause();
	}

	@Override
	public void onResume()
	{
		webView.onResume();
	}
	
	@Override
	public void stopLoading()
	{
		webView.stopLoading();
	}
	
	@Override
	public void reload()
	{
		reloadWebView();
	}
	
	
	/**
	 * Reached from the error panel's refresh button; it goes through reload to reloadWebView,
	 * which also makes the refresh container visible.
	 */
	protected void retry()
	{
		reload();
	}
	
	protected void reloadWebView()
	{
		try {
			if (refreshView != null) refreshView.setVisibility(View.VISIBLE);
			if (webView != null) webView.reload();
		} catch (Throwable e) {}
	}
	
	@Override
	public View getCurrentView()
	{
		return root;
	}
	
	@Override
	public RefreshWebView getRefreshView()
	{
		return refreshView;
	}

	protected void showError()
	{
		try {
			if(loadingView!=null) {
				loadingView.stopAnimation();
				loadingView.setVisibility(View.GONE);
			}
			// Hides the page content so the error panel shows in its place; hideError restores it.
			if (webView != null && webView.getCurrentView() != null) webView.getCurrentView().setVisibility(View.GONE);
			if (errorView != null) errorView.setVisibility(View.VISIBLE);
		} catch (Throwable e) {}
	}
	
	protected void hideError()
	{
		try {
			if (webView != null && webView.getCurrentView() != null) webView.getCurrentView().setVisibility(View.VISIBLE);
			if (errorView != null) errorView.setVisibility(View.GONE);
		} catch (Throwable e) {}
	}
	
	protected void showLoading()
	{
		try {
			if (loadingView != null) {
				loadingView.setVisibility(View.VISIBLE);
				loadingView.startAnimation();
			}
			// Starting a load also hides the error panel, so after a retry the panel is swapped
			// out as soon as the next page starts.
			hideError();
		} catch (Throwable e) {}
	}
	
	protected void hideLoading()
	{
		try {
			if (loadingView != null) {
				loadingView.stopAnimation();
				loadingView.setVisibility(View.GONE);
			}
		} catch (Throwable e) {}
	}
	
	protected void openNetworkSettings()
	{
		try {
			NetworkUtils.openNetworkSettings(context);
		} catch (Throwable e) {}
	}
	
	@Override
	public void loadUrl(String newUrl)
	{
		loadUrlInternal(newUrl);
	}
	
	protected void loadUrlInternal(String newUrl)
	{
		try {
			if (refreshView != null) refreshView.setVisibility(View.VISIBLE);
			// newUrl is wrapped in a one-element array for ArrayUtils.isEmpty; the load, and the
			// update of url, postData and loadType, is skipped when that check reports empty or
			// there is no web view.
			if(!ArrayUtils.isEmpty(new String[]{newUrl}) && webView!=null) {
				url = newUrl;
				postData = null;
				loadType = 2;
				webView.loadUrl(newUrl);
			}
		} catch (Throwable t) {}
	}
	
	@Override
	public void postUrl(String newUrl, byte[] postData)
	{
		postUrlInternal(newUrl, postData);
	}
	
	protected void postUrlInternal(String newUrl, byte[] postData)
	{
		try {
			if (refreshView != null) refreshView.setVisibility(View.VISIBLE);
			if(!ArrayUtils.isEmpty(new String[]{newUrl}) && webView!=null) {
				url = newUrl;
				// The parameter shadows the field, so the field needs the explicit this.
				this.postData = postData;
				loadType = 3;
				webView.postUrl(url, postData);
			}
		} catch (Throwable t) {}
	}
	
	@Override
	public void onClick(View view)
	{
		try {
			// Exceptions from either action are swallowed so a click never throws out of the
			// listener.
			if (view == errorView.getRefreshButton()) retry();
			if (view == errorView.getSetNetworkButton()) openNetworkSettings();
		} catch (Throwable e) {}
	}
}
