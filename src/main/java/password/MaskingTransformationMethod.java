/*
 * Password transformation that shows text through MaskedCharSequence, so each character appears as
 * an asterisk while the length follows the input.
 */
package password;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

public final class MaskingTransformationMethod extends PasswordTransformationMethod {
    @Override
    public final CharSequence getTransformation(CharSequence charSequence, View view) {
        return new MaskedCharSequence(charSequence);
    }

}
