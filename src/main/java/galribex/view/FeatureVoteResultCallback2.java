package galribex.view;

// Library code that was merged into FeatureVoteResultCallback: a feature-request details screen's
// vote toggle (Instabug's internals under shortened names that the served Instabug does not hold).
// It stays out of the build.

import androidx.fragment.app.Fragment;

import org.json.JSONException;

public final class FeatureVoteResultCallback2 implements o80.q {
    public final Fragment fragment;

    public FeatureVoteResultCallback2(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override // o80.q
    public final void a() {
        com.instabug.featuresrequest.ui.featuredetails.c_2 detailsFragment = (com.instabug.featuresrequest.ui.featuredetails.c_2) this.fragment;
        detailsFragment.V = true;
        h90.b_2 presenter = detailsFragment.a;
        // Nothing changes unless both the presenter and n are set.
        if (presenter != null) {
            h80.d_2 feature = detailsFragment.n;
            if (feature != null) {
                p80.f_2 votePresenter = (p80.f_2) presenter;
                // toggle the user's vote and adjust the vote count
                if (feature.p) {
                    feature.p = false;
                    feature.k--;
                    feature.t = h80.c_2.USER_UN_VOTED;
                    try {
                        // In-memory fields are updated before this call, so they keep their new
                        // values even if it throws JSONException.
                        e80.a_2.b(feature);
                    } catch (JSONException e) {
                        // a failed save does not stop the in-memory update
                    }
                    votePresenter.g();
                    f80.a_2.c().a(feature);
                } else {
                    feature.p = true;
                    feature.k++;
                    feature.t = h80.c_2.USER_VOTED_UP;
                    try {
                        e80.a_2.b(feature);
                    } catch (JSONException e2) {
                        // a failed save does not stop the in-memory update
                    }
                    votePresenter.g();
                    f80.a_2.c().a(feature);
                }
                // The listener is told after either branch and only if one is set. It receives the
                // already updated object.
                p80.c_2 listener = votePresenter.b;
                if (listener != null) {
                    listener.o0(feature);
                }
            }
        }
    }
}
