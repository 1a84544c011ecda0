/*
 * Adapts a single object to several callback interfaces, and each interface method reads the same
 * target field in its own way. get treats target as an InstanceProvider of AssetPackStorage.
 * onNext and onBack forward to the target's g and h methods. onBitmap expects an ImageLoadRequest.
 * parseInstallError expects a SplitConfigXmlReader positioned on an element. A wrapper therefore
 * works only through the interface that matches its target, and a call through any other interface
 * fails with a ClassCastException. The type code affects only toString.
 */
package oblanex;

import android.graphics.Bitmap;
import android.widget.ImageView;

import java.io.IOException;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import accessibility.BitmapCallback;
import app.playcore.ipc.InstanceProvider;
import avatar.AvatarLoader;
import installtesting.ConfigElementHandler;
import installtesting.SplitConfigXmlReader;
import navigation.NavigationListener;
import splitinstall.InstallErrorCodes;

public final class CallbackWrapper implements InstanceProvider, ConfigElementHandler, BitmapCallback, NavigationListener {
    /**
     * toString checks only the value 5, which the String constructor sets. Any other value falls
     * back to the default Object text.
     */
    public final int type;
    public final Object target;

    public CallbackWrapper(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    public CallbackWrapper(String str) {
        this.type = 5;
        this.target = str;
    }

    @Override
    public final Object get() {
        // Every call resolves the storage again and returns a new AssetPackStorageWrapper around
        // it.
        Object storage = ((InstanceProvider) this.target).get();
        return new AssetPackStorageWrapper((AssetPackStorage) storage);
    }

    @Override
    public final void onNext() {
        ((com.instabug.survey.ui.survey.c_2) this.target).g();
    }

    @Override
    public final void onBack() {
        ((com.instabug.survey.ui.survey.c_2) this.target).h();
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void onBitmap(Bitmap bitmap) {
        // A null bitmap is ignored. The image view is also checked, because the binding may no
        // longer hold a view when the bitmap arrives.
        if (bitmap != null) {
            ImageView aiAvatarImageView = ((AvatarLoader) ((ImageLoadRequest) this.target).target).owner.binding.avatarImageView;
            if (aiAvatarImageView != null) {
                aiAvatarImageView.setImageBitmap(bitmap);
            }
        }
    }

    @Override
    public final void parseInstallError() throws IOException, XmlPullParserException {
        SplitConfigXmlReader reader = (SplitConfigXmlReader) this.target;
        String module = null;
        String errorCode = null;
        int i = 0;
        XmlPullParser parser;
        // parser is assigned before the exit check, so it holds the reader's parser even when the
        // element has no attributes and the loop exits at once. If an attribute name appears
        // twice, the later value overwrites the earlier one.
        while (true) {
            int attributeCount = reader.parser.getAttributeCount();
            parser = reader.parser;
            if (i >= attributeCount) {
                break;
            }
            if ("module".equals(parser.getAttributeName(i))) {
                module = parser.getAttributeValue(i);
            }
            if ("errorCode".equals(parser.getAttributeName(i))) {
                errorCode = parser.getAttributeValue(i);
            }
            i++;
        }
        // Both attributes are required. For example, an element that has module but no errorCode
        // throws here, and the exception includes the parser's position.
        if (module == null || errorCode == null) {
            throw new XmlPullParserException(String.format("'%s' element does not contain 'module'/'errorCode' attributes.",
                    "split-install-error"), parser, null);
        }
        int code = InstallErrorCodes.fromName(errorCode);
        Map<String, Integer> errorCodeByModule = reader.builder.splitInstallErrorCodeByModule;
        // The builder's map must be set before any split-install-error element is parsed. The
        // error code for a module replaces any earlier code stored for the same module.
        if (errorCodeByModule == null) {
            throw new IllegalStateException("Property \"splitInstallErrorCodeByModule\" has not been set");
        }
        errorCodeByModule.put(module, code);
        // Skip ahead to the element's end tag.
        while (parser.next() != 3) {}
    }

    @Override
    public final String toString() {
        // A wrapper built from a String prints that string. For example, new
        // CallbackWrapper("x").toString() returns "x".
        switch (this.type) {
            case 5:
                return (String) this.target;
            default:
                return super.toString();
        }
    }
}
