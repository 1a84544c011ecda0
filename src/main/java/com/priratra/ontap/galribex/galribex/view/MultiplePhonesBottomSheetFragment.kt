/*
 * Bottom sheet showing an account's owner phone and up to two additional phones. show() stores the
 * AccountModel and visit id as arguments, and the fields below read them lazily. onCreateView
 * inflates the layout and builds the view model with those two values as Koin parameters.
 * onViewCreated fills the numbers, hides empty rows and attaches the row listeners. dialPhone
 * opens the dialer or shows an error popup, and onDismiss sends an analytics event. The binding
 * exists only between onCreateView and onDestroy.
 */
package com.priratra.ontap.galribex.galribex.view

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import app.ui.binding.OwnerPhonesSectionBinding
import app.ui.callbacks.MultiActionClickListener
import callbacks2.MessageCallback
import com.priratra.beesforce.R
import com.priratra.ontap.datasource.account.model.AccountModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import extensions.callPhone
import extensions.showAppCompatDialogPopup
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import galribex.view.ContactClickListener
import galribex.view.PhoneOwnerClickListener
import galribex.view.GalriBexSeeMoreViewModel
import extensions.hide

class MultiplePhonesBottomSheetFragment : BottomSheetDialogFragment() {
    /**
     * Resolved on first access; null when show() was given a null model or the arguments are
     * missing.
     */
    val accountModel: AccountModel? by lazy { arguments?.getParcelable(ACCOUNT_MODEL_ARGUMENT_KEY) }
    private val visitId: String? by lazy { arguments?.getString(VISIT_ID_ARGUMENT_KEY) }
    private val messageCallback: MessageCallback by inject()
    /**
     * Set in onCreateView. onDismiss reads it, so that method relies on the view having been
     * created.
     */
    lateinit var viewModel: GalriBexSeeMoreViewModel
    /**
     * Nullable so onDestroy can drop the view reference; the !! uses are safe only between
     * onCreateView and onDestroy.
     */
    private var binding: OwnerPhonesSectionBinding? = null

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    companion object Launcher {
        fun show(
            fragmentManager: FragmentManager,
            accountModel: AccountModel?,
            visitId: String?
        ) {
            val bottomSheet = MultiplePhonesBottomSheetFragment()
            bottomSheet.arguments = bundleOf(
                ACCOUNT_MODEL_ARGUMENT_KEY to accountModel,
                VISIT_ID_ARGUMENT_KEY to visitId
            )

            // A cancelable sheet also closes on back or an outside tap, and each such dismissal
            // goes through onDismiss and its tracking.
            bottomSheet.isCancelable = true
            bottomSheet.show(fragmentManager, BOTTOM_SHEET_FRAGMENT_TAG)
        }

        const val ARGUMENT_INDEX = 0

        private const val ACCOUNT_MODEL_ARGUMENT_KEY = "ACCOUNT_MODEL"
        private const val VISIT_ID_ARGUMENT_KEY = "VISIT_ID"

        private const val BOTTOM_SHEET_FRAGMENT_TAG = "MultiplePhonesBottomSheet"
    }

    /**
     * Builds an ACTION_DIAL intent with a tel: URI; for example, "5551234" becomes tel:5551234. If
     * some activity can handle it, the sheet is dismissed first and callPhone does the dialing.
     * Otherwise an error popup is shown on the sheet.
     */
    fun dialPhone(view: View, phoneNumber: String) {
        val intent = Intent(
            Intent.ACTION_DIAL,
            Uri.parse("tel:$phoneNumber")
        )

        if (intent.resolveActivity(requireActivity().packageManager) != null) {
            dismiss()
            callPhone(
                messageCallback,
                phoneNumber,
                view
            )
        } else {
            // The popup is anchored to the dialog's window. If the dialog or its window is null,
            // no popup appears.
            dialog?.window?.decorView?.let { decorView ->
                requireActivity().showAppCompatDialogPopup(
                    decorView,
                    getString(R.string.common_snackbar_no_phone_call_app_error_message)
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.fragment_multiple_phones_bottom_sheet,
            null,
            false,
            null
        )

        // Calling .value forces the lazy delegate at once, so accountModel and visitId are read
        // here and handed to the view model's constructor.
        viewModel = viewModel<GalriBexSeeMoreViewModel> {
            parametersOf(accountModel, visitId)
        }.value

        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Tracking happens only when the view model holds an account. It sends the filter text,
        // that account and the current sectionsLiveData value, which may be null.
        viewModel.account?.let {
            val role = viewModel.sectionsLiveData.value
            viewModel.galriBexSeeMoreAnalytics.trackPhoneButtonClick(
                viewModel.filterText,
                it,
                role
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.apply {
            ownerPhoneValue.setText(accountModel?.ownerPhone)
            firstAdditionalPhoneValue.setText(accountModel?.firstAdditionalPhone)
            secondAdditionalPhoneValue.setText(accountModel?.secondAdditionalPhone)

            // Without an owner phone, the first additional phone is the top row shown, so it takes
            // the generic phone label.
            if (accountModel?.hasNoOwnerPhone() == true) {
                firstAdditionalPhoneLabel.setText(getString(R.string.phone_label))
            }

            // Each row is hidden on its own check. With a null accountModel no row is hidden, and
            // the fields show no number.
            accountModel?.let {
                if (it.hasNoOwnerPhone())
                    ownerPhoneGroup.hide()
                if (it.hasNoAdditionalPhone())
                    firstAdditionalPhoneGroup.hide()
                if (it.secondAdditionalPhone.isNullOrBlank())
                    secondAdditionalPhoneGroup.hide()
            }

            // Each row gets a listener built from an index and this fragment. The owner row and
            // the second additional row both pass 0 but use different listener types.
            ownerPhoneTouchArea.setOnClickListener(
                PhoneOwnerClickListener(0, this@MultiplePhonesBottomSheetFragment)
            )

            firstAdditionalPhoneTouchArea.setOnClickListener(
                MultiActionClickListener(1, this@MultiplePhonesBottomSheetFragment)
            )

            secondAdditionalPhoneTouchArea.setOnClickListener(
                ContactClickListener(0, this@MultiplePhonesBottomSheetFragment)
            )
        }
    }
}
