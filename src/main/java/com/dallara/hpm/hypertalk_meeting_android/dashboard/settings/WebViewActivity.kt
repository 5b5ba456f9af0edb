/*
 * Shows one of several fixed documents or contact pages in a WebView, chosen by matching the
 * integer "type" extra against WebViewType codes; an absent or unknown code falls back to the
 * terms PDF. PDF addresses are opened through the Docs viewer prefix, while HTML pages get
 * wide-viewport pinch zoom. Every link navigation is intercepted: mailto links go to an email app
 * and all others reload inside the same WebView. A progress callback drives the binding's loading
 * flag, and back or up walks the WebView history before leaving.
 */
package com.dallara.hpm.hypertalk_meeting_android.dashboard.settings

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.dallara.hpm.hypertalk_meeting_android.R
import com.dallara.hpm.hypertalk_meeting_android.databinding.ActivityWebViewBinding
import kotlinx.android.synthetic.main.activity_web_view.*

class WebViewActivity : AppCompatActivity() {

    companion object {
        /**
         * The PDF address is appended after this prefix as-is, without URL encoding.
         */
        const val GOOGLE_PDF_URL = "https://docs.google.com/viewer?url="
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val binding = DataBindingUtil.setContentView<ActivityWebViewBinding>(this, R.layout.activity_web_view)
        binding.lifecycleOwner = this
        binding.isLoading = true
        val intent = intent
        // Default code when the extra is missing is TERMS, value 0, which lands in the final else
        // branch.
        var viewType = WebViewType.TERMS
        val type = intent.getIntExtra("type", viewType.type)
        val url: String
        if (type == WebViewType.POLICY.type) {
            title = getString(R.string.policy_privacy)
            url = GOOGLE_PDF_URL + "https://www.vendor-one.example/policy_ro.pdf"
        } else if (type == WebViewType.GDPR.type) {
            title = getString(R.string.gdpr)
            url = GOOGLE_PDF_URL + "https://www.vendor-one.example//gdpr_ro.pdf"
        } else if (type == WebViewType.CONTACT.type){
            title = getString(R.string.contact_us)
            // Zoom is set only for HTML pages; the PDF branches leave the default settings.
            setZoomOnWebView()
            url = "https://www.vendor-one.example/contact"
        } else if (type == WebViewType.TERMS_VIRTUAL.type) {
            title = getString(R.string.terms_conditions)
            url = GOOGLE_PDF_URL + "https://partner-three.example/wp-content/uploads/2020/04/Partner-Terms_of_Use.pdf"
        } else if (type == WebViewType.TERMS_BETA.type) {
            title = getString(R.string.terms_conditions)
            setZoomOnWebView()
            url = "https://api.vendor-two.example:443/library/library/contact@vendor-two.example/Terms_of_Use.html"
        } else if (type == WebViewType.POLICY_BETA.type) {
            title = getString(R.string.policy_privacy)
            setZoomOnWebView()
            url = "https://api.vendor-two.example:443/library/library/contact@vendor-two.example/PRIVACY.html"
        } else if (type == WebViewType.CONTACT_BETA.type) {
            title = getString(R.string.contact_us)
            setZoomOnWebView()
            url = "https://www.vendor-two.example/np/contact-us-np/"
        } else {
            title = getString(R.string.terms_conditions)
            url = GOOGLE_PDF_URL + "https://www.vendor-one.example/terms_ro.pdf"
        }
        webview.loadUrl(url)
        webview.webViewClient = object: WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                request?.url?.toString()?.let {
                    handleUserClick(it)
                }
                // Returning true for every URL means the WebView never navigates on its own, and
                // handleUserClick decides what happens instead.
                return true
            }

            // Older API levels call this String overload rather than the WebResourceRequest one,
            // so both route to the same handler.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                url?.let {
                    handleUserClick(it)
                }
                return true
            }
        }
        webview.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // For example, progress 40 keeps the flag set, and 100 clears it.
                binding.isLoading = newProgress < 100
            }
        }
        webview.settings.javaScriptEnabled = true
    }

    private fun setZoomOnWebView() {
        val settings = webview.settings
        settings.useWideViewPort = true
        settings.builtInZoomControls = true
        settings.displayZoomControls = false
    }

    private fun handleUserClick(url: String) {
        if (url.startsWith("mailto:")) {
            // ACTION_SENDTO with the mailto URI asks an email app to open a new message to that
            // address.
            val browserIntent = Intent(Intent.ACTION_SENDTO, Uri.parse(url))
            try {
                startActivity(browserIntent)
            } catch (e: ActivityNotFoundException) {
                // No app on the device can handle the email link; stay on the page.
            }
        } else {
            // Plain http links are upgraded to https before loading
            val urToUse = if (url.startsWith("http://")) url.replace("http://", "https://") else url
            webview.loadUrl(urToUse)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up shares the back logic, so it also steps back through pages before closing.
        onBackPressed()
        return true
    }

    override fun onBackPressed() {
        // Pages reached by clicking links are in the WebView history, so back returns through them
        // before leaving the activity.
        if (webview.canGoBack()) {
            webview.goBack()
        } else {
            super.onBackPressed()
        }
    }
}
