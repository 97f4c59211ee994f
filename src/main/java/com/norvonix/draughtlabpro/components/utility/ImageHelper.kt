package com.norvonix.draughtlabpro.components.utility

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import android.util.Log

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.exifinterface.media.ExifInterface

import com.norvonix.draughtlabpro.services.AnalyticsService

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.ArrayList

import kotlin.math.roundToInt

object ImageHelper {

    private const val MAX_DIMEN = 2048
    private const val TEMP_IMAGE_NAME = "tempImage.jpg"

    /**
     * Converts a given [Bitmap] to a [ByteArray]
     *
     * @param bitmapImage The [Bitmap] to be converted
     *
     * @return the [ByteArray] that represents the given [Bitmap]
     */
    fun bitmapToByteArray(bitmapImage: Bitmap?): ByteArray {
        if (bitmapImage == null) return ByteArray(0)

        // PNG is lossless, so the quality argument has no effect. The caller's bitmap is recycled
        // and must not be used afterwards; null input yields an empty array.
        ByteArrayOutputStream(bitmapImage.byteCount).use { outputStream ->
            bitmapImage.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
            bitmapImage.recycle()
            return outputStream.toByteArray()
        }
    }

    /**
     * Saves a given [Bitmap] to internal storage
     *
     * @param context Application context
     * @param bitmapImage The [Bitmap] to be saved to storage
     * @param imageFileName The filename of the saved [Bitmap]
     *
     * @return the path of the directory the [Bitmap] file was saved in
     */
    fun saveToInternalStorage(context: Context, bitmapImage: Bitmap, imageFileName: String): String {
        // The bitmap is recycled after writing; the returned value is the cache directory, not the
        // file path.
        FileOutputStream(File(context.cacheDir, imageFileName)).use { fileOutput ->
            bitmapImage.compress(Bitmap.CompressFormat.PNG, 100, fileOutput)
            bitmapImage.recycle()
        }

        return context.cacheDir.absolutePath
    }

    /**
     * Gets an image file from internal storage, given a filename.
     *
     * @param context Application context
     * @param imageFileName The filename of the [Bitmap] to retrieve from storage
     * @return the [File] from internal storage
     */
    fun getFileFromInternalStorage(context: Context, imageFileName: String): File {
        return File(context.cacheDir, imageFileName)
    }

    /**
     * Gets an image from internal storage given a filename
     *
     * @param context Application context
     * @param imageFileName The filename of the [Bitmap] to retrieve from storage
     * @return The [Bitmap] from internal storage
     */
    fun getImageFromInternalStorage(context: Context, imageFileName: String): Bitmap {
        val f = File(context.cacheDir, imageFileName)
        return FileInputStream(f).use { BitmapFactory.decodeStream(it) }
    }

    /**
     * Deletes a [Bitmap] image from internal storage given a filename.
     *
     * @param context Application context
     * @param imageFileName The filename of the [Bitmap] to delete
     * @return True if the [Bitmap] was deleted from storage.
     */
    fun deleteImageFromInternalStorage(context: Context, imageFileName: String): Boolean {
        val f = File(context.cacheDir, imageFileName)
        return f.delete()
    }

    private fun getPhotoFile(context: Context): Uri {
        // The authority must match the FileProvider declared for the app or getUriForFile throws.
        return FileProvider.getUriForFile(context, "com.norvonix.draughtlabpro.provider", File(context.cacheDir, TEMP_IMAGE_NAME))
    }

    /**
     * Gets the file/gallery chooser [Intent] given the various permissions that have been granted or
     * denied by the user.
     *
     * @param context Application context
     * @return the file/gallery chooser [Intent]
     */
    fun getPickImageIntent(context: Context): Intent? {
        var chooserIntent: Intent? = null

        val intentList: MutableList<Intent> = ArrayList()

        intentList.add(Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI))

        // The camera is offered only once CAMERA is granted; the capture is written to the shared
        // temp file.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            val takePhoto = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            val photoFile = getPhotoFile(context)

            takePhoto.putExtra(MediaStore.EXTRA_OUTPUT, photoFile)
            takePhoto.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            takePhoto.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)

            intentList.add(takePhoto)
        }

        // The pick intent is always present, so a chooser is always built; the last intent added
        // becomes its main target and the rest are passed as initial intents.
        if (intentList.isNotEmpty()) {
            chooserIntent = Intent.createChooser(intentList.removeAt(intentList.size - 1), null).apply {
                putExtra(Intent.EXTRA_INITIAL_INTENTS, intentList.toTypedArray())
            }
        }

        return  chooserIntent
    }

    /**
     * Provides the URI of the newly selected image [Uri] using the [Intent.ACTION_PICK]
     *
     * @param context Application context
     * @param resultCode The resulting code from calling an [Intent]
     * @param imageReturnedIntent The [Intent] that has returned
     *
     * @return The [Uri] of the new selected image or null if no images have been selected
     */
    fun getImageUriFromResult(context: Context, resultCode: Int, imageReturnedIntent: Intent?): Uri? {
        var selectedImageUri: Uri? = null

        if (resultCode == Activity.RESULT_OK) {
            // A capture with EXTRA_OUTPUT writes to the provider file, so a missing data URI, or
            // one naming that file, is read as a camera result.
            val isCamera = (imageReturnedIntent == null || imageReturnedIntent.data == null
                    || (imageReturnedIntent.data.toString().contains(getPhotoFile(context).toString())))

            if (isCamera) {     /** CAMERA  */
                selectedImageUri = getPhotoFile(context)
            } else {            /** FILE/GALLERY    */
                if (imageReturnedIntent != null) {
                    selectedImageUri = imageReturnedIntent.data
                }
            }
        }

        return selectedImageUri
    }

    /**
     * Processes an image file into a [ByteArray]
     *
     * @param context Application context
     * @param imageUri The [Uri] of the image that is being processed
     *
     * @return The processed [ByteArray]
     */
    @Throws(IOException::class)
    fun processImageIntoByteArray(context: Context, imageUri: Uri): ByteArray {
        val inputStream = context.contentResolver.openInputStream(imageUri)
        // Each reader consumes its own stream: one feeds ExifInterface, the other the bitmap
        // decoder.
        val inputStreamTwo = context.contentResolver.openInputStream(imageUri)

        try {
        if (inputStream != null && inputStreamTwo != null) {
            val exif = ExifInterface(inputStream)
            // Orientation is read before decoding so it can be copied onto the resized file; it
            // may be null.
            val rotation = exif.getAttribute(ExifInterface.TAG_ORIENTATION)

            val bitmap = BitmapFactory.decodeStream(inputStreamTwo) ?: return ByteArray(0)

            if (bitmap.width > MAX_DIMEN || bitmap.height > MAX_DIMEN) {
                val widthScale = MAX_DIMEN.toFloat() / bitmap.width
                val heightScale = MAX_DIMEN.toFloat() / bitmap.height
                // The smaller scale keeps the aspect ratio: 4096x3072 gives 0.5 and 0.667, so 0.5
                // yields 2048x1536.
                val scalingFactor = widthScale.coerceAtMost(heightScale)

                val scaledWidth = (bitmap.width * scalingFactor).roundToInt()
                val scaledHeight = (bitmap.height * scalingFactor).roundToInt()

                val resizedBitmap = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true)
                bitmap.recycle()

                inputStream.close()

                inputStreamTwo.close()

                // This overwrites the temp file the camera may have written, so both streams are
                // closed first and the file is deleted once read.
                saveToInternalStorage(context, resizedBitmap, TEMP_IMAGE_NAME)

                // Carry the original orientation over to the resized image
                val file = getFileFromInternalStorage(context, TEMP_IMAGE_NAME)
                val exifRotation = ExifInterface(file)
                exifRotation.setAttribute(ExifInterface.TAG_ORIENTATION, rotation)
                exifRotation.saveAttributes()

                val byteArray = file.readBytes()

                deleteImageFromInternalStorage(context, TEMP_IMAGE_NAME)

                return byteArray
            }

            inputStream.close()
            inputStreamTwo.close()

            // Images within the limit are re-encoded as PNG by bitmapToByteArray, which writes no
            // EXIF orientation.
            return bitmapToByteArray(bitmap)
        }
        } finally {
            inputStream?.close()
            inputStreamTwo?.close()
        }

        AnalyticsService.log(Log.ERROR, "ImageHelper", "Unable to open InputStream for $imageUri")

        // An empty array signals that the URI could not be opened.
        return ByteArray(0)
    }
}
