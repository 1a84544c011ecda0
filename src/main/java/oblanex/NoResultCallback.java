package oblanex;

import app.playcore.tasks.ResultSource;

/** A callback for service calls with no result. */
public final class NoResultCallback extends DynamicReviewScreenViewModel<Void> {
  /**
   * Adds nothing. All handling comes from the Void-typed superclass.
   */
  public NoResultCallback(AssetPackServiceHelper assetPackServiceHelper, ResultSource resultSource) {
    super(assetPackServiceHelper, resultSource);
  }
}
