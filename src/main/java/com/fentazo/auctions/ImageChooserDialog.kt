/*
 * Shows a bottom sheet that lets the user supply an image either from the camera or from the photo
 * picker, handing the work to the hosting activity. onAttach keeps the host as the listener,
 * onCreateView inflates a data-bound layout whose option views call back into onClick, and onClick
 * runs the chosen action and then dismisses the sheet. Both actions cast the listener to
 * SellProcessActivity and use its launchers, so they only work when that activity is the host.
 */
package com.fentazo.auctions

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import com.fentazo.auctions.databinding.FragmentImageChooserBottomSheetDialogBinding
import com.fentazo.auctions.numisbalt.R
import com.fentazo.auctions.ui.SellProcessActivity
import com.fentazo.auctions.util.BaseApplication
import com.fentazo.auctions.util.PermissionDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ImageChooserDialog : BottomSheetDialogFragment(), View.OnClickListener {

    lateinit var viewBinding: FragmentImageChooserBottomSheetDialogBinding
    /**
     * Set only when the host context implements ErrorListener; it stays null otherwise, and then
     * both options do nothing.
     */
    var listener: ErrorListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ErrorListener) {
            listener = context
        }
    }

    override fun onClick(view: View?) {
        val id = view?.id
        if (id == null) {
            return
        }
        // Any id other than the two options is ignored, and the sheet stays open.
        when (id) {
            R.id.tvCamera -> {
                userClickedOnCamera()
                dismiss()
            }
            R.id.tvGallery -> {
                userClickedOnGallery()
                dismiss()
            }
        }
    }

    private fun userClickedOnGallery() {
        // A null listener skips the launch; a non-null listener must be a SellProcessActivity or
        // the cast throws.
        val activity = listener as SellProcessActivity?
        if (activity != null) {
            // The request limits the picker to images, and the result goes to the activity's
            // launcher callback, not to this sheet.
            activity.pickImageLauncher.launch(
                PickVisualMediaRequest.Builder()
                    .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly)
                    .build()
            )
        }
    }

    private fun userClickedOnCamera() {
        val activity = listener as SellProcessActivity?
        if (activity != null) {
            val permissionHelper = BaseApplication.getAppInstance().permissionHelper
            val permissions = arrayOf("android.permission.CAMERA")
            // With the camera permission already granted, capture starts at once; otherwise a
            // rationale dialog is shown, where the decline action does nothing and the agree
            // action only requests the permission.
            if (permissionHelper.hasPermissions(permissions)) {
                activity.startActivityLauncher.launch(activity.imageProvider.createCaptureImageIntent())
            } else {
                // Explain why the camera is needed before asking for the permission
                PermissionDialog(
                    activity,
                    activity.getString(R.string.consign_items_media_permission_title),
                    activity.getString(R.string.consign_items_media_permission_message),
                    activity.getString(R.string.agree),
                    activity.getString(R.string.not_now),
                    { _, _ -> },
                    { permissionHelper.requestPermissions(activity, permissions) }
                ).show()
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        if (dialog != null) {
            // The listener is attached here because only the dialog created by the super call can
            // receive it.
            dialog.setOnShowListener(DialogShowListener())
        }
        // The show listener is attached to the dialog created by the super call above.
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view returned by super is discarded; the binding's root view is used instead.
        super.onCreateView(inflater, container, savedInstanceState)
        viewBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_image_chooser_bottom_sheet_dialog,
            container,
            false,
            null
        )
        // Wiring this fragment into the binding lets the option views in the layout route their
        // clicks to onClick.
        viewBinding.onclick = this
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    companion object {
        const val DEFAULT_MODE = 0
    }
}
