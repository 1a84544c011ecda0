/*
 * Applies LiveData values to one of three fragments, chosen by the type fixed at construction.
 * Type 0 formats an emitted last-update time into the delivery window text of
 * GalriBexDetailsFragment. Type 1 stores an emitted profile in ProfileFragment, starts creating
 * the profile image file on the view model's IO dispatcher, records whether the profile is
 * third-party and sets the greeting text. Other types set the MapFragment actions container to an
 * emitted alpha at once.
 */
package galribex.view;

import android.content.Context;
import android.view.ViewPropertyAnimator;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import app.delivery.LastUpdateFormatter;
import source.CheckInSource;
import app.profile.CreateProfileImageFileCoroutineKt;
import app.profile.ProfileViewModel;
import app.profile.binding.ProfileBinding;
import databinding.FragmentPocProfileDetailsBinding;
import app.ui.binding2.ActionsBinding;
import bdr2.BdrProfileModel;
import com.priratra.beesforce.R;
import com.priratra.ontap.galribex.galribex.view.GalriBexDetailsFragment;
import com.priratra.ontap.profile.views.fragments.ProfileFragment;
import com.priratra.ontap.visit.map.MapFragment;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

/** LiveData observer shared by several fragments; {@code type} selects which one it serves. */
public final class FragmentLiveDataObserver implements Observer {
    /**
     * Type 0 expects a GalriBexDetailsFragment and a LocalDateTime, type 1 a ProfileFragment and
     * a BdrProfileModel, and any other value a MapFragment and a Float. A fragment or value of the
     * wrong type throws ClassCastException in onChanged.
     */
    public final int type;
    /**
     * Held for the observer's lifetime; read once per emission and cast by the type.
     */
    public final Fragment fragment;

    /**
     * Fragment first, type second; nothing else is set up, so the observer holds no state between
     * emissions.
     */
    public FragmentLiveDataObserver(Fragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // Assigned on every type-1 path before helloText is updated, so the text is always
        // replaced.
        String greeting;
        int kind = this.type;
        Fragment fragment = this.fragment;
        switch (kind) {
            case 0:
                GalriBexDetailsFragment galriBexDetailsFragment = (GalriBexDetailsFragment) fragment;
                LocalDateTime localDateTime = (LocalDateTime) obj;
                Intrinsics.checkNotNullParameter(galriBexDetailsFragment, "this$0");
                FragmentPocProfileDetailsBinding detailsBinding = galriBexDetailsFragment.binding;
                Intrinsics.checkNotNull(detailsBinding);
                // The binding must exist, so emissions are expected only while the view is alive.
                TextView textView = detailsBinding.deliveryWindow.lastUpdate;
                LastUpdateFormatter deliveryWindowWrapper = galriBexDetailsFragment.deliveryWindowWrapper;
                if (deliveryWindowWrapper == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("deliveryWindowWrapper");
                    throw null;
                }
                Intrinsics.checkNotNullExpressionValue(localDateTime, "lastUpdate");
                // Formatting is left entirely to the wrapper; this line only places its result in
                // the text view.
                textView.setText(deliveryWindowWrapper.formatLastUpdate(localDateTime));
                return;
            case 1:
                ProfileFragment profileFragment = (ProfileFragment) fragment;
                BdrProfileModel bdrProfileModel = (BdrProfileModel) obj;
                Intrinsics.checkNotNullParameter(profileFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(bdrProfileModel, "result");
                // Stored first, so the later null checks, which re-read bdrInfo, all see this
                // non-null profile.
                profileFragment.bdrInfo = bdrProfileModel;
                ProfileViewModel viewModel = profileFragment.getViewModel();
                Context requireContext = profileFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                BdrProfileModel bdrProfileModel2 = profileFragment.bdrInfo;
                if (bdrProfileModel2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bdrInfo");
                    throw null;
                }
                String profilePhoto = bdrProfileModel2.getProfilePhoto();
                viewModel.getClass();
                CoroutineScope scope = androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel);
                // launch returns at once: the file is created in the background on dispatcherIo
                // within the view model scope, the greeting below does not wait for it, and the
                // work is cancelled if the view model is cleared.
                kotlinx.coroutines.BuildersKt.launch(scope, viewModel.dispatcherIo, kotlinx.coroutines.CoroutineStart.DEFAULT, (coroutineScope, continuation) -> {
                    CreateProfileImageFileCoroutineKt.createProfileImageFile(viewModel, requireContext, profilePhoto);
                    return kotlin.Unit.INSTANCE;
                });
                BdrProfileModel bdrProfileModel3 = profileFragment.bdrInfo;
                if (bdrProfileModel3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bdrInfo");
                    throw null;
                }
                // Kept on the fragment for other code to read; in this method it only picks the
                // greeting.
                profileFragment.isThirdPartyBdr = bdrProfileModel3.isThirdPartyBdr();
                ProfileBinding profileBinding = profileFragment.binding;
                Intrinsics.checkNotNull(profileBinding);
                // areEqual against FALSE sends both a true and a null flag to the plain greeting;
                // only an explicit false can greet by name.
                if (Intrinsics.areEqual(profileFragment.isThirdPartyBdr, Boolean.FALSE)) {
                    BdrProfileModel bdrProfileModel4 = profileFragment.bdrInfo;
                    if (bdrProfileModel4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bdrInfo");
                        throw null;
                    }
                    String name = bdrProfileModel4.getName();
                    // Greets by name only when the name is neither null nor empty; otherwise the
                    // plain hello text is used.
                    if ((name == null || name.length() == 0 ? 1 : 0) == 0) {
                        Object[] objArr = new Object[1];
                        ProfileViewModel viewModel2 = profileFragment.getViewModel();
                        BdrProfileModel bdrProfileModel5 = profileFragment.bdrInfo;
                        if (bdrProfileModel5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bdrInfo");
                            throw null;
                        }
                        String name2 = bdrProfileModel5.getName();
                        viewModel2.getClass();
                        if (name2 != null) {
                            // Capitalize each word, then keep only the first and last ones
                            Iterable words = (Iterable) kotlin.text.StringsKt.split(name2, new String[]{" "}, false, 0);
                            ArrayList arrayList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(words, 10));
                            for (String str : (Iterable<String>) words) {
                                // Locale.ROOT keeps lower-casing and title-casing the same
                                // whatever the device language.
                                Locale locale = Locale.ROOT;
                                Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
                                String lowerCase = str.toLowerCase(locale);
                                Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
                                // Empty pieces, produced by repeated spaces, skip capitalisation
                                // and are added as empty strings.
                                if (lowerCase.length() > 0) {
                                    StringBuilder builder = new StringBuilder();
                                    char charAt = lowerCase.charAt(0);
                                    // Only a lower-case first letter is title-cased; a digit or
                                    // symbol is appended unchanged.
                                    builder.append(Character.isLowerCase(charAt) ? (Object) kotlin.text.CharsKt.titlecase(charAt, locale) : (Object) String.valueOf(charAt));
                                    String substring = lowerCase.substring(1);
                                    Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String).substring(startIndex)");
                                    builder.append(substring);
                                    lowerCase = builder.toString();
                                }
                                arrayList.add(lowerCase);
                            }
                            // Example: "ALPHA beta GAMMA" splits into three words, becomes [Alpha,
                            // Beta, Gamma] and yields "Alpha Gamma"; a single word "alpha" yields
                            // "Alpha"; the unsplit name is kept only for an empty list, which
                            // split does not produce.
                            name2 = (arrayList.isEmpty() || arrayList.size() <= 1) ? !arrayList.isEmpty() ? (String) arrayList.get(0) : name2 : String.format("%s %s", arrayList.get(0), arrayList.get(arrayList.size() - 1));
                        }
                        objArr[0] = name2;
                        // The shortened name is the one format argument given to the hello_bdr
                        // string.
                        greeting = profileFragment.getString(R.string.hello_bdr, objArr);
                    } else {
                        greeting = profileFragment.getString(R.string.hello);
                    }
                } else {
                    // Third-party or unknown profiles get the same plain greeting as profiles
                    // without a name.
                    greeting = profileFragment.getString(R.string.hello);
                }
                profileBinding.helloText.setText(greeting);
                return;
            default:
                MapFragment mapFragment = (MapFragment) fragment;
                Float newAlpha = (Float) obj;
                CheckInSource checkInSource = MapFragment.CHECK_IN_SOURCE;
                Intrinsics.checkNotNullParameter(mapFragment, "this$0");
                ActionsBinding actionsBinding = mapFragment.binding;
                Intrinsics.checkNotNull(actionsBinding);
                ViewPropertyAnimator animator = actionsBinding.container.animate();
                Intrinsics.checkNotNullExpressionValue(newAlpha, "newAlpha");
                // A zero duration applies the new alpha with no visible fade; the Float is unboxed
                // here after the null check above.
                animator.alpha(newAlpha).setDuration(0L).start();
                return;
        }
    }
}
