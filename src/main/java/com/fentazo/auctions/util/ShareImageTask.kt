/*
 * Shares an image file through the system share chooser, then removes a progress bar from the
 * screen. run builds a content URI with a fixed FileProvider authority, adds the body text that
 * the caller holds in a shared reference, and starts the chooser. The cleanup at the end runs
 * whether or not sharing happened.
 */
package com.fentazo.auctions.util

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.core.app.ShareCompat
import androidx.core.content.FileProvider
import java.io.File
import kotlin.jvm.internal.Ref

class ShareImageTask(
    private val file: File?,
    private val progressBar: ProgressBar,
    private val rootView: ViewGroup,
    private val activity: Activity,
    private val finalBodyText: Ref.ObjectRef<CharSequence?>
) {

    fun run() {
        val file = this.file
        if (file != null) {
            if (!activity.isDestroyed) {
                val uri =
                    FileProvider.getUriForFile(activity, "com.fentazo.auctions.numisbalt.provider", file)

                val builder = ShareCompat.IntentBuilder(activity).apply {
                    setType("image/*")
                    setStream(uri)
                }
                // The text is read when run executes, so it is whatever value the caller set
                // before that point.
                builder.setText(finalBodyText.element)
                val intent2 = builder.createChooserIntent()
                if (!TextUtils.isEmpty(uri.toString())) {
                    activity.startActivity(intent2)
                }
            }
        }

        // This runs on every path, including a null file or a destroyed activity.
        progressBar.visibility = View.GONE
        GenericShareUtils.enableTouchInteraction(rootView)
        rootView.removeView(progressBar)
    }
}
