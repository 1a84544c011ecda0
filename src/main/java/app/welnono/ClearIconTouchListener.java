package app.welnono;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.priratra.beesforce.R;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Passes the et_input EditText and the touched view to onIconClick when a tap ends over the
 * trailing icon.
 */
public final class ClearIconTouchListener implements View.OnTouchListener {
    public final CustomTextField owner;
    public final Function2 onIconClick;

    public ClearIconTouchListener(CustomTextField customTextField, Function2 function2) {
        this.owner = customTextField;
        this.onIconClick = function2;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        CustomTextField customTextField = this.owner;
        Intrinsics.checkNotNullParameter(customTextField, "this$0");
        // Action 1 is ACTION_UP. Presses and moves fall through and return false, so the EditText
        // still handles them.
        if (motionEvent.getAction() == 1) {
            // End drawable of the input; a release over it counts as an icon click
            Drawable drawable = ((EditText) customTextField.findCachedView(R.id.et_input)).getCompoundDrawables()[2];
            // Raw X is compared with the input's right edge on screen minus the icon width. For example,
            // right 500 and icon width 48 means X from 452 counts.
            EditText input = (EditText) customTextField.findCachedView(R.id.et_input);
            int[] location = new int[2];
            input.getLocationOnScreen(location);
            if (drawable != null && motionEvent.getRawX() >= ((float) (location[0] + input.getWidth() - drawable.getBounds().width()))) {
                Function2 function2 = this.onIconClick;
                if (function2 != null) {
                    EditText editText = (EditText) customTextField.findCachedView(R.id.et_input);
                    Intrinsics.checkNotNullExpressionValue(editText, "et_input");
                    Intrinsics.checkNotNullExpressionValue(view, "v");
                    function2.invoke(editText, view);
                }
                // The release is consumed even when onIconClick is null.
                return true;
            }
        }
        return false;
    }
}
