/*
 * Gives an activity typed references to the views of the activity_question layout: twelve row
 * containers, a toolbar container and a back image. Every static factory passes
 * R.layout.activity_question to ViewDataBinding.inflateInternal or ViewDataBinding.bind. The
 * library then builds the binding for that layout id, and that binding gives the views it located
 * to the protected constructor, which keeps them in final fields. Overloads without a component
 * use DataBindingUtil.getDefaultComponent(). Nothing here sets listeners or content on the rows.
 * Callers use the fields to do that.
 */
package com.soldemex.appx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldemex.appx.R;

/**
 * Abstract, so instances exist only through a subclass that has already found all fourteen views.
 * The references are final.
 */
public abstract class ActivityQuestionBinding extends ViewDataBinding {

    /**
     * The row fields are sorted as text, so clRow10 to clRow12 come before clRow2.
     */
    @NonNull
    public final ConstraintLayout clRow1;
    @NonNull
    public final ConstraintLayout clRow10;
    @NonNull
    public final ConstraintLayout clRow11;
    @NonNull
    public final ConstraintLayout clRow12;
    @NonNull
    public final ConstraintLayout clRow2;
    @NonNull
    public final ConstraintLayout clRow3;
    @NonNull
    public final ConstraintLayout clRow4;
    @NonNull
    public final ConstraintLayout clRow5;
    @NonNull
    public final ConstraintLayout clRow6;
    @NonNull
    public final ConstraintLayout clRow7;
    @NonNull
    public final ConstraintLayout clRow8;
    @NonNull
    public final ConstraintLayout clRow9;
    @NonNull
    public final ConstraintLayout clToolbar;
    @NonNull
    public final ImageView imgBack;
    /**
     * The parameters follow that same text order. For example, clRow10 is the second argument, not
     * the tenth. All thirteen containers are ConstraintLayouts, so a subclass that passes them out
     * of order still compiles but wires the wrong rows.
     */
    protected ActivityQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clRow1, ConstraintLayout clRow10, ConstraintLayout clRow11, ConstraintLayout clRow12, ConstraintLayout clRow2, ConstraintLayout clRow3, ConstraintLayout clRow4, ConstraintLayout clRow5, ConstraintLayout clRow6, ConstraintLayout clRow7, ConstraintLayout clRow8, ConstraintLayout clRow9, ConstraintLayout clToolbar, ImageView imgBack) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clRow1 = clRow1;
        this.clRow10 = clRow10;
        this.clRow11 = clRow11;
        this.clRow12 = clRow12;
        this.clRow2 = clRow2;
        this.clRow3 = clRow3;
        this.clRow4 = clRow4;
        this.clRow5 = clRow5;
        this.clRow6 = clRow6;
        this.clRow7 = clRow7;
        this.clRow8 = clRow8;
        this.clRow9 = clRow9;
        this.clToolbar = clToolbar;
        this.imgBack = imgBack;
    }

    @NonNull
    public static ActivityQuestionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component. With attachToRoot false, root only supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityQuestionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates and binds together. When attachToRoot is true, the inflated tree is attached
        // under root.
        return ViewDataBinding.<ActivityQuestionBinding>inflateInternal(inflater, R.layout.activity_question, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root view has no parent layout parameters until it is
        // added somewhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityQuestionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same inflation with a null parent and no attaching, passing the deprecated Object
        // component on unchanged.
        return ViewDataBinding.<ActivityQuestionBinding>inflateInternal(inflater, R.layout.activity_question, null, false, component);
    }

    public static ActivityQuestionBinding bind(@NonNull View view) {
        // Binds to a view tree that is already inflated, such as an activity's content view.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityQuestionBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from activity_question, since the layout id decides which
        // binding is built.
        return (ActivityQuestionBinding)bind(component, view, R.layout.activity_question);
    }
}
