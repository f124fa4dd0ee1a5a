/*
 * Collects a text comment and photos for an order rating and returns them, with the rating options
 * passed in, through the onFinish callback. The view model owns the photo list and an event
 * stream. Photos from the passed-in data, the gallery picker and the camera all enter that list
 * through addPhoto. The Compose screen renders the list and dispatches add, remove and finish
 * actions. When the view model emits Event.FinishRate, the screen's LaunchedEffect calls
 * finishRateComment, which builds the result, calls onFinish and dismisses. The camera path runs
 * in order: option dialog, permission check or request, dispatchTakePictureIntent, then the
 * TakePicture result.
 */
package kz.zenleria.arbuzkz.order.rate.presentation

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import android.os.Environment
import android.os.ext.SdkExtensions
import android.provider.MediaStore
import android.provider.Settings
import android.view.View

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.Surface
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import coil.annotation.ExperimentalCoilApi
import coil.compose.rememberImagePainter

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kz.zenleria.arbuzkz.R
import kz.zenleria.arbuzkz.order.rate.domain.entity.UserRateData

import org.koin.androidx.viewmodel.ext.android.viewModel

import unnamed.AppDialog
import unnamed.AppTextField
import unnamed.AppTheme
import unnamed.BaseComposeFragment
import unnamed.HeightType as LayoutHeightType
import unnamed.ScreenArgs
import unnamed.ViewModelContract
import unnamed.LocalStringProvider
import unnamed.LogWrapper
import unnamed.PrimaryButton
import unnamed.StringKey
import unnamed.StringProvider
import unnamed.StringProviderImpl
import unnamed.copyToTmpDir
import unnamed.getString
import unnamed.rotateBitmap

/**
 * userRateData seeds the comment field and the photo list, and its options are copied unchanged
 * into the result. onFinish receives the result exactly once per Done, just before the dismiss.
 */
class OrderRateCommentsFragment(
    private var userRateData: UserRateData = UserRateData(),
    private var onFinish: (UserRateData) -> Unit = {},
) : BaseComposeFragment(0) {

    // The base class's args and viewmodel are left null. Screen state lives in the Koin-provided
    // viewModel below instead.
    override val args: ScreenArgs? = null

    override val viewmodel: ViewModelContract? = null

    // Holds the photo list as observable state and emits events. Every change to the photos goes
    // through its dispatch.
    internal val viewModel: OrderRateCommentsViewModel by viewModel()

    override val heightType: LayoutHeightType = LayoutHeightType.MATCH_PARENT

    // Assigned in dispatchTakePictureIntent just before the camera launches, and read in the
    // TakePicture result. It must therefore be set before that result callback runs.
    private lateinit var photo: File

    // Gallery picker; the item limit is asked of MediaStore only where the photo picker exists
    // (API 33+, or API 30+ with extension level 2), and is left unbounded elsewhere. Every picked
    // image is copied into a temp file named by its pick time and position, so a second pick does
    // not reuse the names of the first.
    private val selectImageFromGalleryResult = registerForActivityResult(
        ActivityResultContracts.PickMultipleVisualMedia(
            maxItems = if (Build.VERSION.SDK_INT >= 33 || (Build.VERSION.SDK_INT >= 30 && SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R) >= 2)) MediaStore.getPickImagesMaxLimit() else Int.MAX_VALUE,
        ),
    ) { uriList ->
        uriList
            .mapIndexedNotNull { index, uri ->
                val fileName = "ORDER_RATE_PHOTO${System.nanoTime()}_$index"
                // A null copy result is dropped by mapIndexedNotNull. Each non-null file goes to
                // addPhoto, which still checks that the file exists before dispatching it.
                copyToTmpDir(
                    context = requireContext(),
                    uri = uri,
                    fileName = fileName,
                ).also {
                    it?.run(::addPhoto)
                }
            }
    }

    private val takeImageFromCameraResult =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { isSuccess ->
            if (isSuccess) {
                // The camera wrote into the file held in photo. rotateBitmap returns a possibly
                // null file, and only a non-null one is added.
                try {
                    val pictureImageFile = photo
                    val file = pictureImageFile.rotateBitmap()
                    file?.run(::addPhoto)
                } catch (e: IOException) {
                    // An IOException from rotation is only logged, so a failed rotation loses that
                    // one photo and leaves the rest of the screen as it was.
                    LogWrapper.d(e)
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // One the system makes again (a rotation, a restored process) has lost its callbacks, so
        // it closes at once; the comment button opens it again with them.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Replays the photos passed in through the constructor into the view model, so reopening
        // the screen shows earlier picks. Files no longer on disk are skipped by addPhoto.
        userRateData.photos.forEach(::addPhoto)
    }

    @Composable
    override fun ComposeScreenContent() {
        OrderRateCommentsContent()
    }

    // Opens this app's system details page, built from a package: Uri of the activity's package
    // name.
    private fun openSettings() {
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).also { intent ->
            val uri = Uri.fromParts("package", requireActivity().packageName, null)
            intent.data = uri
            // Checking resolveActivity first avoids starting an intent nothing can handle. When no
            // activity resolves, a long toast is shown instead.
            if (intent.resolveActivity(requireActivity().packageManager) != null) {
                startActivity(intent)
            } else {
                Toast.makeText(requireContext(), StringProviderImpl(requireContext()).getString(StringKey.UnableToOpenSettings), Toast.LENGTH_LONG).show()
            }
        }
    }

    // Produces a unique, empty .jpg in the app's external Pictures directory to receive the camera
    // output. The name is JPEG_, a 14-digit yyyyMMddHHmmss stamp, an underscore, then digits added
    // by createTempFile. Two shots in the same second therefore still get different files.
    @Throws(IOException::class)
    private fun createImageFile(): File {
        // Create an image file name
        val timeStamp: String = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(Date())
        val imageFileName = "JPEG_${timeStamp}_"
        // getExternalFilesDir can return null. File.createTempFile then falls back to the system
        // temp directory.
        val storageDir: File? = requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile(
            imageFileName, /* prefix */
            ".jpg", /* suffix */
            storageDir, /* directory */
        )
    }

    // Does nothing when no activity handles ACTION_IMAGE_CAPTURE, or when the target file cannot
    // be created. Either way the user gets no message.
    private fun dispatchTakePictureIntent() {
        Intent(MediaStore.ACTION_IMAGE_CAPTURE).also { imageIntent ->
            // Ensure that there's a camera activity to handle the intent
            imageIntent.resolveActivity(requireActivity().packageManager)?.also {
                // Create the File where the picture should go
                val photoFile: File? = try {
                    createImageFile()
                } catch (ex: IOException) {
                    LogWrapper.d(ex)
                    null
                }
                // Continue only if the File was successfully created
                photoFile?.also {
                    // The camera app gets a content Uri rather than a file path. FileProvider
                    // throws if no provider with this authority is declared, or if the file lies
                    // outside its configured paths.
                    val photoURI: Uri = FileProvider.getUriForFile(
                        requireContext(),
                        "kz.zenleria.arbuzkz.provider",
                        it,
                    )
                    // Stored before launch because the TakePicture callback receives only a
                    // success flag, not the file.
                    photo = it
                    takeImageFromCameraResult.launch(photoURI)
                }
            }
        }
    }

    // Builds the screen from three sources of state. The photos come from the view model's flow,
    // the comment lives in local remembered state, and dialog visibility is a remembered flag.
    @Composable
    fun OrderRateCommentsContent() {
        val textProvider = LocalStringProvider.current
        val images = viewModel.photos.collectAsState()
        // Idle is the initial value until the flow emits, so the LaunchedEffect below runs once
        // with Idle on first composition.
        val event by viewModel.event.collectAsState(Event.Idle)

        // Seeded once from userRateData.comment. Later recompositions keep the user's edits, not
        // the original text.
        val commentValue = remember {
            mutableStateOf(userRateData.comment)
        }

        val isImageSelectOptionVisible = remember { mutableStateOf(false) }

        // Used only when camera permission is not already held. A grant goes straight to the
        // camera, and a denial offers the settings dialog.
        val cameraPermissionLauncher = rememberLauncherForActivityResult(
            ActivityResultContracts.RequestPermission(),
            onResult = { isGranted ->
                if (isGranted) {
                    dispatchTakePictureIntent()
                } else {
                    showSettingsDialog(textProvider)
                }
            },
        )

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp),
        ) {
            Text(
                text = StringKey.OrderRateComment.getString(),
                style = AppTheme.typography.title,
            )

            Spacer(modifier = Modifier.size(16.dp))

            // The row and its trailing 8 dp spacer appear only once at least one photo is listed.
            if (images.value.isNotEmpty()) {
                LazyRow(
                    modifier = Modifier
                        .fillMaxWidth(1f),
                    content = {
                        items(
                            count = images.value.size,
                        ) { index ->
                            // One picked photo: a preview with a remove action (by position), then
                            // an 8 dp gap.
                            ImagePreviewItem(images.value[index]) {
                                // Removes by position in the current list. With three photos,
                                // tapping the second one's icon dispatches RemovePhoto(1).
                                viewModel.dispatch(Action.RemovePhoto(index))
                            }
                            Spacer(modifier = Modifier.width(8.dp))
                        }
                    },
                )

                Spacer(modifier = Modifier.size(8.dp))
            }

            // The add tile shows while fewer than five photos are listed. At four it is visible,
            // and at five it animates out.
            AnimatedVisibility(
                visible = images.value.size < 5,
            ) {
                // The "add photo" tile, a 160 by 40 rounded surface that opens the image source
                // option.
                Row {
                    Surface(
                        onClick = { isImageSelectOptionVisible.value = true },
                        modifier = Modifier.clip(RoundedCornerShape(16.dp)).size(160.dp, 40.dp),
                        shape = RoundedCornerShape(16.dp),
                        border = BorderStroke(1.dp, Color(0xFFBDBDBD)),
                        content = addPhotoRowContent,
                    )
                    Spacer(modifier = Modifier.width(16.dp))
                }
            }

            // Edits change only local state. The text reaches the view model when Done is pressed.
            AppTextField(
                value = commentValue.value,
                onValueChange = { value ->
                    commentValue.value = value
                },
                label = { Text(StringKey.OrderRateCommentTitle.getString()) },
            )

            Spacer(modifier = Modifier.size(16.dp))

            // Sends the current text. The photos come back from the view model inside
            // Event.FinishRate.
            PrimaryButton(
                modifier = Modifier
                    .padding(vertical = 4.dp),
                text = StringKey.Done.getString(),
                onClick = {
                    viewModel.dispatch(
                        Action.FinishRateComment(commentValue.value),
                    )
                },
            )
        }

        // Choose image source dialog
        if (isImageSelectOptionVisible.value) {
            // Each choice hides the dialog before starting its flow. The gallery request restricts
            // the picker to images.
            SelectImageOptionDialog(
                onDismissRequest = {
                    isImageSelectOptionVisible.value = false
                },
                onCameraSelected = {
                    isImageSelectOptionVisible.value = false
                    checkAndRequestCameraPermission(cameraPermissionLauncher)
                },
                onStorageSelected = {
                    isImageSelectOptionVisible.value = false
                    selectImageFromGalleryResult.launch(
                        PickVisualMediaRequest(
                            ActivityResultContracts.PickVisualMedia.ImageOnly,
                        ),
                    )
                },
            )
        }

        // Handling events
        LaunchedEffect(event) {
            // The effect restarts whenever the event value changes. onEventHandled is called after
            // every run, Idle included, so a handled event is not processed again.
            when (val e = event) {
                Event.Idle -> {
                    // nothing
                }

                is Event.FinishRate -> {
                    // Ends the screen. finishRateComment calls onFinish and then dismisses.
                    finishRateComment(e.comment, e.photos)
                }
            }
            viewModel.onEventHandled()
        }
    }

    // Shows a 70 dp cropped thumbnail with a 20 dp delete icon at its top end. The file is decoded
    // with BitmapFactory and the bitmap handed to Coil's painter. A file that cannot be decoded
    // gives a null bitmap.
    @OptIn(ExperimentalCoilApi::class)
    @Composable
    internal fun ImagePreviewItem(
        file: File,
        onRemoveClick: () -> Unit,
    ) {
        Box(modifier = Modifier) {
            Image(
                painter = rememberImagePainter(
                    data = BitmapFactory.decodeFile(file.absolutePath),
                ),
                contentDescription = null,
                modifier = Modifier
                    .size(70.dp)
                    .clip(RoundedCornerShape(10.dp)),
                contentScale = ContentScale.Crop,
            )

            // Padding comes after clickable, so the whole 20 dp circle is the touch target while
            // the drawable sits inset by 2 dp.
            Icon(
                painter = painterResource(R.drawable.ic_delete),
                contentDescription = null,
                modifier = Modifier
                    .size(20.dp)
                    .align(Alignment.TopEnd)
                    .clip(RoundedCornerShape(10.dp))
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(),
                        onClick = onRemoveClick,
                    )
                    .padding(2.dp),
                tint = Color(0xFFBDBDBD),
            )
        }
    }

    // Stateless: the caller owns the visibility flag and hides the dialog in each callback.
    @Composable
    private fun SelectImageOptionDialog(
        onDismissRequest: () -> Unit,
        onCameraSelected: () -> Unit,
        onStorageSelected: () -> Unit,
    ) {
        AppDialog(
            onDismissRequest = onDismissRequest,
        ) {
            // A title and two full-width buttons: gallery first, then camera.
            Column(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 24.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(StringKey.OrderRateTakePhotoTitle.getString(), style = AppTheme.typography.title)
                Spacer(modifier = Modifier.height(16.dp))
                PrimaryButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = StringKey.OrderRateTakeGalleryPhoto.getString(),
                    onClick = onStorageSelected,
                )
                Spacer(modifier = Modifier.height(8.dp))
                PrimaryButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = StringKey.OrderRateTakeCameraPhoto.getString(),
                    onClick = onCameraSelected,
                )
            }
        }
    }

    // Builds a fresh UserRateData from the edited comment and the view model's photos, carrying
    // the options from the data passed in. onFinish runs before dismiss, so the receiver gets the
    // data while the fragment is still attached.
    private fun finishRateComment(comment: String, photos: List<File>) {
        val data = UserRateData(
            comment = comment,
            photos = photos,
            options = userRateData.options,
        )
        onFinish(data)
        dismiss()
    }

    // Single gate for every photo source. Files that do not exist on disk are dropped silently and
    // never reach the view model.
    private fun addPhoto(file: File) {
        if (file.exists()) {
            viewModel.dispatch(
                Action.AddPhoto(file),
            )
        }
    }

    // If CAMERA is already granted, the capture starts at once. Otherwise the request goes through
    // the launcher, whose result decides between the camera and the settings dialog.
    private fun checkAndRequestCameraPermission(
        launcher: ManagedActivityResultLauncher<String, Boolean>,
    ) {
        val requiredPermission = Manifest.permission.CAMERA
        val checkResult = ContextCompat.checkSelfPermission(requireContext(), requiredPermission)
        if (checkResult == PackageManager.PERMISSION_GRANTED) {
            dispatchTakePictureIntent()
        } else {
            launcher.launch(requiredPermission)
        }
    }

    // Shown after a camera permission denial. The positive button closes the dialog and opens the
    // app's settings page, and the negative button only closes it.
    private fun showSettingsDialog(textProvider: StringProvider) {
        AlertDialog.Builder(requireContext()).apply {
            // Passing an empty vararg array calls the format-argument overload with no arguments.
            setTitle(textProvider.getString(StringKey.PermissionRequired, *emptyArray<Any>()))
            setMessage(textProvider.getString(StringKey.OrderRatePhotoPermissionTitle))
            setPositiveButton(textProvider.getString(StringKey.Settings)) { dialog, _ ->
                dialog.cancel()
                openSettings()
            }
            setNegativeButton(textProvider.getString(StringKey.Cancel)) { dialog, _ ->
                dialog.cancel()
            }
        }.create().show()
    }
}
