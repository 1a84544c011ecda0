/*
 * Presenter for the extra-fields view that can reset the value of every extra field held by the
 * registry.
 */
package app.bugreport.extrafields;

import com.newrelic.agent.android.instrumentation.Instrumented;

import app.helpers.ExtraFieldRegistry;
import app.ui.toolbar.WeakViewPresenter;
import models.ExtraFieldItem;

import java.util.Iterator;

/**
 * Presenter of the extra fields view.
 */
@Instrumented
public final class ExtraFieldsPresenter extends WeakViewPresenter {


    public ExtraFieldsPresenter(ExtraFieldListener view) {
        super(view);
    }

    /**
     * Clears the values of all registered extra fields.
     */
    public void clearFieldValues(){
        ExtraFieldRegistry.getInstance();
        // Each element is cast to ExtraFieldItem and its value nulled; the items stay in the
        // registry's collection.
        Iterator iterator = ExtraFieldRegistry.getExtraFields().iterator();
        while (iterator.hasNext()) {
            ((ExtraFieldItem) iterator.next()).value = null;
        }
    }

}
