/*
 * Unlike the other bindings, this one inflates its own layout. inflate finds btnClose, list and
 * toolbar in that order and builds the binding only when all three exist; otherwise it throws a
 * NullPointerException carrying the missing view's resource name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mileno.speedfast.R;

/**
 * Views of activity_select_server; inflate() looks them up.
 */
public final class ActivitySelectServerBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final AppCompatImageView btnClose;
    public final RecyclerView list;
    public final ConstraintLayout toolbar;

    public ActivitySelectServerBinding(ConstraintLayout rootView, AppCompatImageView btnClose, RecyclerView list,
            ConstraintLayout toolbar) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.list = list;
        this.toolbar = toolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivitySelectServerBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent, like the other screens; i names the first missing view.
        View view = inflater.inflate(R.layout.activity_select_server, null, false);
        // i is reassigned before each lookup, so if btnClose and list are found but toolbar is
        // missing, i is R.id.toolbar.
        int i = R.id.btnClose;
        AppCompatImageView btnClose = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.btnClose);
        if (btnClose != null) {
            i = R.id.list;
            RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(view, R.id.list);
            if (list != null) {
                i = R.id.toolbar;
                ConstraintLayout toolbar = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.toolbar);
                if (toolbar != null) {
                    // The root is cast to ConstraintLayout, so a layout with another root type
                    // fails with a ClassCastException instead.
                    return new ActivitySelectServerBinding((ConstraintLayout) view, btnClose, list, toolbar);
                }
            }
        }
        // getResourceName returns package:type/entry, so the message ends like
        // com.mileno.speedfast:id/list.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
