/*
 * Shows one image full-screen and without a title bar. newInstance stores the image Uri in the
 * arguments, so the dialog is rebuilt with the same image after recreation. onCreateView reads the
 * Uri back, gives it to the binding model and has Glide load it into the image view. A tap on the
 * surrounding container dismisses the dialog.
 */
package com.norvonix.draughtlabpro.fragments.dialog

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.norvonix.draughtlabpro.databinding.DialogImageOverlayBinding
import com.norvonix.draughtlabpro.fragments.common.item.CommonItemImageOverlayBindingModel

/**
 * Shows one image over the whole screen; a tap beside it closes it.
 */
class ImageOverlayDialog : DialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog window is created, so it belongs in
        // onCreate and not in onCreateView.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // requireArguments throws if the dialog was created without newInstance.
        val imageUri = requireArguments().getParcelable<Uri>(IMAGE_URI)
        val binding = DialogImageOverlayBinding.inflate(inflater, container, false)
        binding.model = CommonItemImageOverlayBindingModel(imageUri)
        Glide.with(this).load(imageUri).into(binding.dialogImage)
        binding.dialogImageContainer.setOnClickListener { dismiss() }
        return binding.root
    }

    companion object {
        private const val IMAGE_URI = "ImageUri"

        fun newInstance(imageUri: Uri) = ImageOverlayDialog().apply {
            arguments = Bundle().apply { putParcelable(IMAGE_URI, imageUri) }
        }
    }
}
