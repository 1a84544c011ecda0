/*
 * Reacts to a Resource emitted after an attachment operation by updating the new-ticket fragment's
 * attachment field. On SUCCESS it passes the last file in the view model's attachmentFiles list,
 * together with that list's lastIndex, to addOrReplaceAttachment. Any other status removes the
 * field's last attachment and shows info for the resource's error code. The attachment field is
 * fetched from the fragment at each use and skipped when null.
 */
package app.forms;

import androidx.lifecycle.Observer;

import com.dranero.android.crs.features.welnono.components.CustomAttachmentField;
import com.dranero.android.crs.features.welnono.ui.WelnoNoNewTicketFragment;
import com.dranero.android.crs.model.welnono.AttachmentFile;

import kotlin.collections.CollectionsKt;
import app.result2.Resource;

import java.util.List;

public final class AttachmentObserver implements Observer {

  public final WelnoNoNewTicketFragment fragment;

  public AttachmentObserver(WelnoNoNewTicketFragment welnoNoNewTicketFragment) {
    this.fragment = welnoNoNewTicketFragment;
  }

  @Override
  public final void onChanged(Object obj) {
    Resource resource = (Resource) obj;
    WelnoNoNewTicketFragment welnoNoNewTicketFragment = this.fragment;
    Resource.Status status2 = resource.getStatus();
    switch (status2) {
      case SUCCESS:
        {
            CustomAttachmentField customAttachmentField = welnoNoNewTicketFragment.getAttachmentField();
            if (customAttachmentField != null) {
                // When the list is null, both the file and the index passed below are null;
                // getValue is read twice, so each call uses the LiveData's value at that moment.
                List<AttachmentFile> attachmentsList = welnoNoNewTicketFragment.getViewModel().getAttachmentFiles().getValue();
                // lastOrNull returns null for an empty list instead of throwing.
                AttachmentFile lastOrNull = attachmentsList != null ? CollectionsKt.lastOrNull(attachmentsList) : null;
                List<AttachmentFile> attachmentsListNew = welnoNoNewTicketFragment.getViewModel().getAttachmentFiles().getValue();
                customAttachmentField.addOrReplaceAttachment(lastOrNull, attachmentsListNew != null ? Integer.valueOf(app.helpers.CommonHelpersKt.lastIndex(attachmentsListNew)) : null);
            }
            break;
        }
      default:
        {
            CustomAttachmentField customAttachmentField2 = welnoNoNewTicketFragment.getAttachmentField();
            if (customAttachmentField2 != null) {
                customAttachmentField2.removeLastAttachment();
            }
            CustomAttachmentField customAttachmentField3 = welnoNoNewTicketFragment.getAttachmentField();
            if (customAttachmentField3 != null) {
                customAttachmentField3.showInfo(resource.getErrorCode());
            }
            break;
        }
    }
  }
}
