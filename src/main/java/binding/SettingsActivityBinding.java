/*
 * Holds the settings screen's close button, four LinearLayout entries and toolbar, each set once
 * by the constructor; the private root is reached through getRoot.
 */
package binding;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of activity_settings, looked up by SettingsActivity.createBinding.
 */
public final class SettingsActivityBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final AppCompatImageView btnClose;
    /**
     * btnContact, btnPrivacy, btnShare and btnUpdate are LinearLayouts, which are containers
     * rather than button widgets; only btnClose is an image.
     */
    public final LinearLayout btnContact;
    public final LinearLayout btnPrivacy;
    public final LinearLayout btnShare;
    public final LinearLayout btnUpdate;
    /**
     * Here toolbar is a text view, not the ConstraintLayout that the other screen bindings use.
     */
    public final AppCompatTextView toolbar;

    public SettingsActivityBinding(ConstraintLayout rootView, AppCompatImageView btnClose, LinearLayout btnContact,
            LinearLayout btnPrivacy, LinearLayout btnShare, LinearLayout btnUpdate, AppCompatTextView toolbar) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnContact = btnContact;
        this.btnPrivacy = btnPrivacy;
        this.btnShare = btnShare;
        this.btnUpdate = btnUpdate;
        this.toolbar = toolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
