/*
 * Implements a two-argument bound function reference whose invoke switches on dispatchId. Id 0
 * posts a picked date for the member of the receiver's state. Every other id treats the arguments
 * as a list of picked URIs and a Context. It closes the source dialogs, adds one image attachment
 * per URI to the receiver's state, and launches lazy ImageJobBlock jobs, then passes all of them
 * to JobsBlock.
 */
package app.screens

import android.content.Context
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.dashboard.MemberDateSelected
import app.files.PhotoFiles
import app.jobs.JobsBlock
import app.lists.toStableList
import app.photos.PhotoKind
import app.tasknote.AppNotificationsParser
import app.sourcepicker.ImageAttachment
import app.upload.ImageJobBlock
import java.io.File
import java.util.Date
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ReceiverCallback(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val dispatchId: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (dispatchId) {
            0 -> {
                val date = p1 as Date
                val index = p2 as Int?
                val vm = this.receiver as DashboardMemberViewModel
                val state = vm.state.value
                if (state != null) {
                    // A null index is sent as 0; without a loaded state nothing is posted.
                    vm.events.post(MemberDateSelected(state.member, date, index ?: 0))
                }
                return Unit
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val uris = p1 as List<Uri>
                val context = p2 as Context
                val vm = this.receiver as AppNotificationsParser
                val s = vm.state
                s.update {
                    // isLoading is cleared only when URIs arrived. An empty pick closes the
                    // dialogs but leaves isLoading as it was.
                    if (!uris.isEmpty()) {
                        it.copy(isLoading = false, sourcePickedDialogState = null, takePhoto = null)
                    } else {
                        it.copy(sourcePickedDialogState = null, takePhoto = null)
                    }
                }
                // associateWith keys by URI, so a URI picked twice yields one attachment, the
                // later one. Each attachment gets a fresh path from PhotoFiles.newPath.
                val attachments = uris.associateWith { uri ->
                    val path = PhotoFiles.newPath(PhotoKind.GALLERY, context)
                    ImageAttachment(File(path), path, true)
                }
                s.update {
                    val withNewPhotos = it.attachments.toMutableList()
                    withNewPhotos.addAll(attachments.values)
                    it.copy(attachments = withNewPhotos.toStableList())
                }
                val jobs = ArrayList<Job>()
                for ((uri, attachment) in attachments) {
                    // LAZY jobs do not run until they are started or joined. Each job is stored in
                    // imageJobs under its attachment path, and the whole list goes to JobsBlock in
                    // a second launch, which runs even for an empty list.
                    val job = vm.viewModelScope.launch(
                        start = CoroutineStart.LAZY,
                        block = ImageJobBlock(attachment, vm, uri, null),
                    )
                    jobs.add(job)
                    val imageJobs = vm.imageJobs
                    imageJobs[attachment.path] = job
                }
                vm.viewModelScope.launch(block = JobsBlock(4, jobs, vm, null))
                return Unit
            }
        }
    }
}
