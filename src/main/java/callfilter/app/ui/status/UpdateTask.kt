/*
 * Downloads an update archive, shows its progress on the status screen, then unpacks it and hands
 * the imported record count back to the UI. Because it is a suspend function of CoroutineScope, an
 * instance can be passed to a coroutine launcher. Invoking it only builds and starts the request
 * and then returns. The progress and error callbacks write into the fragment's views, while
 * completion moves extraction, archive deletion and reading the counter file onto a GlobalScope
 * coroutine. UpdateState.isUpdating is cleared on both the error path and the completion path.
 */
package callfilter.app.ui.status

import android.os.Build
import android.widget.Button
import android.widget.TextView

import archive.ArchiveExtractor

import callbacks.UpdateCallback

import callfilter.app.R

import com.downloader.Progress

import downloaderrors.DownloadFailure

import downloadlisteners.DownloadProgressListener
import downloadlisteners.DownloadResultListener

import downloadrequest.FileDownloadRequest
import downloadrequest.FileDownloadRequestBuilder

import app.events.DispatchCallbacks
import app.events.StatusCallback

import java.io.File

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import app.state.UpdateState

import statusmodel.UpdateFinishedRunnable

/**
 * _AuthorityRoot and _AuthorityAddress go to both the request builder and the extractor, and their
 * concatenation is the archive file deleted after extraction.
 */
internal class UpdateTask(
        val _Recipient: String,
        val _AuthorityRoot: String,
        val _AuthorityAddress: String,
        val _UserTextReplace: Any?,

        val _MaskIndexFileUrl: String,
        val _MaskIndexFileName: String,
        val _MaskDirUrl: String,
        val _MaskArchivePath: String,

        val _Fragment: StatusFragment,
        val _DownloadPath: File?,
        val _MaskDir: String,
        val _MaskArchive: String,
        val _CheckUniqueAddress: Boolean,
        val _Callback: UpdateCallback
) : suspend (CoroutineScope) -> Unit {
    /**
     * Delegates to a non-suspending routine, so the coroutine only starts the download; everything
     * after that runs in the download listeners.
     */
    override suspend fun invoke(scope: CoroutineScope) = invokeSuspend()

    // Main routine that downloads the update archive and unpacks it

    fun invokeSuspend() {
        // prepare request and user agent
        val vConfig = FileDownloadRequestBuilder(_Recipient, _AuthorityRoot, _AuthorityAddress)
        // The user agent becomes "CallFilter " followed by _UserTextReplace, _MaskIndexFileUrl and
        // device details, for example "(BRAND MODEL, API 30)".
        val vDeviceDetails = "$_UserTextReplace $_MaskIndexFileUrl (" + Build.BRAND + " " + Build.MODEL + ", API " + Build.VERSION.SDK_INT + ")"
        vConfig.userAgent = "CallFilter " + vDeviceDetails

        val vRequest = FileDownloadRequest(vConfig)
        vRequest.startListener = DispatchCallbacks.SYSTEM_FEATURE_CALLBACK
        vRequest.pauseListener = StatusCallback.ACTION_NO_OP

        // assign event listeners
        // download process listener
        vRequest.progressListener = object : DownloadProgressListener
        {
            override fun onProgress(progress: Progress?) {
                // get download values in percent and kilobytes
                val vProgressCent = if (progress!!.totalBytes > 0) progress.currentBytes * 100 / progress.totalBytes else 0
                val vProgressCurrent = progress.currentBytes / 1024
                val vProgressTotal = progress.totalBytes / 1024

                // _MaskDirUrl and _MaskArchivePath are placed after the two kilobyte figures to
                // form the status line.
                val vStatusText: String = _MaskIndexFileName + " " + vProgressCent + " % (" + vProgressCurrent + " " + _MaskDirUrl + " " + vProgressTotal + " " + _MaskArchivePath + ")"
                _Fragment.view?.findViewById<TextView>(R.id.textUpdateStatus)?.text = vStatusText
            }
        }

        // download result listener
        vRequest.start(object : DownloadResultListener {
            override fun onError(error: DownloadFailure?) {
                // reset update flag
                UpdateState.isUpdating = false
                // On failure the update flag is cleared first, then the refresh button is enabled
                // and made clickable again so another attempt can start.
                _Fragment.view?.findViewById<TextView>(R.id.textUpdateStatus)?.text = _Fragment.getString(R.string.sStatusCouldNotConnect)
                _Fragment.view?.findViewById<Button>(R.id.buttonRefresh)?.isEnabled = true
                _Fragment.view?.findViewById<Button>(R.id.buttonRefresh)?.isClickable = true
            }

            // The downloaded state is shown at once, before the slower unpacking begins.
            override fun onDownloadComplete() {
                // unsynchronized update of database by downloaded file
                // show intermediate state of synchronization
                _Fragment.view?.findViewById<TextView>(R.id.textUpdateStatus)?.text = _Fragment.getString(R.string.sStatusDownloaded)

                // GlobalScope.launch without a dispatcher runs on a background pool and is not
                // tied to the fragment's lifecycle, so any view change below goes through
                // runOnUiThread with null-safe activity and view access.
                GlobalScope.launch {
                    val vExtractor = ArchiveExtractor()

                    // create target directory if not exist
                    val vTargetDir = File(_DownloadPath, _MaskDir)
                    // The target directory under _DownloadPath is created before extraction;
                    // mkdirs also creates any missing parent directories.
                    if (!vTargetDir.exists()) {
                        vTargetDir.mkdirs()
                    }

                    // unpack downloaded archive
                    vExtractor.extract(_AuthorityRoot, _AuthorityAddress, "$_MaskArchive/$_MaskDir/")

                    // remove downloaded archive
                    val vArchiveFile = File(_AuthorityRoot + _AuthorityAddress)
                    // The archive is removed after extraction, before the counter file is read.
                    if (vArchiveFile.exists()) {
                        vArchiveFile.delete()
                    }

                    // read record number of imported database
                    val vRecordCounter = Ref.IntRef()
                    // The count lives in an IntRef box so that the same holder, set in either
                    // branch, can be passed to UpdateFinishedRunnable with the fragment, the
                    // uniqueness flag and the callback.
                    try {
                        // ccounter.dat must hold only an integer: "1500" yields 1500, while a
                        // missing file or any other content, such as a trailing newline, throws
                        // and falls to the catch.
                        val vCounterData: String = File("$_MaskArchive/$_MaskDir/ccounter.dat").readText(Charsets.UTF_8)
                        vRecordCounter.element = vCounterData.toInt()
                    } catch (E_ReadExceptionParse: Exception) {
                        // views may only be touched on the UI thread
                        _Fragment.activity?.runOnUiThread {
                            _Fragment.view?.findViewById<TextView>(R.id.textUpdateStatus)?.text = _Fragment.getString(R.string.sStatusErrorWhileUpdatinf)
                        }
                        // A failed read reports an error and continues with a count of 0, so the
                        // flag is still cleared and the finish runnable still runs on the UI
                        // thread.
                        vRecordCounter.element = 0
                    }

                    // reset update flag
                    UpdateState.isUpdating = false

                    // transfer result to UI thread
                    _Fragment.activity?.runOnUiThread(UpdateFinishedRunnable(
                            vRecordCounter, _Fragment, _CheckUniqueAddress, _Callback
                    ))
                }
            }
        })
    }
}
